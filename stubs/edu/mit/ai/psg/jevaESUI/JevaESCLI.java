// Stand-in for the outside interpreter that InterpreterProcess launches: it hands each query read
// from standard input on to the JDK's own shell, which answers on standard output and error.
package edu.mit.ai.psg.jevaESUI;

import jdk.jshell.tool.JavaShellToolBuilder;

public class JevaESCLI {

    public static void main(String[] args) throws Exception {
	JavaShellToolBuilder.builder().run(args);
    }
}
