/*
 * Passes each action event from the user list, such as a double click, to
 * listaUsuarios_actionPerformed on the given panel.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelServer_listaUsuarios_actionAdapter implements ActionListener {
  PanelServer adaptee;

  PanelServer_listaUsuarios_actionAdapter(PanelServer adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.listaUsuarios_actionPerformed(e);
  }
}
