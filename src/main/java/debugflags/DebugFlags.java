/*
 * Two mutable static switches; both start false until some code assigns them.
 */
package debugflags;

/**
 * 声明了一些调试标记
 */
public class DebugFlags {

    public static boolean enabled;

    public static boolean verbose;
}
