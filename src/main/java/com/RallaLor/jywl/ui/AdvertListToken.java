/*
 * Gives Gson the full generic type, an ArrayList of AdvertVo, so the splash screen can parse its
 * advert JSON array.
 */
package com.RallaLor.jywl.ui;

import com.RallaLor.jywl.obj.AdvertVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AdvertListToken extends TypeToken<ArrayList<AdvertVo>> {
    final SplashActivity activity;
    AdvertListToken(SplashActivity activity) {
        this.activity=activity;
    }
}
