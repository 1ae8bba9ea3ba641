// Stand-in for AndroidX ContextCompat (not served by the registry): forwards to the framework's Context calls.
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ContextCompat {
    public static final int RECEIVER_NOT_EXPORTED = Context.RECEIVER_NOT_EXPORTED;

    public static int getColor(Context context, int id) { return context.getColor(id); }
    public static int checkSelfPermission(Context context, String permission) { return context.checkSelfPermission(permission); }
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }
}
