/*
 * An AWT applet, also runnable as a standalone window through main, that is the client for a
 * shared whiteboard and text chat. The constructors call jbInit, which wires the toolbar buttons
 * and then calls inicia to build the whole layout once. Calling init or arrancar starts a thread
 * that runs run(): it connects to port 7000 on the code-base host and feeds each received line to
 * procesarCadenaLeida. That method dispatches each line by its leading characters to the board
 * (VPizarra), the chat area, the user list or the control field. Outgoing text goes through
 * sendMessage or action: it is written to the socket in remote mode, and otherwise it is looped
 * back into the same dispatcher. When param0 names a file, its lines are wrapped in .z codes and
 * replayed through that dispatcher before the connection starts.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

//////////////////////// virtclien : Applet //////////////////////////
//////////////////////////////////////////////////////////////////////
public class virtclien
    extends Applet implements Runnable
{
    /**
     * True only when built with virtclien(true) from main. getParameter then reads system
     * properties instead of applet tags, and inicia starts the connection itself.
     */
    private boolean isStandalone = false;

    //aqui se almacenará el texto introducido por el usuario para leer el fichero comando
    public String textoActivoFichero = "";
    /**
     * Holds the last text the user confirmed with Enter in campo_control, as stored by action.
     */
    public String getTextoActivoFichero()
    {return textoActivoFichero;}

    /**
     * Comes from param0 and is resolved against the document base. A non-empty value switches init
     * into file mode.
     */
    String fileUrl = null;
    String param1Value = null;
    private  boolean representarFicheroLibro = false;

    //Get a parameter value
    public  String getParameter(String key, String def)
    {
        // When standalone, this reads a JVM system property. Otherwise it reads the applet tag and
        // falls back to def when the tag is absent. For example, getParameter("param0","") with no
        // tag returns "".
        return isStandalone ? System.getProperty(key, def) :
            (getParameter(key) != null ? getParameter(key) : def);
    }

    /**
     * Preferred size reported to layouts. It is 480x300 until setPreferredSize replaces it.
     */
    Dimension dim = new Dimension(480,300);

    /**
     * The socket and its two streams are created on the reader thread in run and closed by
     * cerrar_socket.
     */
    Socket cli_socket;
    DataInputStream recibido;
    DataOutputStream salida;

    public void setPreferredSize(Dimension newDim)
    {
        dim=newDim;
    }

    public Dimension getPreferredSize()
    {
        return dim;
    }

    /**
     * Fixed server port. The host is always taken from getCodeBase in run.
     */
    final int puerto = 7000;

    TextField campo_entrada; //texto chat
    TextField campo_control; //parametros del chat

    TextArea campo_salida;

    Button bconect;

    private String miUserName;
    private int miGrupo;
    private String username;

    public String getAppletInfo()
    {
        return "Aula Virtual - Universidad 1999-2005 autor@aula.example";
    }

    public void cerrar_socket()
    {
        try
        {
            // Closes only once run has created the socket. IOExceptions from close are swallowed,
            // so destroy and run's finally block can both call this.
            if ( cli_socket != null )
            {
                cli_socket.close();
                recibido.close();
                salida.close();
            }
        }
        catch ( IOException ioe ) {;}
    }

    /**
     * Permite rellenar un buffer con el contenido del fichero descrito por la url
     */
    public void openFile()
    {
        try
        {
            System.out.println("IS");
            // Resolving against getDocumentBase means a relative param0 is looked up next to the
            // hosting page.
            InputStream is = new URL(getDocumentBase(),fileUrl).openStream();
            if (is!=null)
            {
                // The result is treated as a Vector of String lines. A null result leaves the
                // board untouched.
                Vector v = conRWPDA.openFileAndGetBasicVectorOfLines(is, is.available());
                if (v!=null)
                {
                    //load l into an operations buffer
                    openFile(v);

                }
            }
        } catch (Exception ex){System.out.println("IS -> "+ex);}
    }//openFile

    public void openFile(Vector v)
    {
        try
        {
            if (v!=null)
            {
                System.out.println("Vector v size "+v.size());
                procesarCadenaLeida(".z1:");
                String linea="";
                for (int i=0;i<v.size();i++)
                {
                    // Every element must be a String. A ClassCastException jumps to the catch, so
                    // the remaining lines and the closing .z3: are skipped.
                    linea=(String)v.elementAt(i);
                    System.out.println(" -> "+linea);
                    if (linea.indexOf("@")==0)
                    {
                        //las lineas que empiezan por @ se muestran en el campo de control
                        System.out.println(" -> "+linea);
                        // procesarCadenaLeida strips the four-character ".z4:" prefix, so
                        // campo_control shows the line with its @ intact.
                        procesarCadenaLeida(".z4:"+linea);
                           }else {
                        procesarCadenaLeida(".z2:"+linea);
                    }
                }
                procesarCadenaLeida(".z3:");

            }
        }catch (Exception ex){System.out.println("OPENFILE 2 ex");}
    }//openFile

    //Get parameter info
    public String[][] getParameterInfo()
    {
        // Describes the two tag parameters read in init: param0, the file to load, and param1.
        String[][] pinfo =
            {
                {"param0", "String", ""},
                {"param1", "String", ""},
            };
        return pinfo;
    }

    public String getCampo_entrada()
    {
        // campo_entrada is created in inicia, which both constructors reach through jbInit.
        return campo_entrada.getText();
    }

    public virtclien()
    {
        System.out.println("virtclien() IN");
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * isStandalone must be set before jbInit, because inicia reads it to decide whether to connect
     * immediately.
     */
    public virtclien(boolean b)
    {
        System.out.println("virtclien() applicacion="+b);
        isStandalone=b;
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void limpiarTexto()
    {
        campo_salida.setText("");
    }
    String message="";
    java.awt.List lista_usuarios;
    VPizarra pizarra;
    VHerramChat controles;
    VHerramServer controlesServer;

    public void PrivateTexto()
    {
        //////.m => indica que es comando de tipo texto
        message=campo_entrada.getText();
        // The message has the form "@:.m:<username>:<text>". For example, user ana and text hola
        // give "@:.m:ana:hola". username is the last entry picked in the user list. The leading @
        // lets a root user send it even in local mode.
        this.sendMessage("@:.m:"+username+":"+message);
    }

    public VPizarra getPizarra()
    {
        return pizarra;
    }

    /**
     * The reader thread. run keeps looping only while hilo is its own thread, so parar or a later
     * replacement ends the loop once the current read returns.
     */
    Thread hilo = null;
    String cadena_leida;

    /**
     * Closing the socket first makes a blocked readLine fail. That failure lets the reader thread
     * leave run.
     */
    public void destroy()
    {
        if(hilo != null && hilo.isAlive())
        {
            cerrar_socket();
            parar();
        }
    }

    /**
     * Cleared by the ".s" command or a failed write. It is checked once per received line.
     */
    boolean seguir = true; // Controla la salida del applet

    static virtclien app; // El applet
    static Frame f;

    void limpiarUsuarios()
    {
        lista_usuarios.removeAll();
    }

    void addUsuario(String user)
    {
        // Plays sound 1 once for each user added, including each entry of a full list refresh.
        playSonido(1);
        lista_usuarios.add(user);
    }

    private boolean root=false;

    public boolean isRoot()
    {
        return root;
    }

    public void setRoot(boolean ns)
    {
        root=ns;
    }

    void switchMenu()
    {
        pizarra.switchPanHerram();
    }

    void switchMenuType()
    {
        pizarra.switchPanHerramType();
    }

    public void switchMenuSup()
    {
    }

    /**
     * Standalone entry point. init is never called here, so param0 file loading does not happen,
     * and the connection is started from inicia.
     */
    public static void main(String[] args)
    {
        f = new Frame("VIRTual AULA");
        app = new virtclien(true);
        Panel pan = new Panel();
        pan.setLayout(new GridLayout());
        pan.add(app);
        f.add("Center", pan);
        f.setSize(500, 400);
        f.show();
    }
    Panel panelControl=new Panel(); //panel que albergara los menus para el manejo del chat
    Panel panelTexto=new Panel(); //donde se aloja todo lo relativo a la entrada de texto en el chat
    Panel panelGraf=new Panel();  //alberga todo lo relativo a la pizarra de la aplicacion

    /**
     * Holds panelGraf and, when shown, panelTexto. It fills the applet's centre.
     */
    Panel panel=new Panel(); //panel que alberga a los otros dos y se agrega al applet

    Label rotuloUser;
    private boolean iniciado=false;
    URL url;
    /**
     * Tracks whether panelTexto is currently inside panel, so add and remove are never repeated.
     */
    boolean panelTextoPintado=false;

    /**
     * In file mode, meaning param0 is non-empty, only the board is shown. Otherwise the chat panel
     * is added beside it.
     */
    public void init()
    {
        try
        {
            fileUrl=getParameter("param0","");
            param1Value=getParameter("param1","");
            System.out.println("Parametro param0 :"+fileUrl+":");
            if ( ( fileUrl !=null ) && (fileUrl.length() > 0) )
            {
                representarFicheroLibro=true;
            }else {
                if (!panelTextoPintado)
                {
                    panel.add(panelTexto);
                    panelTextoPintado=true;
                }
            }//else representarFicheroLibro
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // The file is replayed before the reader thread exists, so the board shows it before any
        // server traffic.
        if (representarFicheroLibro) openFile();
        // Starts the reader thread, or only switches to remote mode if a thread already exists.
        arrancar();

    }//init
    Button BConectar=new Button("Debug");

    Button BMenu=new Button("Menu");
    Button BMenuChange=new Button("Cambiar");
    Button BPanelTexto=new Button("Panel");

    Panel panelCampo_Control=new Panel();
    Panel panelControlServer=new Panel();

    Panel panelTextoInOut=new Panel();
    Panel panelTextoIn=new Panel();
    Panel panelTextoIngrid=new Panel();
    Panel panelTextoControl=new Panel();

    Panel panB=new Panel();

    public void activaPanelTexto()
    {
        if (!panelTextoPintado)
        {
            panel.add(panelTexto);
            panelTextoPintado=true;
        }
    }//activaPanelTexto

    public void desactivaPanelTexto()
    {
        if (panelTextoPintado)
        {
            panel.remove(panelTexto);
            validate();
            panelTextoPintado=false;
        }
    }//desactivaPanelTexto

    //Component initialization
    public void inicia()
    {
        // Ensures the layout is built only once, even if inicia is reached again.
        if (iniciado) return;
        iniciado=true;
        System.out.println("AA0");
        bconect=new Button("<.err..>");
        bconect.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                }
            }
            );
        bconect.setSize(40,25);

        campo_control=new TextField("Introduzca primero puntos para comenzar las figuras");
        campo_entrada=new TextField("");
        campo_salida=new TextArea();
        lista_usuarios=new java.awt.List(4,false);

        // The board and both tool panels get this applet as their owner, so they can call back
        // into it.
        pizarra=new VPizarra(this,false);
        controles=new VHerramChat(this);
        controlesServer=new VHerramServer(this);

        campo_salida.setEditable(false);
        campo_control.setEditable(true);

        panelTextoIngrid.setLayout(new GridLayout(1,1));
        // panelTextoControl puts the user list and the chat tools side by side in one GridLayout
        // row.
        panelTextoControl.setLayout(gridLayout2);
        panelTextoInOut.setLayout(new BorderLayout());
        panelTextoIn.setLayout(new BorderLayout());
        panelControl.setLayout(borderLayout3);
        panelControlServer.setLayout(gridLayout3);

        panelTextoControl.add(lista_usuarios);

        panelTextoControl.add(controles);

        panelControlServer.add(controlesServer);

        panelTexto.setLayout(borderLayout2);
        // panelTexto uses input row at the bottom, output area in the centre, and control panels
        // on the right.
        panelTexto.add(panelTextoIn,"South");

        rotuloUser=new Label("User >");
        rotuloUser.setForeground(Color.red);
        panelTextoIn.add("West",rotuloUser);
        panelTextoIn.add("Center",panelTextoIngrid);
        panelTextoIngrid.add(campo_entrada);
        panelTextoIn.add("East",bconect);

        panelTextoInOut.add("Center",campo_salida);

        panelControl.add(panelTextoControl,BorderLayout.WEST);
        panelControl.add(panelControlServer,BorderLayout.CENTER);

        panelTexto.add(panelTextoInOut,"Center");
        panelTexto.add(panelControl,"East");

        panelGraf.setLayout(new GridLayout(1,1));
        panelGraf.add(pizarra);

        // A default GridLayout makes a single row, so the board and the chat panel split the width
        // equally when both are present.
        panel.setLayout(gridLayout1);
        panel.add(panelGraf, null);
        panB.add(BConectar);
        panB.add(BMenu);
        panB.add(BMenuChange);
        panB.add(BPanelTexto);
        panelCampo_Control.setLayout(new BorderLayout());
        panelCampo_Control.add("Center",campo_control);
        setLayout(new BorderLayout());

        this.add("Center",panel);
        this.add("South",panelCampo_Control);
        repaint();

        //////////
        // el applet conecta desde init(), cuando ya tiene su stub
        if (isStandalone) arrancar();
        // Server tools stay hidden until the ".joju" command turns root mode on.
        controlesServer.setVisible(false);
    }//inicia

    public void verSoloGraficos()
    {
        if (panelTextoPintado)
        {
            panel.remove(panelTexto);
            panelTextoPintado=false;
        }
        // Revalidates even when nothing was removed, then lets the board resize itself to the
        // space now available.
        validate();

        repaint();
        pizarra.recalculaDimension();
    }

    /**
     * Sound files are resolved against the code base. Unknown numbers play nothing, and any
     * failure is ignored.
     */
    public void playSonido(int numero)
    {
        try
        {
            switch (numero)
            {
                case 0:play(getCodeBase(),"audio/0.au");break;
                case 1:play(getCodeBase(),"audio/computer.au");break;
                case 2:play(getCodeBase(),"audio/drip.au");break;
                case -1:play(getCodeBase(),"audio/spacemusic.au");break;
                default:
            }
        }catch (Exception ex)
        {;}
    }
    ////////////////////////////////////////////////////////////////

    public void run()
    {
        // Remote mode is assumed before connecting. The catch block reverts it if the connection
        // or a read fails.
        setModoRemoto(true);

        Thread me = Thread.currentThread();
        try
        {
            System.out.println("A0");
            cli_socket = new Socket(getCodeBase().getHost(),puerto);
            System.out.println("A1");
            salida = new DataOutputStream(new BufferedOutputStream(cli_socket.getOutputStream()));
            System.out.println("A2");
            recibido = new DataInputStream(new BufferedInputStream(cli_socket.getInputStream()));

            // The loop ends when seguir is cleared or when hilo no longer points at this thread.
            while ( seguir && hilo == me )
            {
                //Bloqueados hasta la entrada de datos
                cadena_leida = recibido.readLine();
                // readLine returns null at end of stream. The dispatcher then throws on
                // null.length(), which lands in the catch below and switches to local mode.
                procesarCadenaLeida(cadena_leida);
            }
        }
        catch ( Exception ioe )
        {
            System.out.println("ALARM "+ioe);
            // After a failure, typed chat input is disabled, the output area reports no
            // connection, and the view reduces to the board alone.
            campo_entrada.setEditable(false);
            campo_salida.setText("Sin conexion: ");
            setModoRemoto(false);
            verSoloGraficos();

        } finally
        {
            // Clearing hilo here lets a later arrancar or "..r" command start a new reader thread.
            cerrar_socket();
            parar();
        }
        System.out.println("A0 out");
    }

    public synchronized void parar()
    {
        if(hilo != null)
        {
            // interrupt alone does not unblock a socket read. The loop stops through hilo becoming
            // null or the socket being closed.
            hilo.interrupt();
        }

        hilo = null;
    }
    /**
     * In remote mode, sendMessage writes to the socket. In local mode, messages are fed straight
     * back into procesarCadenaLeida.
     */
    private boolean modoRemoto=true;//indica modo de trabajo: true es remoto, false local
    GridLayout gridLayout2 = new GridLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    GridLayout gridLayout3 = new GridLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();

    public void setModoRemoto(boolean nm)
    {
        modoRemoto=nm;
    }

    public boolean isModoRemoto()
    {
        return (modoRemoto);
    }

    /**
     * The first token is the command prefix and is skipped. The list is cleared first, so each
     * message replaces the whole list. For example, ".u:ana:luis" leaves exactly ana and luis.
     */
    void procesarUsuarios(String str)
    {
        String username=null;
        limpiarUsuarios();

        StringTokenizer strok=new StringTokenizer(str,":");
        //no se guarda el primer token
        username=strok.nextToken();
        while (strok.hasMoreTokens())
        {
            username=strok.nextToken();
            addUsuario(username);
        }
    }

    /**
     * Lines not starting with a dot are chat text. Dot lines dispatch on the second character: m
     * is mouse, u is users, z is file buffer, a/c/s/w is geometry, a second dot is mode, and
     * anything else is the .OK login.
     */
    void procesarCadenaLeida(String cad_leida)
    {
        //Vemos el tipode codigo
        if (cad_leida.length()>0)
        {
            if (! (String.valueOf (cad_leida.charAt(0)) ).equals(".") )
            {
                System.out.println("cod control");
                // Chat text is appended with a CRLF and announced with sound 0.
                campo_salida.append(cad_leida+"\r\n");

                playSonido(0);
            }else //comandos del tipo de .c.d
            {
                if ( (String.valueOf (cad_leida.charAt(1)) ).equals("m") )
                {
                    pizarra.procesaMessageRaton(cad_leida);
                }else if ( (String.valueOf (cad_leida.charAt(1)) ).equals("u") )
                {
                    // For a root user, the raw user command also appears in the control field.
                    campo_control.setText(cad_leida);
                    procesarUsuarios(cad_leida);
                } else if ( (String.valueOf (cad_leida.charAt(1)) ).equals("z") )
                {
                    if ( (String.valueOf (cad_leida.charAt(2)) ).equals("1") )
                    {
                        pizarra.procesaMessageBDInitBuff();
                    }else if ( (String.valueOf (cad_leida.charAt(2)) ).equals("2") )
                    {
                        // substring(4) drops the ".z2:" prefix, leaving only the file line for the
                        // board buffer.
                        pizarra.procesaMessageBD(cad_leida.substring(4));
                    }else if ( (String.valueOf (cad_leida.charAt(2)) ).equals("3") )
                    {
                        pizarra.procesaMessageBDPaintBuff();
                    }else if ( (String.valueOf (cad_leida.charAt(2)) ).equals("4") )//indica poner en campo control
                    {
                        System.out.println("Codigo de control 4.1");

                        campo_control.setText(cad_leida.substring(4));
                        System.out.println("Codigo de control 4.2");
                    }else
                    {
                        // An unknown .z sub-code returns early, so it is not mirrored to the
                        // control field below.
                        return;
                    }
                }//if z
                else if ( (String.valueOf (cad_leida.charAt(1)) ).equals("a") || (String.valueOf (cad_leida.charAt(1)) ).equals("c") ||
                    (String.valueOf (cad_leida.charAt(1)) ).equals("s") || (String.valueOf (cad_leida.charAt(1)) ).equals("w") ) //insercion de una geometria
                {
                    pizarra.procesaMessageAddGeom(cad_leida);
                }else if ( (String.valueOf (cad_leida.charAt(1)) ).equals(".") )
                {
                    //ponemos info en modo de trabajo (local o remoto)
                    if ( (String.valueOf (cad_leida.charAt(2)) ).equals("l") )
                    {
                        playSonido(0);
                        setModoRemoto(false);
                    }else if ( (String.valueOf (cad_leida.charAt(2)) ).equals("r") )
                    {
                        playSonido(0);
                        // "..r" behaves like arrancar: it switches to remote mode, or starts a
                        // reader thread if none exists.
                        if (hilo!=null) setModoRemoto(true); else
                        { hilo = new Thread(this); hilo.start(); }
                    }
                }else //comando
                {
                    StringTokenizer strOk=new StringTokenizer(cad_leida,":");
                    // The expected form is ".OK:<user>:<group>". For example, ".OK:ana:3" sets
                    // miUserName to ana and miGrupo to 3, and shows ana in the label. A
                    // non-numeric group throws NumberFormatException to the caller.
                    if ((strOk.nextToken()).equals(".OK"))
                    {
                        miUserName=strOk.nextToken();
                        pizarra.setMiUserName(miUserName);
                        miGrupo=Integer.parseInt(strOk.nextToken());	    //extraemos el grupo
                        rotuloUser.setText(miUserName);
                        playSonido(1);
                    }else {
                        System.out.println("Codigo de control no disponible: "+cad_leida);
                    }

                }
                // Root users see every handled dot command echoed in the control field.
                if (isRoot())
                    campo_control.setText(cad_leida);
            }
        }
    }

    public void addInfo(String str)
    {
        campo_control.setText(str);
    }

    void procesaMessageRaton(String str)
    {
        pizarra.procesaMessageRaton(str);
    }

    /**
     * The trimmed text goes to the socket in remote mode. It also goes there in local mode when
     * the user is root and the text starts with "@" or "..". Any other text is dispatched locally,
     * so drawing works offline. Before a connection exists, salida is null and the
     * NullPointerException is only logged.
     */
    void sendMessage(String str)
    {
        try
        {
            String cadena=str.trim();
            if ( isModoRemoto() || (isRoot()&&(String.valueOf(cadena.charAt(0)).equals("@")||cadena.startsWith("..")) ) )
            {
                salida.writeBytes(cadena+"\r\n");
                salida.flush();
            }else
            procesarCadenaLeida(cadena);
        }catch (NullPointerException nullpe)
        {System.out.println("No hay conexion aun...");
        }
        catch (IOException ioe)
        {
            campo_entrada.setEditable(false);
            // A failed write stops the reader loop before its next line.
            seguir = false;
        }
    }

    /**
     * Uses the older AWT action callback. Enter in campo_control stores the text. Enter in
     * campo_entrada writes the text to the socket only when root or remote, with no local
     * loopback, then clears the field and checks the special commands.
     */
    public boolean action(Event evt, Object obj)
    {
        String cadena;
        try
        {
            if (   (evt.target == campo_control) && (campo_control.isEditable()) )
            {
                textoActivoFichero=(String)obj;
            } else if (  (evt.target == campo_entrada) && (campo_entrada.isEditable()) )
            {
                cadena = (String)obj;
                cadena = cadena.trim();
                if ( isRoot() || (isModoRemoto()) )  //si es ROOT o esta en modo REMOTO
                {
                    salida.writeBytes(cadena+"\r\n");
                    salida.flush();
                }

                //limpia el campo_entrada
                campo_entrada.setText("");
                // ".joju" turns on root mode and reveals the server tool panel. ".s" disables
                // input and stops the reader loop.
                if (cadena.equals(".joju"))
                {
                    setRoot(true);
                    controlesServer.setVisible(true);
                    validate();
                    repaint();
                } else if (cadena.equals(".s"))
                {
                    campo_entrada.setEditable(false);
                    seguir = false;
                }
                return(true);
            }else if (evt.target instanceof Button)
            {
               System.out.println("Button "+evt);
            }
        } catch ( IOException ioe )
        {
            campo_entrada.setEditable(false);
            seguir = false;
        }

        ///////////////////////////
        if (evt.target == lista_usuarios)
        {
            String name="";
            // getSelectedItem returns null when nothing is selected. A root user still sends
            // ".jui:null:" in that case.
            name = ((java.awt.List)evt.target).getSelectedItem();
            if (isRoot())
            {
                // A root user's selection is sent to the server as ".jui:<name>:" and copied into
                // the server tools.
                this.sendMessage(".jui:"+name+":");
                controlesServer.setNameField(name);
            }
            if (name!=null)
            {
                // The selected name becomes the recipient used by PrivateTexto.
                username = name;
                campo_control.setText(name);
                return(true);
            }

        }

        // Every event reports as handled, whether or not a branch matched it.
        return true;
    }

    /**
     * Button listeners are registered before inicia builds the layout that contains the buttons.
     */
    private void jbInit() throws Exception
    {
        BPanelTexto.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                activarDesactivarPanelTexto();
            }
        });

        BMenu.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                activarDesactivarMenu();
            }
        });

        BMenuChange.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cambiarTypoMenu();
            }
        });
        BConectar.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                activarInfo();
            }
        });
        inicia();
    }

    void this_componentResized(ComponentEvent e)
    {
    }//this_componentResized

    void activarDesactivarPanelTexto()
    {
        // Toggles the chat panel next to the board and relayouts in both cases.
        if (!panelTextoPintado)
        {
            activaPanelTexto();
            validate();
        }
        else
        {
            desactivaPanelTexto();
            validate();
        }
    }

    void activarDesactivarMenu()
    {
        pizarra.switchPanHerram();

    }

    void cambiarTypoMenu()
    {
        pizarra.switchPanHerramType();
    }

    void arrancar()
    {
        // If a reader thread exists, this only restores remote mode and opens no second
        // connection.
        if (hilo!=null)
            setModoRemoto(true); else
        { hilo = new Thread(this); hilo.start(); }
    }

    void activarInfo()
    {
        pizarra.activarInfo();
    }

}
