/*
 * Appends messages to a log file, one per line, flushing after each, and can also echo them to the
 * console. Only the two-argument constructor opens the writer; if the file cannot be opened, or
 * the default constructor is used, messages only reach the console.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

class Logger {

  public String logFile = "logvirtu.txt";
  public boolean echoLogToConsole = true;

  public BufferedWriter writer = null;

  public Logger() {

  }

  public Logger(String fname, boolean echo) {
    logFile = fname;
    echoLogToConsole = echo; // if echoLogToConsole is true, output will be sent to system console as well as to the specified file
    try {
      writer = new BufferedWriter(new FileWriter(fname, true));
    } catch (IOException e) {
     }
  }

  void logMsg(String msg) {
    if (writer != null) {
      try {
        writer.write(msg);
        writer.newLine();
        writer.flush();
      } catch (IOException err) {}
    }
    if (echoLogToConsole)
      System.out.println(msg);
  }

  public synchronized void log(String msg) {
    // Plain entries get a leading space, while datedLog prefixes the current date.
    logMsg(" " + msg);
  }

  public synchronized void datedLog(String msg) {
    logMsg((new Date()).toString() + " " + msg);
  }

}
