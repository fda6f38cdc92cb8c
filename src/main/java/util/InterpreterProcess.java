package util;

import java.awt.TextArea;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Owns one interpreter child process, started by the constructor, plus two threads that copy its
 * output and error streams into the IDE text areas.
 */
class InterpreterProcess {

    /**
     * Encapsulates the process of the internal interpreter that the IDE
     * communicates with.
     */
        
    private static Runtime rt = Runtime.getRuntime();

    private IDE term;
		
    private InputStream out;  //Standard out of the Interpreter Process
    private InputStream err;  //Standard error of the Interpreter Process
    private OutputStream in;  //Standard in of the Interpreter Process
	
    private TextArea outText; //Standard out of the IDE
    private TextArea errText; //Standard out error of the IDE

    private Process intProcess;  //The process running the Interpreter
	
    private OutputConsumer errConsumer;
    private OutputConsumer outConsumer;  //The classes which are respectively
    //supposed to display the errStream and
    //outStream to the IDE TextArea's.


    class  OutputConsumer implements Runnable {
		
	/**
	 * This is a thread runnable which has a target input stream
	 * and prints the stream to Standard Out or Standard Error of the IDE
	 * UI
	 */
		
	InputStream is;
	TextArea dest;
		
	public void run() {
	    int read = 0;
	    System.err.println("Consumer started: " + is);
	    byte[] buffer = new byte[1024];
	    try {
		// Ends only when the interpreter closes the stream, normally on exit.
		while ((read = is.read(buffer)) != -1) {
		    dest.append(new String(buffer, 0, read));
		    dest.setCaretPosition(dest.getText().length());
		    term.setLastCaretPosition(dest.getCaretPosition());
		}
				
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}

	OutputConsumer(InputStream is, TextArea dest) {
	    this.is = is;
	    this.dest = dest;
	}
    }

    public void send(String querry) {
	/**
	 * Sends the input parameter as a querry to the interpreter
	 */

	System.err.println("Sending: " + querry);
	try {
	    if (in == null) throw new IOException("The interpreter is not running");
	    in.write(querry.getBytes());
	    // Without the flush the query could sit buffered; no newline is added, so callers supply
	    // any terminator.
	    in.flush();
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }

    public void launchInterpreter() {

	/**
	 * This method launches the interpreter which the IDE communicates with
	 */

	try {
	    intProcess = rt.exec("java edu.mit.ai.psg.jevaESUI.JevaESCLI");
	    in = intProcess.getOutputStream();
	    out = intProcess.getInputStream();
	    err = intProcess.getErrorStream();
	    errConsumer = new OutputConsumer(err, errText);
	    outConsumer = new OutputConsumer(out, outText);
	    // Both streams are drained on their own threads so the child never blocks on a full pipe.
	    new Thread(errConsumer).start();
	    new Thread(outConsumer).start();
 
	} catch (IOException e) {
	    e.printStackTrace();

	}

    }

    public void destroy () {
	/**
	 * Get rid of the Interpreter
	 */
	if (intProcess != null) intProcess.destroy();
    }




    public InterpreterProcess(IDE term, TextArea outText, TextArea errText) {
	/**
	 * Constructor
	 */
	this.term = term;
	this.outText = outText;
	this.errText = errText;
	// Must run after outText and errText are set, since the consumers capture those areas when
	// created.
	launchInterpreter();

	
    }

}
