// Stand-in for JPush (not served by the registry): no push service here; it only keeps the alias and the resumed flag it is given.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

public class JPushInterface {
    public static String alias;
    public static int aliasSequence;
    public static boolean resumed;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.aliasSequence = sequence;
        JPushInterface.alias = alias;
    }

    public static void onResume(Activity activity) { resumed = true; }
    public static void onPause(Activity activity) { resumed = false; }
}
