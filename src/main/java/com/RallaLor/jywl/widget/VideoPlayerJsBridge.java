/*
 * JavaScript bridge for a WebView. Static helpers build a javascript: URL that hooks the
 * fullscreen button of an embedded video player, and the annotated methods receive calls from the
 * page and only log them.
 */
package com.RallaLor.jywl.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class VideoPlayerJsBridge {

    private Context context;

    /**
     * 供HTML使用
     */
    public VideoPlayerJsBridge(Context activity){
        this.context = activity;
    }


    /**
     * 根据资源地址生成监听全屏按钮点击的脚本
     */
    public static String buildPlayerScript(String src){
        // The script adds a click listener to the first element with the matched class, and that
        // listener calls playing() on injectedObject. Unrecognised sources get a bare javascript:
        // URL that does nothing.
        String fullButton = getFullscreenButtonClass(src);
        if(fullButton != null){
            return "javascript:document.getElementsByClassName('"+ getFullscreenButtonClass(src)
            +"')[0].addEventListener('click',function(){injectedObject.playing();return false;});";
        }
        return "javascript:";
    }

    /**
     * 根据资源地址获取全屏按钮
     */
    public static String getFullscreenButtonClass(String src){
        // Substrings are checked in order and the first match wins, so a src containing both letv
        // and qq returns the letv class. A null src throws.
        if (src.contains("letv")) return "hv_ico_screen";
        if (src.contains("youku")) return "x-zoomin" ;
        if (src.contains("bilibili")) return  "icon-widescreen";
        if (src.contains("qq")) return "tvp_fullscreen_button";
        return null;
    }

    @JavascriptInterface
    public void imageClick(String src) {
        Log.e("imageClick","----点击了图片");
        Log.e("src",src);
    }

    @JavascriptInterface
    public void startFunction(){
        Log.e("startFunction","----无参");
    }

    @JavascriptInterface
    public void textClick(String type,String itemPk) {
        // Logging happens only when both arguments are non-null and non-empty.
        if (!TextUtils.isEmpty(type)&&!TextUtils.isEmpty(itemPk)){
            Log.e("textClick","----点击了文字");
            Log.e("type",type);
            Log.e("item_pk",itemPk);
        }
    }

    @JavascriptInterface
    public void startFunction(String pk){
        Log.e("startFunction","----有参"+pk);
    }

}
