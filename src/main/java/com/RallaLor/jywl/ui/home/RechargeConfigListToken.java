/*
 * Gives Gson the runtime type ArrayList<RechargeConfig>, so MineFragment can parse the recharge
 * options into a typed list.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.obj.RechargeConfig;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class RechargeConfigListToken extends TypeToken<ArrayList<RechargeConfig>> {
    final MineFragment owner;

    RechargeConfigListToken(MineFragment fragment) {
        this.owner = fragment;
    }
}
