/*
 * Exposes openImage methods to JavaScript in a WebView, so page scripts can pass image URLs to the
 * app. The one-argument form puts the stored URL list and the clicked URL into an Intent as
 * extras, starts an activity with it, then logs each stored URL. The two-argument form only logs
 * the URLs it receives.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class ImageBrowserJsBridge {

    private Context  context;
    private String[] imageUrls;

    /**
     * 供HTML使用
     *
     * @param activity       context
     * @param imageUrls      图片url列表
     */
    public ImageBrowserJsBridge(Context activity, String[] imageUrls){
        this.context = activity;
        this.imageUrls = imageUrls;
    }

    @JavascriptInterface
    public void openImage(String curImageUrl, String[] sss){
        Intent i = new Intent();
        for (int j = 0; j < sss.length; j++) {
            Log.e("图片地址" + j, sss[j].toString());
        }

    }

    public ImageBrowserJsBridge(Context activity) {
        this.context = activity;
    }

    @JavascriptInterface
    public void openImage(String curImageUrl) {
        Intent i = new Intent();
        i.putExtra("imageUrls", imageUrls);
        i.putExtra("curImageUrl", curImageUrl);
        context.startActivity(i);
        for (int j = 0; j < imageUrls.length; j++) {
            Log.e("图片地址" + j, imageUrls[j].toString());
        }
    }

}
