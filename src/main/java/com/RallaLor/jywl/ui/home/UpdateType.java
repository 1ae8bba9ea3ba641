/*
 * Gson type token for UpdateVo, used to parse the update-check reply.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.obj.UpdateVo;
import com.google.gson.reflect.TypeToken;

class UpdateType extends TypeToken<UpdateVo> {
    final HomeFragment fragment;

    UpdateType(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
