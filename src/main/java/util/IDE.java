package util;

import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The IDE window: one terminal area that shows what the interpreter writes, after which the user
 * types each query.
 */
public class IDE extends Frame {

    private TextArea area = new TextArea();
    private InterpreterProcess interpreter;
    private int lastCaretPosition;  //Where the interpreter's last output ends

    public void setLastCaretPosition(int position) {
	lastCaretPosition = position;
    }

    public IDE() {
	super("IDE " + Version.getFullVersion());
	add(area);
	setSize(640, 480);
	area.addKeyListener(new KeyAdapter() {
		public void keyPressed(KeyEvent e) {
		    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			e.consume();
			area.append("\n");
			String text = area.getText();
			interpreter.send(text.substring(lastCaretPosition));
			lastCaretPosition = text.length();
		    }
		}
	    });
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    interpreter.destroy();
		    dispose();
		}
	    });
	interpreter = new InterpreterProcess(this, area, area);
    }

    public static void main(String[] args) {
	new IDE().setVisible(true);
    }
}
