/*
 * Passes each item event from the Local radio button to checkboxLocal_itemStateChanged on the
 * panel given at construction.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelServer_checkboxLocal_itemAdapter implements ItemListener {
  PanelServer adaptee;

  PanelServer_checkboxLocal_itemAdapter(PanelServer adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.checkboxLocal_itemStateChanged(e);
  }
}
