/*
 * Runs the IDE window against a live interpreter process and checks its text area. Each test opens
 * a fresh window and ends by sending it a closing event. It waits for expected output by polling,
 * and types a query by appending it and dispatching an Enter key press.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.TextArea;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class IDETest {

    private IDE ide;
    private TextArea area;

    @Before
    public void open() {
	ide = new IDE();
	ide.setVisible(true);
	// The constructor adds only the text area, so it is component zero.
	area = (TextArea) ide.getComponent(0);
    }

    @After
    public void close() {
	ide.dispatchEvent(new WindowEvent(ide, WindowEvent.WINDOW_CLOSING));
    }

    private void waitFor(String text) throws InterruptedException {
	// Polls up to 300 times at 100 ms, about 30 seconds, then fails with the whole text as its
	// message.
	for (int i = 0; i < 300 && !area.getText().contains(text); i++) {
	    Thread.sleep(100);
	}
	assertTrue(area.getText(), area.getText().contains(text));
    }

    private void type(String query) throws InterruptedException {
	Thread.sleep(500);  //Lets the prompt's last output land first
	area.append(query);
	// The IDE listens for key presses, so this one event sends the query.
	area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
    }

    @Test
    public void showsTheGreeting() throws Exception {
	waitFor("Welcome");
    }

    @Test
    public void answersQueriesInARow() throws Exception {
	waitFor("jshell>");
	type("1+2");
	waitFor("$1 ==> 3");
	type("6*7");
	waitFor("$2 ==> 42");
    }

    @Test
    public void showsStandardError() throws Exception {
	waitFor("jshell>");
	type("System.err.println(\"std\" + \"err\")");
	waitFor("stderr");
    }

    @Test
    public void closingEndsTheInterpreter() throws Exception {
	waitFor("jshell>");
	close();
	// Gives the child process up to about 10 seconds to exit.
	for (int i = 0; i < 100 && ProcessHandle.current().children().count() > 0; i++) {
	    Thread.sleep(100);
	}
	assertEquals(0, ProcessHandle.current().children().count());
	assertTrue(!ide.isDisplayable());
    }

    @Test
    public void printsTheVersion() {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	PrintStream old = System.out;
	System.setOut(new PrintStream(out));
	Version.main(new String[0]);
	// Restores standard output before asserting, so a failure still prints normally.
	System.setOut(old);
	assertTrue(out.toString().startsWith("Version: 1.2 (Build 53)"));
    }
}
