/*
 * Holds fixed version constants and formats them as a display string; running main prints that
 * string and the stored date.
 */
package util;

public class Version {

    public static final int majorVersion = 1;
    public static final int minorVersion = 2;
    public static final int build = 53;
    public static final String date = "Thu Nov 14 20:41:05  2002";

    public static String getFullVersion () {
	// The leading empty string makes every + a string concatenation rather than integer addition,
	// so the current constants give "1.2 (Build 53)".
	return "" + majorVersion + "." + minorVersion + " (Build " + build + ")";
    }

    public static void main(String[] args) {
	System.out.println("Version: " + getFullVersion());
	System.out.println("Date: " + date);
    }
}
