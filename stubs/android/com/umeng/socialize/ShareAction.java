// Stand-in for UMeng share (can't run here): share() reports start and success to the listener on the main thread and keeps the share in lastShare.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    /** The last share made, for tests to read. */
    public static ShareAction lastShare;

    public final Activity activity;
    public SHARE_MEDIA platform;
    public UMShareListener callback;
    public Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public void share() {
        lastShare = this;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStart(platform);
            callback.onResult(platform);
        });
    }
}
