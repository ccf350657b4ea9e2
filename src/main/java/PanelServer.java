/*
 * Server control panel that lists connected user names and shows the server address and one
 * selected user's details. From it the operator can remove that user, switch it between local and
 * remote, stop accepting new users and turn console echo on or off. Both constructors go through
 * genera, which stores the server, fills the address label and then runs jbInit to build the
 * layout and register the adapter listeners. AWT events come back through those adapters into the
 * *_actionPerformed and *_itemStateChanged methods. userActivo is the state they share: selection
 * sets it and the Local/Remoto radios act on it.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <b>Title:</b>PanelServer</p>
 * <b>Description:</b> Panel de Control del servidor<p>
 */
public class PanelServer extends Panel {
  /**
   * Set once in genera; selectUsuario and actualizaUsuario return early while it is null.
   */
  virtaula server;
  BorderLayout borderLayout1 = new BorderLayout();
  Panel panel1 = new Panel();
  Button button1 = new Button();
  List listaUsuarios = new List();
  Button Remove = new Button();
  Checkbox checkbox1 = new Checkbox();
  BorderLayout borderLayout2 = new BorderLayout();
  Panel panel2 = new Panel();
  Checkbox checkbox2 = new Checkbox();
  Panel panel3 = new Panel();
  Panel panel4 = new Panel();
  Label label1 = new Label();
  Panel panel5 = new Panel();
  GridLayout gridLayout1 = new GridLayout();
  Label label_IP = new Label();
  Panel panel6 = new Panel();
  GridLayout gridLayout2 = new GridLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  Label label2 = new Label();
  Panel panel7 = new Panel();
  Label labelUserName = new Label();
  GridLayout gridLayout3 = new GridLayout();
  Panel panel8 = new Panel();
  BorderLayout borderLayout4 = new BorderLayout();
  Panel panel9 = new Panel();
  Label labelIP = new Label();
  Label label5 = new Label();
  GridLayout gridLayout4 = new GridLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  /**
   * Groups Remoto and Local as radio buttons, so checking one unchecks the other.
   */
  CheckboxGroup checkboxGroup1 = new CheckboxGroup();
  Checkbox checkboxRemoted = new Checkbox();
  Checkbox checkboxLocal = new Checkbox();
  Panel panel10 = new Panel();
  GridLayout gridLayout5 = new GridLayout();

  public void setLabelIP(String sIP) {
    label_IP.setText(sIP);

  }

  /**
   * Shared by both constructors. If jbInit throws, the trace is printed and the panel stays as far
   * as it got.
   */
  public void genera(virtaula serv) {
    server = serv;
    setLabelIP(server.sock_virtaula.toString());
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public PanelServer(virtaula serv) {
    genera(serv);

  }

  /**
   * jbInit later sets borderLayout1 on this panel, so l does not remain its layout.
   */
  public PanelServer(virtaula vS, LayoutManager l) {
    super(l);
    genera(vS);
  }

  void updateAll() {
    updateListaUsuarios();

  }

  /**
   * Rebuilds the list from the static virtaula.v. Within this class it runs only from updateAll
   * and removeUsuario, so the list starts empty. Elements with a null nombre_usu are skipped: for
   * users u1, (no name), u2 the list shows u1 and u2.
   */
  void updateListaUsuarios() {
    Vector v = virtaula.v;
    // Clearing first keeps repeated refreshes from listing a name twice.
    listaUsuarios.removeAll();
    for (Enumeration e = v.elements(); e.hasMoreElements(); ) {
      objetovirtaula OB = (objetovirtaula)e.nextElement();
      if (OB.nombre_usu != null)
        listaUsuarios.add(OB.nombre_usu);
    }
  }

  void selectUsuario(String nombre) {
    System.out.println("selectUsuario Usuario " + nombre);
    if (server == null)
      return;
    // getObjeto may give null, in which case asignarEstadoRemote does nothing until a user is
    // found.
    userActivo = server.getObjeto(nombre);
  }

  void removeUsuario(String nombre) {
    System.out.println("REMOVE Usuario " + nombre);
    server.eliminarUsuario(nombre);
    // Refreshing after the server call lets the removed name drop out of the list.
    updateListaUsuarios();
  }

  /**
   * The user the radios act on; written by selectUsuario and actualizaUsuario, read by
   * asignarEstadoRemote.
   */
  objetovirtaula userActivo = null;

  void actualizaUsuario(String nombre) {
    // The name is shown even when the lookup below fails; the IP label and radios then keep the
    // previous user's values.
    labelUserName.setText(nombre);
    if (server == null)
      return;
    userActivo = server.getObjeto(nombre);
    if (userActivo == null)
      return;
    labelIP.setText(userActivo.getIPInfo());
    boolean estado = userActivo.isRemoto();
    // Checkbox.setState does not fire item events, so mirroring the user's state here sends no
    // message back through asignarEstadoRemote.
    checkboxLocal.setState(!estado);
    checkboxRemoted.setState(estado);
    System.out.println("dir " + userActivo.dir_usu);
    System.out.println("Remote " + userActivo.isRemoto());
    System.out.println("Cliente Activo " + userActivo.isClienteActivado());
    System.out.println("hilo " + userActivo.id_hilo);
    System.out.println("nombre " + userActivo.nombre_usu);

  }

  /**
   * Does nothing until a user has been selected. true (remote) sends "@:r:<name>:" and false
   * (local) sends "@:l:<name>:"; for user u1 and false that is "@:l:u1:". The user keeps the state.
   */
  void asignarEstadoRemote(boolean estado) {
    if (userActivo == null)
      return;
    userActivo.setRemoto(estado);
    userActivo.manejaMensaje( (estado) ? "@:r:" + userActivo.nombre_usu + ":" : "@:l:" + userActivo.nombre_usu + ":");

  }

  /**
   * Registers every listener, so no event reaches the handlers before this has run. The centre
   * holds the refresh button, user list and Remove; the west holds the two option checkboxes; the
   * east holds the user name, Local/Remoto radios and IP; the north holds the server address.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    panel1.setLayout(borderLayout2);
    button1.setLabel("updateAll");
    button1.addActionListener(new PanelServer_button1_actionAdapter(this));
    listaUsuarios.addActionListener(new PanelServer_listaUsuarios_actionAdapter(this));
    Remove.setBackground(Color.red);
    Remove.setLabel("Remove");
    Remove.addActionListener(new PanelServer_Remove_actionAdapter(this));
    listaUsuarios.addItemListener(new PanelServer_listaUsuarios_itemAdapter(this));
    checkbox1.setLabel("Aceptar usuarios");
    // Starts checked without calling the listener, so setAceptarNewUser is only called once the
    // operator toggles it; the same holds for checkbox2.
    checkbox1.setState(true);
    checkbox1.addItemListener(new PanelServer_checkbox1_itemAdapter(this));
    checkbox2.setLabel("Monitorizaci\u00dbn en consola MS-DOS");
    checkbox2.setState(true);
    checkbox2.addItemListener(new PanelServer_checkbox2_itemAdapter(this));
    label1.setText("Server IP");
    panel5.setLayout(gridLayout1);
    panel6.setLayout(gridLayout2);
    gridLayout2.setColumns(1);
    gridLayout2.setRows(6);
    panel2.setLayout(borderLayout3);
    label2.setText("User :");
    panel7.setLayout(gridLayout3);
    labelUserName.setText("");
    panel3.setLayout(borderLayout4);
    label5.setText("IP:");
    panel9.setLayout(gridLayout4);
    labelIP.setText("");
    panel8.setLayout(borderLayout5);
    checkboxRemoted.setCheckboxGroup(checkboxGroup1);
    checkboxRemoted.setLabel("Remoto");
    checkboxRemoted.addItemListener(new PanelServer_checkboxRemoted_itemAdapter(this));
    checkboxLocal.setCheckboxGroup(checkboxGroup1);
    checkboxLocal.setLabel("Local");
    checkboxLocal.addItemListener(new PanelServer_checkboxLocal_itemAdapter(this));
    panel10.setLayout(gridLayout5);
    gridLayout5.setColumns(1);
    gridLayout5.setRows(2);
    this.add(panel1, BorderLayout.CENTER);
    panel1.add(button1, BorderLayout.NORTH);
    panel1.add(listaUsuarios, BorderLayout.CENTER);
    panel1.add(Remove, BorderLayout.SOUTH);
    this.add(panel2, BorderLayout.WEST);
    panel2.add(panel6, BorderLayout.NORTH);
    panel6.add(checkbox2, null);
    panel6.add(checkbox1, null);
    this.add(panel3, BorderLayout.EAST);
    panel3.add(panel7, BorderLayout.NORTH);
    panel7.add(label2, null);
    panel7.add(labelUserName, null);
    panel3.add(panel8, BorderLayout.CENTER);
    panel8.add(panel9, BorderLayout.SOUTH);
    panel9.add(label5, null);
    panel9.add(labelIP, null);
    panel8.add(panel10, BorderLayout.NORTH);
    panel10.add(checkboxLocal, null);
    panel10.add(checkboxRemoted, null);
    this.add(panel4, BorderLayout.NORTH);
    panel4.add(panel5, null);
    panel5.add(label1, null);
    panel5.add(label_IP, null);
  }

  void button1_actionPerformed(ActionEvent e) {
    updateAll();
    System.out.println("Updated");
  }

  /**
   * An action event on the list, such as a double click, both sets userActivo and refreshes the
   * detail labels.
   */
  void listaUsuarios_actionPerformed(ActionEvent e) {
    selectUsuario(listaUsuarios.getSelectedItem());
    actualizaUsuario(listaUsuarios.getSelectedItem());
  }

  void Remove_actionPerformed(ActionEvent e) {
    removeUsuario(listaUsuarios.getSelectedItem());
  }

  void listaUsuarios_itemStateChanged(ItemEvent e) {
    // A plain selection change only sets userActivo; the labels keep showing the previously shown
    // user until an action event.
    selectUsuario(listaUsuarios.getSelectedItem());
  }

  void checkbox1_itemStateChanged(ItemEvent e) {
    // Sends the checkbox's new state, checked or not, to the server.
    server.setAceptarNewUser(checkbox1.getState());
  }

  void checkbox2_itemStateChanged(ItemEvent e) {
    virtaula.echoLog(checkbox2.getState());

  }

  void checkboxLocal_itemStateChanged(ItemEvent e) {
    // The event's selected or deselected state is not checked; each call asserts local.
    asignarEstadoRemote(false);
  }

  void checkboxRemoted_itemStateChanged(ItemEvent e) {
    asignarEstadoRemote(true);
  }
}
