// Stand-in for Tencent X5 (can't run here): the settings type, only held in a field by the app.
package com.tencent.smtt.sdk;

public abstract class WebSettings {
}
