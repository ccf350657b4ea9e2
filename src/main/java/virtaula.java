import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class virtaula {
    public static final String MSG_CONECTADO_NEW_USER=" Nuevo invitado ...  ";
    /**
     * DEFINICIONES
     */
    // el logger del server
    static Logger logger=new Logger();
      // activa o desactiva  el LOG en la consola
     public static synchronized void echoLog(boolean activo){
       logger.echoLogToConsole=activo;
    }
    // ejecuta el log
    public static synchronized void registrar(String texto){
       if (logger != null) {
           logger.datedLog(texto);
       }
    }
    // el objeto configuracion
    ServerConfiguration config=new ServerConfiguration();
  // el vector que guarda la conexion de los clientes
  static Vector v;
  // cadenas predefinidas para que el cliente invoque comandos
  // para modificar la lista de usuarios
  // si el cliente te envia este cadena es para salir
  public static final String CADENA_SALIR=".s";

  // para pedir la lista de usuario
  public static final String CADENA_LISTA_USU=".u";
  
  // para pedir la lista de usuario en un vector para utilizarlo como combo
  public static final String CADENA_LISTA_USU_VECTOR=".ul";  
    
  // para pedir la lista de usuario en un vector para utilizarlo como combo
  public static final String CADENA_LISTA_USU_VECTOR_ALL=".ua";  
  
  // para pedir la lista de usuario en un vector para utilizarlo como combo
  // todos los obsertvadores de los usuarios !!!!
  public static final String CADENA_LISTA_USU_GEOM_BD=".ubd";
    
    // -------------- metodos generales --------------

    public void  virtaula(){
    }
    // indica si aceptar nuevos clientes
   boolean aceptarNewUser=true;
   // el frame
   static Frame frame;
   // el panel de control del server
   static PanelServer panel;  
    // el socket del servidor
   ServerSocket sock_virtaula;
 
    // devuelve si se aceptan o no nuevos usuarios
    public boolean isAceptarNewUser() {
        return aceptarNewUser;
    }
    // establece si se aceptan o no nuevos usuarios
    public void setAceptarNewUser(boolean aceptar) {
        this.aceptarNewUser = aceptar;
    }
    // elimina el usuario si existe
    public void eliminarUsuario(String nombreusu){
    if (isNombreEnChat(nombreusu))
      salir_usu(getId_hilo_usuario(nombreusu));
    }
    // devuelve un objetovirtaula
    public static synchronized objetovirtaula getObjeto(String nombre){
        Enumeration e = v.elements();
        while(e.hasMoreElements()){
            objetovirtaula OB=(objetovirtaula)e.nextElement();
            if (nombre.equals(OB.nombre_usu)){
                return OB;
            }
         }
        return null;
    }
    // ---------------procesa mensaje del cliente ------------------------
    public static synchronized void procesaMensajeServer(String nombre_usu,int id_hilo,String cad){
    // cadena de esta forma :
    // @:c:nombreusu
    // :-> separador
    // @->control server
    // c->comando
    // nombreusu->usuario a modificar
    StringTokenizer st = new StringTokenizer(cad,":");
    // cola de ordenes
    int i=-1;
    String cola[]=new String[100];

    while (st.hasMoreTokens()){
       i++;
       // el texto (cuarta parte) llega entero, con sus propios ':'
       cola[i]=(i<3)?st.nextToken():st.nextToken("").substring(1);
    }
    if (i<2)return;
    if (i==2) cola[3]="";
    if (cola[0].equals("@")) {
        String nombreusu=cola[2];
        if (cola[1].equals("@")){
           return;
        }
        if (cola[1].equals("k")) {
          // el cliente administrador (el que ha tecleado .joju) te pide expulsar a usuario
          if (isNombreEnChat(nombreusu) && getObjeto(nombre_usu).root) {
            salir_usu(getId_hilo_usuario(nombreusu));
          }
        }
        else if (cola[1].equals("m")) {
         // envio un mensaje privado al usuario
         if (isNombreEnChat(nombreusu)){
          // se lo envio al destinatario
          mandaMensajeUno("@ > "+cola[3],getId_hilo_usuario(nombreusu)) ;
          // se / su usuario correspondiente lo que ha enviado
          mandaMensajeUno(">"+nombreusu+":"+cola[3],id_hilo) ;
         }
        }
        
        else if (cola[1].equals(".m")) {
        	
         // envio un mensaje privado al usuario
         if (isNombreEnChat(nombreusu)){
          // se lo envio al destinatario
          mandaMensajeUno("@ > "+cola[3],getId_hilo_usuario(nombreusu)) ;
          // se / su usuario correspondiente lo que ha enviado
          mandaMensajeUno(nombre_usu+">"+nombreusu+":"+cola[3],id_hilo) ;
         }
        }        
        else if (cola[1].equals("d")) {
          // datos del usuario, al que los pide
          objetovirtaula OB=getObjeto(nombreusu);
          if (OB!=null) mandaMensajeUno(OB.nombre_usu+" <desde> "+OB.dir_usu,id_hilo) ;
        }
        else if (cola[1].equals("l")) {
          // se lo envio al destinatario
          mandaMensajeUno("..l",getId_hilo_usuario(nombreusu)) ;
          
        }        
        
        else if (cola[1].equals("r")) {
          // se lo envio al destinatario
          mandaMensajeUno("..r",getId_hilo_usuario(nombreusu)) ;
          
        }          
        
         else {
            System.out.println("Cadena "+cola[0]);
         } 
    }
     else {
         System.out.println("Cod no controlado");
     }
    }
    // -------------- maneja el mensaje que envia el cliente --------------
    public static synchronized void manejaMensaje(String nombre_usu,int id_hilo,String cad){
    try{
      if (cad.equals(CADENA_SALIR)) {
            salir_usu(id_hilo);
        
        // si la cadena que envia el el cliente al server es la cadena de lista de usuarios
        // enviar la lista de usuarios conectados
      }else  if (cad.equals(CADENA_LISTA_USU_GEOM_BD)) {
           lista_usuario_geom_bd(id_hilo,cad);
        }else if (cad.equals(CADENA_LISTA_USU)) {
          // imprimir la lista de usuarios
            lista_usuario(id_hilo);
            lista_usuario_vector(id_hilo);
       }else if (cad.equals(CADENA_LISTA_USU_VECTOR)) {
            lista_usuario_vector(id_hilo);
       }else if (cad.equals(CADENA_LISTA_USU_VECTOR_ALL)) {
            lista_usuario_vector();   
       // si no era una cadena especial -> mandar el mensaje a todos
       }else {
        if (cad.length() > 0){
         if (String.valueOf(cad.charAt(0)).equals(".")) {
           if (cad.equals(".joju")) getObjeto(nombre_usu).root=true;
           mandaMensajeTodos(cad+":"+nombre_usu);
          }
          // procesar mensaje, el usuario envia un mensaje de control para el server
          else if (String.valueOf(cad.charAt(0)).equals("@")) {
           procesaMensajeServer(nombre_usu,id_hilo,cad);
          // si envia un mensaje de usuario para todos
          }  else {
            // mandarlo a todos los usuarios conectados
            mandaMensajeTodos(nombre_usu+"> "+cad);
          }
        }
       }
       }catch(StringIndexOutOfBoundsException e){
           mandaMensajeUno("Por Dios, una silaba al menos ...",id_hilo);
       }
    }
    
    // -------------- manda un mensaje a todos los usuarios --------------
    public static synchronized void mandaMensajeTodos(String cad){
      Enumeration e = v.elements();
      while(e.hasMoreElements()){
        objetovirtaula OB=(objetovirtaula)e.nextElement();
        if (OB.isClienteActivado())
          OB.enviar_cad(cad);
     }
    }
        // -------------- actualiza los usuarios en todos = refresca la lista --------------
    public static synchronized void actualizaUsuariosTodos(){
      lista_usuario_vector();
    }    
    // -------------- manda un mensaje a todos menos el id ... --------------
    public static synchronized void mandaMensajeTodosExcepto(String cad,int id_hilo){
      Enumeration e = v.elements();
      while(e.hasMoreElements()){
        objetovirtaula OB=(objetovirtaula)e.nextElement();
        if (OB.id_hilo != id_hilo)
                OB.enviar_cad(cad);
      }
    }
    // -------------- le manda un mensaje a uno --------------
    public static synchronized void mandaMensajeUno(String cad,int id_hilo){
     Enumeration e = v.elements();
     while(e.hasMoreElements()){
        objetovirtaula OB=(objetovirtaula)e.nextElement();
        if (OB.id_hilo == id_hilo){
         OB.enviar_cad(cad);
        }
     }
    }

  // -------------- reenvia la peticion al usuario fuente de geometrias --------------
    public static synchronized void lista_usuario_geom_bd(int id_hilo,String cad){
        Enumeration e = v.elements();
      while(e.hasMoreElements()){
        String usuariofuente="geomfuente";
        objetovirtaula OB=(objetovirtaula)e.nextElement();
        if (usuariofuente.equals(OB.nombre_usu)){
         // esto se envia al usuario fuente
         mandaMensajeUno(cad,OB.id_hilo);
        }
       }
   }
  
  
    public static synchronized void lista_usuario(int id_hilo){
    String mensaje="Usuarios Conectados \n\r"+
     "------------------- ";
    mandaMensajeUno(mensaje,id_hilo);
    panel.updateListaUsuarios();
    // guarda los usuarios en un vector
    Enumeration e = v.elements();
      while(e.hasMoreElements()){
        objetovirtaula OB=(objetovirtaula)e.nextElement();
        mandaMensajeUno(OB.nombre_usu+" <desde> "+OB.dir_usu,id_hilo);
      }
    }
    // devuelve el id_hilo si existe el nombre ... -1 si no existe
    public static synchronized int getId_hilo_usuario(String nombre){
      Enumeration e = v.elements();
      while(e.hasMoreElements()){
        objetovirtaula OB=(objetovirtaula)e.nextElement();
        if (nombre.equals(OB.nombre_usu))
                return OB.id_hilo;
      }
      return -1;
    }
    // si existe el nombre en el chat
    public static synchronized boolean isNombreEnChat(String nombre){
      if (nombre==null) return false;
      Enumeration e = v.elements();
      while(e.hasMoreElements()){
        objetovirtaula OB=(objetovirtaula)e.nextElement();
        if (nombre.equals(OB.nombre_usu))
                return true;
      }
      return false;
    }
        
    public static synchronized void lista_usuario_vector(int id_hilo){
    String mensaje=".ul:";
    // guarda los usuarios en un vector
    Enumeration e = v.elements();
      while(e.hasMoreElements()){
        objetovirtaula OB=(objetovirtaula)e.nextElement();
        if (OB.nombre_usu!=null)
         mensaje+=OB.nombre_usu+":";
      }
    mandaMensajeUno(mensaje,id_hilo);
    }
    
    public static synchronized void lista_usuario_vector(){
    String mensaje=".ul:";
    // guarda los usuarios en un vector
    Enumeration e = v.elements();
      while(e.hasMoreElements()){
        objetovirtaula OB=(objetovirtaula)e.nextElement();
        if (OB.nombre_usu!=null)
         mensaje+=OB.nombre_usu+":";
      }
    mandaMensajeTodos(mensaje);
    }    
    
  // -------------- sale el usuario que envia el mensaje --------------
    public static synchronized void salir_usu(int id_hilo_salir){
      Enumeration e = v.elements();
      while(e.hasMoreElements()){
        objetovirtaula OB=(objetovirtaula)e.nextElement();
        if (OB.id_hilo == id_hilo_salir){
              // borrar_usu el usuarios de la lista
              borrar_usu(id_hilo_salir,OB.nombre_usu);
               OB.enviar_cad(" Adios...........\n ");
               OB.enviar_cad(" Adios..********.\n ");
               OB.enviar_cad(" Adios..********.\n ");
               OB.enviar_cad(" Adios.....**....\n ");
               OB.enviar_cad(" Adios.....**....\n ");
               OB.enviar_cad(" Adios.**..**....\n ");
               OB.enviar_cad(" Adios..****.....\n ");
               OB.enviar_cad(" Adios...........\n ");              
              
              // cerrar el socket y el hilo
              OB.cerrarSocket();
              OB.cerrarThread();
        }
      }
      // llamar a la lista de usuarios
      lista_usuario_vector();
    }
  // -------------- borrar_usu el usuario que envia el mensaje --------------
    public static synchronized  void borrar_usu(int id_hilo,String nombre_usu){
      Enumeration e = v.elements();
      // aver si hay alguno con ese hilo
      while(e.hasMoreElements()){
                objetovirtaula OB=(objetovirtaula)e.nextElement();
                if (OB.id_hilo == id_hilo){
                  // quitarlo
                  v.removeElement(OB);
                  // mandar el mensaje a todos que se ha borrado el usuario nombre_usu
                  if (nombre_usu != null){
                   mandaMensajeTodosExcepto("@ >"+nombre_usu+" se marcho...",id_hilo);
                   // mandar la nueva lista de usuarios
                   lista_usuario_vector();
                   // actualizar el panel
                   panel.updateListaUsuarios();
                  }
                }
      }
      if (logger.echoLogToConsole){
        System.out.println("Numero de conexiones= "+Integer.toString(v.size()));
      }
    }
        /**
     * Procesa el paso de comandos
     *
     * @param args los argumentos
     */
    public void processCommandLine(String args[]){
       // -CONFIG name
       for (int i =0; i < args.length; i++){
          if (args[i].equals("-CONFIG")){
            if (i + 1 < args.length){
               // procesar el fichero
               config.processConfigurationFile(args[i+1]);
                if (logger.echoLogToConsole){
                   System.out.println("argumento "+args[i+1]);
                }
            }
            else {
              System.out.println("Falta argumento fichero configuracion");
            }
            break;
          }
       }
       // leyendo el fichero de LOGS
       // el logger de conexiones
       String logFile=config.getLogFile();
       if (!"".equals(logFile)){
        logger=new Logger(logFile,config.echoToConsole());
       }
    }    
 // ======== main ========
  public static void main(String[] args) {
    // puerto por defecto si no hay argumentos
    int serv_puerto;
    virtaula server=new virtaula();
    if (args.length > 0){
      server.processCommandLine(args);
    }
    try {
          v = new Vector();
          int cont_conex=0;
          if (server.config.actualizado){
                  serv_puerto = server.config.getServerPort();
                  logger.echoLogToConsole = server.config.echoLogToConsole;
          }else {
            try {
             serv_puerto = Integer.parseInt(args[0]);
            }catch(Exception ex) {
             serv_puerto = 7000;
            }
          }
          server.sock_virtaula = new ServerSocket(serv_puerto);
          System.out.println("Server virtaula en puerto ... "+serv_puerto);
          // el frame = el panel grafico principal
          frame = new Frame("SERVER");
          panel =new PanelServer(server);
          frame.add("Center", panel);
          frame.validate();
          frame.pack();
          frame.show();
          frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent windowevent) {
                   System.exit(0);
            }
          });

          while (true){
            //espera en spera de un cliente
            Socket cli_sock = server.sock_virtaula.accept();
            // ¿ cliente acepta nuevos ?
            if (server.isAceptarNewUser()) {
              // crear un hilo de conexion; su hilo espera a que este en v para pedir el nombre
              objetovirtaula nuevo;
              synchronized (virtaula.class) {
              v.addElement (nuevo=new objetovirtaula (cont_conex,cli_sock,cli_sock.getInetAddress().toString()));
              }
              if (logger.echoLogToConsole){
                System.out.println("Total conexiones : "+Integer.toString(v.size()));
              }
               logger.datedLog("Nueva conexion en curso"+
                     nuevo.dir_usu+
                      " user : "+nuevo.nombre_usu);
               // incremente el contador de conexiones desde el comienzo
               cont_conex+=1;;
           }else {
                // si se rechazan los hilos
               objetovirtaula ob=new objetovirtaula (cont_conex,cli_sock,cli_sock.getInetAddress().toString());
               for(int i=0;i<20;i++){
                ob.enviar_cad("CERRANDO ... "+(20-i));
               }
               ob.cerrarSocket();
               ob.cerrarThread();
    
           }
          }
      }catch (java.io.IOException e) {
          System.out.println(" Ya hay alguien en ese puerto ... ");
          System.out.println(" Ejecute java virtaula <puerto> ");
          System.exit(-1);
      }
      catch(IndexOutOfBoundsException e) {
        System.exit(-1);
      }
      }
}
