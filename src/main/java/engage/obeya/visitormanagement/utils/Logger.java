/*
 * Logging facade whose v, d and e methods accept a tag and message and discard both.
 */
package engage.obeya.visitormanagement.utils;

public class Logger {
    public static void v(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }
}
