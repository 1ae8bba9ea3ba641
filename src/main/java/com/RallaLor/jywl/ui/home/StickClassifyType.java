/*
 * Gson type token for StickClassifyVo, used to parse the paged stick-list reply in HomeFragment.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.obj.StickClassifyVo;
import com.google.gson.reflect.TypeToken;

class StickClassifyType extends TypeToken<StickClassifyVo> {
    final HomeFragment fragment;

    StickClassifyType(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
