/*
 * Serves one client connection on its own thread. The constructor opens data streams on the socket
 * and starts the thread, and run first negotiates a user name and then passes each incoming line
 * to the static virtaula hub. Text goes out through enviar_cad, and a failure on either side
 * removes the user from virtaula, closes the socket and stops the thread.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

// Objetovirtaula para hacer multisesiones

class objetovirtaula implements Runnable
{
	private Thread hilo = null;
	private Socket sock = null;
	private DataOutputStream salida = null;
	private DataInputStream recibido= null;
	private String buffer;
	public String dir_usu;
	public String nombre_usu;
	/**
	 * id_hilo is the index given at construction and identifies this client in every virtaula
	 * call; id_grupo is set to 0 once a name is chosen.
	 */
	public int id_hilo,id_grupo;
	private boolean remoto=true; // los clientes empiezan en modo remoto
	boolean root=false; // ha tecleado .joju: puede expulsar usuarios

	public boolean isRemoto()
	{
		return remoto;
	}
	public void setRemoto( boolean remotoNuevo )
	{
		remoto=remotoNuevo;
	}

	public String getIPInfo()
	{
		return sock.getInetAddress().toString();
	}

	/**
	 * If opening the streams fails, the exception is only printed and no thread is started.
	 */
	objetovirtaula( int indice , Socket sock , String dir_conex)
	{
        	this.sock=sock;
        	id_hilo=indice;
        	dir_usu=dir_conex;
 
        	try
		{
         		salida=new DataOutputStream(sock.getOutputStream());
         		recibido=new DataInputStream(sock.getInputStream());
         
         		//Arrancamos thread para Hilo
         		hilo=new Thread(this);
         		hilo.start();
        	}
		catch(Exception e) 
		{
			e.printStackTrace();
		}	
	}

	
   private boolean clienteActivado=false;
   public boolean isClienteActivado()
   {
  	 return clienteActivado;
   }
	int maxNErroresAcceso = 5;

	public String generaNombreUsuario()
	{
         String nombre = null;
         boolean centinela = false;
         int intentos=0;

         try
	 {
            centinela=true;
            // Only names that begin with . or @, and empty lines, count as failed attempts; a name
            // already in the chat re-prompts without counting. A null line at end of stream makes
            // nombre.length() throw, and that exception leaves through run's catch.
            while(centinela && intentos < maxNErroresAcceso )
	    {
               // Leemos el nombre del usuario
               virtaula.mandaMensajeUno("Nombre usuario: ",id_hilo);
               nombre=recibido.readLine();
               if(nombre.length()>0)
	       {
                 	if(String.valueOf(nombre.charAt(0)).equals(".")||(String.valueOf(nombre.charAt(0)).equals("@")))
			{
                   		intentos++;
                   		virtaula.mandaMensajeUno("Primer caracter invalido (. @)",id_hilo);
                   		continue;
                 	}
                 	//buscamos en el chat si esta ese nombre
                 	if(virtaula.isNombreEnChat(nombre))
		 	{
                   		virtaula.mandaMensajeUno("Nombre en uso. Pruebe otro",id_hilo);
                  		continue;
              	 	}
               		centinela = false;                
              }
	      else
	      {
		intentos++;
		virtaula.mandaMensajeUno("Nombre usuario: ",id_hilo);
	      }
            } //fin while centinela y no demasiadas veces
         }
         catch(IOException e)
	 {
         	nombre=null;
         }

         //Si ha sido demasiadas veces le ponemos algo y salimos
         if(intentos >= maxNErroresAcceso)
	 {
		nombre = "user_"+id_hilo;
         }
         
         id_grupo=0;
          
         virtaula.mandaMensajeUno(".OK"+":"+nombre+":"+id_grupo,id_hilo);
         
	return nombre;
	} //fin generaNombreUsuario

 public void run()
 {
  	try
	{
		nombre_usu=generaNombreUsuario();
		if(nombre_usu!=null)
		{
		virtaula.logger.logMsg("Autenticado: "+dir_usu+":"+nombre_usu);
		clienteActivado=true;
		// Avisamos a todos de nuestra presencia, y listamos los que hubiera
		virtaula.mandaMensajeTodos(" Nuevo invitado ... "+" "+nombre_usu);
		virtaula.lista_usuario(id_hilo);
		virtaula.lista_usuario_vector();             
      	
		// Loops until an exception occurs; a closed stream yields null, which makes tratar_buffer
		// throw and sends control to the cleanup below.
		while(true)
		{
			buffer=recibido.readLine();
			buffer=tratar_buffer(buffer);
			virtaula.manejaMensaje(nombre_usu,id_hilo,buffer);
		}
		}
		else
		{
			virtaula.borrar_usu(id_hilo,nombre_usu);
  			cerrarSocket();
  			cerrarThread();
		}
  	}
	catch(Exception e)
	{
		virtaula.borrar_usu(id_hilo,nombre_usu);
  		cerrarSocket();
  		cerrarThread();
	}

}//fin run

public void manejaMensaje(String buff)
{
	virtaula.manejaMensaje(nombre_usu,id_hilo,buff);
}


public String tratar_buffer(String buffer)
{
   // The line is cut before it is trimmed, so leading spaces count toward the 79-character limit:
   // a 100-character line keeps characters 0 to 78 and then loses its surrounding whitespace.
   if(buffer.length()>79)
      buffer=buffer.substring(0,79);
   buffer=buffer.trim();
   return buffer;
}

public void enviar_cad(String cad_usu)
{
   try
   {
      // Each message is framed by CRLF before and after it.
      salida.writeBytes("\r\n"+cad_usu+"\r\n");
      salida.flush();
   }
   catch(Exception e)
   {
   virtaula.borrar_usu(id_hilo,nombre_usu);
   cerrarSocket();
   cerrarThread();
   }
}

public void cerrarSocket()
{
   try
   {
      if(sock!=null)
      {
         sock.close();
         salida.close();
         recibido.close();
      }
   }
   catch(Exception e)
   {
      System.out.println("Error al cerrarSocket ... ");
      e.printStackTrace();
   }
}//fin cerrarsocket

public void cerrarThread()
{
   try
   {
	if (hilo.isAlive())
	{
		hilo.stop();
	}
   }
   catch(Exception e)
   {
      System.out.println("Error al cerrarHilo ... ");
      e.printStackTrace();
   }
}



}//fin   objetovirtaula
