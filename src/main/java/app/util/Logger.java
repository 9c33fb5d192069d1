/*
 * Wraps android.util.Log behind one static threshold. Each method returns without logging when
 * logLevel is greater than its own level, so a message at level L is written only when logLevel is
 * at most L. logLevel starts at 0, LEVEL_VERBOSE, so every call logs until setLevel raises it.
 * With setLevel(LEVEL_WARN), debug and info are dropped while warn, error and wtf still log. The
 * third overload of each level builds its text with String.format.
 */
package app.util;

/**
 * 日志封装类.
 */
public class Logger {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_ASSERT = 5;
    
    /**
     * Shared by every method and thread and never clamped, so a negative value logs everything
     * just like 0, and any value above 5 silences even wtf.
     */
    private static int logLevel;
    
    public static void debug(String tag, String message) {
        // Debug passes only for thresholds of 1 or below.
        if (logLevel > LEVEL_DEBUG) {
            return;
        }
        android.util.Log.d(tag, message);
    }
    
    /**
     * Picked over the varargs overload when the third argument is a Throwable, since fixed-arity
     * overloads are resolved first; the throwable's stack trace is written with the message.
     */
    public static void debug(String tag, String message, Throwable throwable) {
        if (logLevel > LEVEL_DEBUG) {
            return;
        }
        android.util.Log.d(tag, message, throwable);
    }
    
    public static void debug(String tag, String format, Object... args) {
        if (logLevel > LEVEL_DEBUG) {
            return;
        }
        // Formats only when arguments are given, so a message with a literal % and an empty array
        // is logged as is; a bad pattern with arguments throws IllegalFormatException, and an
        // explicit null array throws NullPointerException at args.length.
        String message = args.length > 0 ? String.format(format, args) : format;
        android.util.Log.d(tag, message);
    }
    
    public static void error(String tag, String message) {
        // Error passes for thresholds 0 through 4.
        if (logLevel > LEVEL_ERROR) {
            return;
        }
        android.util.Log.e(tag, message);
    }
    
    public static void error(String tag, String message, Throwable throwable) {
        if (logLevel > LEVEL_ERROR) {
            return;
        }
        android.util.Log.e(tag, message, throwable);
    }
    
    public static void error(String tag, String format, Object... args) {
        if (logLevel > LEVEL_ERROR) {
            return;
        }
        String message = args.length > 0 ? String.format(format, args) : format;
        android.util.Log.e(tag, message);
    }
    
    public static void wtf(String tag, String message) {
        // LEVEL_ASSERT is the highest constant, so wtf is dropped only by a threshold above 5.
        if (logLevel > LEVEL_ASSERT) {
            return;
        }
        android.util.Log.wtf(tag, message);
    }
    
    public static void wtf(String tag, String message, Throwable throwable) {
        if (logLevel > LEVEL_ASSERT) {
            return;
        }
        android.util.Log.wtf(tag, message, throwable);
    }
    
    public static void wtf(String tag, String format, Object... args) {
        if (logLevel > LEVEL_ASSERT) {
            return;
        }
        String message = args.length > 0 ? String.format(format, args) : format;
        android.util.Log.wtf(tag, message);
    }
    
    public static void info(String tag, String message) {
        // Info passes for thresholds 0 through 2.
        if (logLevel > LEVEL_INFO) {
            return;
        }
        android.util.Log.i(tag, message);
    }
    
    public static void info(String tag, String message, Throwable throwable) {
        if (logLevel > LEVEL_INFO) {
            return;
        }
        android.util.Log.i(tag, message, throwable);
    }
    
    public static void info(String tag, String format, Object... args) {
        if (logLevel > LEVEL_INFO) {
            return;
        }
        String message = args.length > 0 ? String.format(format, args) : format;
        android.util.Log.i(tag, message);
    }
    
    /**
     * Takes effect for every later call; for example, setLevel(LEVEL_ERROR) leaves only error and
     * wtf output.
     */
    public static void setLevel(int level) {
        logLevel = level;
    }
    
    public static void verbose(String tag, String message) {
        // Verbose is the lowest level, so only a threshold of 0 or below lets it through.
        if (logLevel > LEVEL_VERBOSE) {
            return;
        }
        android.util.Log.v(tag, message);
    }
    
    public static void verbose(String tag, String message, Throwable throwable) {
        if (logLevel > LEVEL_VERBOSE) {
            return;
        }
        android.util.Log.v(tag, message, throwable);
    }
    
    public static void verbose(String tag, String format, Object... args) {
        if (logLevel > LEVEL_VERBOSE) {
            return;
        }
        String message = args.length > 0 ? String.format(format, args) : format;
        android.util.Log.v(tag, message);
    }
    
    public static void warn(String tag, String message) {
        // Warn passes for thresholds 0 through 3.
        if (logLevel > LEVEL_WARN) {
            return;
        }
        android.util.Log.w(tag, message);
    }
    
    public static void warn(String tag, String message, Throwable throwable) {
        if (logLevel > LEVEL_WARN) {
            return;
        }
        android.util.Log.w(tag, message, throwable);
    }
    
    public static void warn(String tag, String format, Object... args) {
        if (logLevel > LEVEL_WARN) {
            return;
        }
        String message = args.length > 0 ? String.format(format, args) : format;
        android.util.Log.w(tag, message);
    }
}
