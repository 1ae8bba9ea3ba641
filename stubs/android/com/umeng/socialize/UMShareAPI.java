// Stand-in for UMeng share (can't run here): nothing to restore, save or release, since no share leaves the app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
