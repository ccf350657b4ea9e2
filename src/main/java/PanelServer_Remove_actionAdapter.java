/*
 * Passes each action event from the Remove button to Remove_actionPerformed on the panel given at
 * construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelServer_Remove_actionAdapter implements ActionListener {
  PanelServer adaptee;

  PanelServer_Remove_actionAdapter(PanelServer adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.Remove_actionPerformed(e);
  }
}
