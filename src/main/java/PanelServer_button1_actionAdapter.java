/*
 * Passes each action event from the updateAll button to button1_actionPerformed on the panel given
 * at construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelServer_button1_actionAdapter implements ActionListener {
  PanelServer adaptee;

  PanelServer_button1_actionAdapter(PanelServer adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.button1_actionPerformed(e);
  }
}
