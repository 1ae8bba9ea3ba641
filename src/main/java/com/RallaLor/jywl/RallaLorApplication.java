package com.RallaLor.jywl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: its context for code without one, the logged-in user's id and the open screens.
 */
public class RallaLorApplication extends Application {
    /** The logged-in user's id; the chat socket connects with it. */
    public static String userId;
    /** True while the chat screen is open. */
    public static boolean i;
    public static int statusBarHeight;
    public static List<Activity> activities = new ArrayList<>();
    private static RallaLorApplication context;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static Context getContext() {
        return context;
    }

    /** The video cache's proxy, one for the app. */
    public static HttpProxyCacheServer getProxy(Context context) {
        RallaLorApplication app = (RallaLorApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
