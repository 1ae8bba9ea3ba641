// Stand-in for zxing-android-embedded's scan integrator (can't run here): starts the app's scan activity for a result and reads that result back.
package com.google.zxing.d.a;

import android.app.Activity;
import android.content.Intent;

public class a_2 {
    public static final int REQUEST_CODE = 0x0000c0de;

    private final Activity activity;
    private Class<?> captureActivity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** Orientation locked (nothing to lock here). */
    public a_2 b(boolean locked) {
        return this;
    }

    /** The activity that scans. */
    public a_2 a(Class<?> captureActivity) {
        this.captureActivity = captureActivity;
        return this;
    }

    /** Starts the scan. */
    public void e() {
        activity.startActivityForResult(new Intent(activity, captureActivity), REQUEST_CODE);
    }

    /** The scan result for this request code, or null when the result is not a scan's. */
    public static b_2 a(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        return new b_2(resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra("SCAN_RESULT") : null);
    }
}
