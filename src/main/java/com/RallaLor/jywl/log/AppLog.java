/*
 * Static wrappers around android.util.Log that share one global switch and return Log's result, or
 * -1 when nothing was written. Tagged and Throwable variants take an explicit tag and skip null
 * messages. FromClass variants use the given object's simple class name as the tag. Formatted
 * variants treat their first argument as the tag and join the remaining arguments into the
 * message. The remaining ones use a shared default tag.
 */
package com.RallaLor.jywl.log;

import android.util.Log;

public final class AppLog {

    /**
     * Public and mutable: setting it false makes every method return -1 without logging.
     */
    public static boolean enabled = true;

    /**
     * Used as the tag only by infoObject(), info() and error().
     */
    private static String defaultTag = "Log";

    private AppLog() {

    }

    /**
     * Logs obj.toString() under the default tag; a null obj is skipped with -1 instead of being
     * logged as the text null.
     */
    public static int infoObject(Object obj) {
        if (enabled && obj != null) {
            return Log.i(defaultTag, obj.toString());
        }
        return -1;
    }

    /**
     * The field is static, so this changes the tag for every later default-tag call anywhere in
     * the app.
     */
    public static void setDefaultTag(String tag) {
        defaultTag = tag;
    }

    public static int infoTagged(String tag, String msg) {
        if (enabled && msg != null) {
            return Log.i(tag, msg);
        }
        return -1;
    }

    public static int verboseTagged(String tag, String msg) {
        if (enabled && msg != null) {
            return Log.v(tag, msg);
        }
        return -1;
    }

    public static int warnTagged(String tag, String msg) {
        if (enabled && msg != null) {
            return Log.w(tag, msg);
        }
        return -1;
    }

    public static int errorTagged(String tag, String msg) {
        if (enabled && msg != null) {
            return Log.e(tag, msg);
        }
        return -1;
    }

    /**
     * The format string is not applied to the arguments: it is passed as the tag, and the
     * arguments become the message. For example, infoFormatted("T", "a", 1, null) writes tag T
     * with message a1; with no arguments the message is empty.
     */
    public static int infoFormatted(String format, Object... args) {
        int ret = -1;
        if (enabled) {
            ret = Log.i(format, joinArguments(args));
        }
        return ret;
    }

    public static int verboseFormatted(String format, Object... args) {
        int ret = -1;
        if (enabled) {
            ret = Log.v(format, joinArguments(args));
        }
        return ret;
    }

    public static int warnFormatted(String format, Object... args) {
        int ret = -1;
        if (enabled) {
            ret = Log.w(format, joinArguments(args));
        }
        return ret;
    }

    public static int errorFormatted(String format, Object... args) {
        int ret = -1;
        if (enabled) {
            ret = Log.e(format, joinArguments(args));
        }
        return ret;
    }

    /**
     * Passes tr to Log so its stack trace is written after the message; a null msg skips logging
     * even when tr is set.
     */
    public static int infoThrowable(String tag, String msg, Throwable tr) {
        if (enabled && msg != null) {
            return Log.i(tag, msg, tr);
        }
        return -1;
    }

    public static int verboseThrowable(String tag, String msg, Throwable tr) {
        if (enabled && msg != null) {
            return Log.v(tag, msg, tr);
        }
        return -1;
    }

    public static int warnThrowable(String tag, String msg, Throwable tr) {
        if (enabled && msg != null) {
            return Log.w(tag, msg, tr);
        }
        return -1;
    }

    public static int info(String msg) {
        if (enabled && msg != null) {
            return Log.i(defaultTag, msg);
        }
        return -1;
    }

    public static int error(String msg) {
        if (enabled && msg != null) {
            return Log.e(defaultTag, msg);
        }
        return -1;
    }

    public static int errorThrowable(String tag, String msg, Throwable tr) {
        if (enabled && msg != null) {
            return Log.e(tag, msg, tr);
        }
        return -1;
    }

    /**
     * from must be non-null, because its class supplies the tag: an instance of a class named
     * MainActivity tags the line MainActivity. Unlike the Tagged variants, msg has no null check
     * here.
     */
    public static int infoFromClass(Object from, String msg) {
        int ret = -1;
        if (enabled) {
            ret = Log.i(from.getClass().getSimpleName(), msg);
        }
        return ret;
    }

    public static int verboseFromClass(Object from, String msg) {
        int ret = -1;
        if (enabled) {
            ret = Log.v(from.getClass().getSimpleName(), msg);
        }
        return ret;
    }

    public static int warnFromClass(Object from, String msg) {
        int ret = -1;
        if (enabled) {
            ret = Log.w(from.getClass().getSimpleName(), msg);
        }
        return ret;
    }

    public static int debugTagged(String tag, String msg) {
        if (enabled && msg != null) {
            return Log.d(tag, msg);
        }
        return -1;
    }

    public static int errorFromClass(Object from, String msg) {
        int ret = -1;
        if (enabled) {
            ret = Log.e(from.getClass().getSimpleName(), msg);
        }
        return ret;
    }

    public static int debugFormatted(String format, Object... args) {
        int ret = -1;
        if (enabled) {
            ret = Log.d(format, joinArguments(args));
        }
        return ret;
    }

    /**
     * Concatenates each argument's toString() with no separator and skips null elements; a null or
     * empty array yields the empty string.
     */
    private static String joinArguments(Object... args) {
        if (args != null && args.length > 0) {
            StringBuilder total = new StringBuilder();
            for (Object arg : args) {
                if (args != null && arg != null)
                    total.append(arg.toString());
            }
            return total.toString();
        }
        return "";
    }

    public static int debugThrowable(String tag, String msg, Throwable tr) {
        if (enabled && msg != null) {
            return Log.d(tag, msg, tr);
        }
        return -1;
    }

    public static int debugFromClass(Object from, String msg) {
        int ret = -1;
        if (enabled) {
            ret = Log.d(from.getClass().getSimpleName(), msg);
        }
        return ret;
    }
}
