package com.RallaLor.jywl.utils;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

/**
 * Shows an HTML fragment in a text view as styled text; null shows nothing.
 */
public class HtmlTextSetter {

    public static void setHtmlText(Activity activity, TextView textView, String html) {
        textView.setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
