/*
 * Opens and closes a TCP connection from an applet to port 7000 on the host it was loaded from,
 * wrapping the socket in buffered data streams. abrir_socket must run before recibido or salida
 * are used.
 */
import java.applet.Applet;
import java.awt.HeadlessException;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class AppletClienteRed extends Applet
{

  Socket cli_socket;
  DataInputStream recibido;
  DataOutputStream  salida;
  final int puerto =7000;


  public String getAppletInfo()
 {
   return "Peru- U.P.M. 1999-2005 p.ruiz@mail.example";
 }



    public AppletClienteRed() throws HeadlessException
    {
    }
    public static void main(String[] args)
    {

    }

    /**
     * Streams are closed only when a socket exists; any IOException is ignored.
     */
    public void cerrar_socket()
    {try
    {if (cli_socket!=null)
    {
      cli_socket.close();
        recibido.close();
        salida.close();
    }
    }catch(IOException io){}
  }
  public void abrir_socket(){
    try{
      // On failure the fields stay null and only a message is printed.
      cli_socket=new Socket(getCodeBase().getHost(), puerto);
        // Se crea una corriente de salida al servidor y un chorro de entrada desde el servidor
        salida=new DataOutputStream(new BufferedOutputStream(cli_socket.getOutputStream()));
        recibido=new DataInputStream(new BufferedInputStream(cli_socket.getInputStream()));
    }catch (IOException e) {
        System.out.println("ERROR! SOCKET");
    }
  }
}
