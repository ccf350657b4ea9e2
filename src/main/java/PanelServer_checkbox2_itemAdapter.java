/*
 * Passes each item event from the console-echo checkbox to checkbox2_itemStateChanged on the panel
 * given at construction.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelServer_checkbox2_itemAdapter implements ItemListener {
  PanelServer adaptee;

  PanelServer_checkbox2_itemAdapter(PanelServer adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.checkbox2_itemStateChanged(e);
  }
}
