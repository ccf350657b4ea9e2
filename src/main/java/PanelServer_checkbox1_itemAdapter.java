/*
 * Passes each item event from the user-acceptance checkbox to checkbox1_itemStateChanged on the
 * panel given at construction.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelServer_checkbox1_itemAdapter implements ItemListener {
  PanelServer adaptee;

  PanelServer_checkbox1_itemAdapter(PanelServer adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.checkbox1_itemStateChanged(e);
  }
}
