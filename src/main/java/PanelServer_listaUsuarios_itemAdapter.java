/*
 * Passes each item event from the user list, a selection change, to listaUsuarios_itemStateChanged
 * on the panel given at construction.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelServer_listaUsuarios_itemAdapter implements ItemListener {
  PanelServer adaptee;

  PanelServer_listaUsuarios_itemAdapter(PanelServer adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.listaUsuarios_itemStateChanged(e);
  }
}
