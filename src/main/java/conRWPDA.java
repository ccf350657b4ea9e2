import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.StringTokenizer;
import java.util.Vector;

public class conRWPDA {

/**
 * Funciones de lectura de ficheros 
 */
public static final String SEPARADOR = ";";
static final byte NUEVALINEA = '\n';
static final byte RETORNO = '\r';



/**
 * Graba cada elemento del vector como una linea del fichero
 */
public static void openFileAndSaveBasicVectorOfLines(String nombre_fichero,Vector vector_bd)
{

  OutputStream salida = null;
  String linea;
  
  try {
  	FileOutputStream fos = new FileOutputStream(nombre_fichero);
	salida = new BufferedOutputStream(fos);
	// Every element must be a String; anything else throws ClassCastException, which is not caught
	// here, but the file is still closed. Lines end with '\n' only, and getBytes uses the platform
	// default charset.
	for(int i=0;i<vector_bd.size();i++){
		linea = (String) vector_bd.elementAt(i);
		byte b[]=linea.getBytes();
		salida.write(b);
		salida.write(NUEVALINEA);
		System.out.println("LINEA_>"+linea);
	}
	salida.close(); 
	System.out.println("Saved "+nombre_fichero);

   } catch (IOException e){
	System.out.println(e);
   } finally {
	try { if (salida != null) salida.close(); } catch (IOException e) {}
   }
  
    
}

/**
 * Devolver el vector con la info del fichero
 * @param nombre_fichero
 * @return El vector con todas las lineas del fichero
 */
public static Vector openFileAndGetBasicVectorOfLines(String nombre_fichero)
{
  FileInputStream entrada = null;
  BufferedInputStream bufentrada=null;
  Vector vector_bd = null;

  try {
	entrada = new FileInputStream(nombre_fichero);
	bufentrada = new BufferedInputStream(entrada);
	// available() is taken as the file size. Any failure, such as a missing file, gives an empty
	// vector, never null.
	vector_bd = openFileAndGetBasicVectorOfLines( bufentrada , entrada.available());
  }catch(Exception e){
  	vector_bd = new Vector();
  }
  return vector_bd;
}


/**
 * Lee los bytes disponibles del stream y los separa en lineas
 * @param bufentrada
 * @param disponibles
 * @return El vector con las lineas leidas
 */
public static Vector openFileAndGetBasicVectorOfLines(InputStream bufentrada, int disponibles)
{
  Vector vector_bd = new Vector();
  StringTokenizer st ;
  String linea;
  try {
    
	byte buffer[] = new byte[disponibles];
	// A single read: only the bytes it returns are split. At end of stream it returns -1, the
	// String constructor throws, and the vector stays empty.
	int leidos = bufentrada.read(buffer); 
	bufentrada.close();

	// The extra "\n" makes sure the last line is terminated: "a\nb" gives ["a","b"], while
	// "a\nb\n" gives ["a","b",""]. A '\r' from CRLF files stays at the end of each line.
	String bufferLista = (new String(buffer,0,leidos)+"\n");
	
	st = new StringTokenizer(bufferLista,"\n");
	int inicio = 0;
	int fin = 0;
    System.out.println("CONTROL RW 3 "+bufferLista.length());
	System.out.println("CONTROL RW 4 "+st.hasMoreElements());
	if((bufferLista.length()>0))
	{ 
	   fin = bufferLista.indexOf("\n");inicio=0;
       System.out.print("INDEX = "+fin);
	   while(fin<bufferLista.length())
	   {
	  	  linea = bufferLista.substring(inicio,fin);
		  vector_bd.addElement(linea);
		  inicio = fin+1;
		  fin = bufferLista.indexOf("\n",inicio);
	  }
	  System.out.println("INDEX v= "+vector_bd.size());
	  return vector_bd;
	}
	 
  } catch (IOException e){
  } catch (Exception e){  }
  
  System.out.println("SIZE VECTOR "+vector_bd.size());
  return vector_bd;
}

}
