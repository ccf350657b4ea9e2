import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * <b>Title</b>: ServerConfiguration
 * <p>
 * <b>Descripcion:</b> Manejo de par&aacute;metros de configuraci&oacute;n del servidor,
 * se genera a partir de un fichero de par&aacute;metros, donde existe una pareja
 * Par&aacute;metro->Valor (separada por espacio en blanco o tabulador), o Comentario
 * (marcado por el caracter #, hasta el fin de l&iacute;nea).<p>
 */

/**
* This object leads configuration files and can spit out the value of any
* configuration parameter for this application. This class makes the
* concept of configuration entries separate from the task of reading in
* the entries/setting up the variables. If you want to change reporting
* formats (the way they look in displays), then
* subclass this, because the methods are generally discoverable to the clients of
* the subclass.
* <p>
* For each configuration parameter, there will be one named data member,
* statically initialized to some reasonable value or empty string.
* There will also be a corresponding named accessor function.
*/
class ServerConfiguration
{

/**
 * Set true only when the whole file was read without an exception.
 */
public boolean actualizado=false; //Para determinar que ya se actualizo.
  final static char CONFIG_COMMENT_CHAR='#'; //Caracter de comentario
// These are the discoverable data fields - one for each entry in the Config file.
  int	serverPort = 7000;             //Puerto que usar el servidor.
  String	serverRoot 		= "";     //... Directorio o raiz por default del servidor
  String	logFile    		= "";    //Nombre del archivo de log.
  boolean echoLogToConsole = true;  //Imprimir la salida a consola.

  public ServerConfiguration() {}

/**
 * Get configuration file comment character (a pound sign -'#' by default)
 */
public char getCommentChar() {
	return CONFIG_COMMENT_CHAR;
}
/**
 * Get configuration entry called "serverPort"
 */
public int getServerPort() {
	return serverPort;
}
/**
 * Get Log file Name
 */
public String getLogFile() {
	return logFile;
}
/**
 * Get Server Root Path
 */
public String getServerRoot() {
	return serverRoot;
}
/**
 * Whether the log output is echoed to the console
 */
public boolean echoToConsole() {
	return echoLogToConsole;
}

/**
 * Display Configuration entries - for debugging only
 */
public void display ( ){
  System.out.println( "logFile: " + logFile );
}
/**
 * Calls processConfigurationLine() for each line of the config file.
 * If the fname is invalid or the file cannot be read, an error message is displayed
 * and the process stops.
 */
public void processConfigurationFile (String fname) {
    File configurationFile;
    String line;
    BufferedReader reader=null;
    try {
      configurationFile = new File(fname);
      if (configurationFile.exists()) { //Si existe el fichero lo procesa
        reader = new BufferedReader( new FileReader(configurationFile));
        while((line = reader.readLine()) != null) {
          processConfigurationLine(line);
		  System.out.println( "Procesando linea: " + line );
        }
  	    reader.close();
   	    actualizado = true;
      }
      else { //El fichero no existe
  	    System.out.println( "No existe fichero: " + fname);
      }
    }
    catch (Exception e) { //Hubo error en el proceso del fichero
	    System.out.println( "Error procesando logFile: " + logFile );
	}
    finally { //el fichero se cierra tambien tras un error
	    try { if (reader != null) reader.close(); } catch (Exception e) {}
    }
}
/**
 * Split a configuration file line into a name/value pair.
 * If the line does not contain a value (white space only)
 * or the line is marked as a comment, then it is ignored.
 */
public void processConfigurationLine (String line) throws NumberFormatException {
	String			param;
	String			arg;
	int				ix1;
	int				ix2;
	int				ix;
	char 			ch;

	line 	= removeLeadingWhiteSpace (line);
	if (line.length() == 0) 				// skip empty lines or comments
		return;
	ix1 = line.indexOf( ' ' );				// Find first white space
	ix2 = line.indexOf( '\t' );				// or tab, whichever comes first

	//Get the index of whichever white space char comes first.
	if (ix1==-1) ix = ix2;
	else if (ix2==-1) ix = ix1;
	else if (ix1<ix2) ix = ix1;
	else ix=ix2;

	// A line ending in its separator, such as "logFile ", has no value and is ignored.
	if (ix == -1 || ix == (line.length() -1)) //No white space= no process line.
		return;

	param	= line.substring( 0, ix ); //Obtiene parametro de la cadena.
	arg 	= line.substring( ix+1 ); //Obtiene valor dde la cadena.
        System.out.println( "Param " + param + " Arg " + arg );

	if (param.equals( "serverPort" ))
		serverPort 		= (new Integer(arg)).intValue();
	else if (param.equals( "serverRoot" )) {
		serverRoot 		= arg;
		// Ensures a trailing separator: "/srv/www" becomes "/srv/www/", while "C:\web\" stays as
		// it is.
		if ( !serverRoot.equals ("") ) { //Verifica Puntos de terminacion
			//Si el parametro no fue vacio.
			ch = serverRoot.charAt( serverRoot.length()-1 );
			if ( (ch != '/') && (ch != '\\') )
				serverRoot = serverRoot + "/";
		  }
	  }
	else if (param.equals( "logFile" ))
		logFile 	= arg;
	else if (param.equals( "msg" )) { }
}
/**
 * Remove leading spaces,TABS and comments.
 */
String removeLeadingWhiteSpace (String line) {
	char    ch;
	boolean finished;

	finished = false;
	while (!finished) {
		if (line.length() == 0) return "";
		ch = line.charAt(0);
		if (ch == CONFIG_COMMENT_CHAR) return "";
		else if ( ch == ' ' || ch== '\t' ) line = line.substring( 1 );
		else finished = true;
	}
	return line;
}
}
