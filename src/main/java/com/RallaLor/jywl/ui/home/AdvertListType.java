/*
 * Gson type token carrying ArrayList<AdvertVo>, so HomeFragment can parse the advert response into
 * a typed list.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.obj.AdvertVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AdvertListType extends TypeToken<ArrayList<AdvertVo>> {
    final HomeFragment fragment;

    AdvertListType(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
