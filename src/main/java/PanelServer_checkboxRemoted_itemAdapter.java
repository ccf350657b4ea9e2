/*
 * Passes each item event from the Remoto radio button to checkboxRemoted_itemStateChanged on the
 * panel given at construction.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelServer_checkboxRemoted_itemAdapter implements ItemListener {
  PanelServer adaptee;

  PanelServer_checkboxRemoted_itemAdapter(PanelServer adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.checkboxRemoted_itemStateChanged(e);
  }
}
