package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.obj.AdvertVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 广告
 */
class ScoreMallAdvertTypeToken extends TypeToken<ArrayList<AdvertVo>> {
    final ScoreMallFragment fragment;

    /**
     * getType on an instance yields ArrayList<AdvertVo>, the type Gson needs to parse the advert
     * data list.
     */
    ScoreMallAdvertTypeToken(ScoreMallFragment fragment){
        this.fragment = fragment;
    }
}
