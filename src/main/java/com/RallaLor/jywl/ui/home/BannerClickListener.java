/*
 * Handles taps on the score-mall ad banner. Without a login token it sends the user to the login
 * screen. Otherwise it opens the tapped advert's location URL in the in-app web view, using the
 * same fixed title and flag as the config reply in ScoreMallFragment.
 */
package com.RallaLor.jywl.ui.home;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.RallaLor.jywl.net.ApiClient;
import com.RallaLor.jywl.obj.AdvertVo;
import com.RallaLor.jywl.ui.login.LoginActivity;
import com.RallaLor.jywl.widget.Public_webview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class BannerClickListener implements BGABanner.Delegate {
    final ScoreMallFragment fragment;
    /**
     * Raw list of AdvertVo in the same order as the banner images, so a banner position indexes it
     * directly.
     */
    final ArrayList adverts;

    BannerClickListener(ScoreMallFragment fragment, ArrayList adverts) {
        this.fragment = fragment;
        this.adverts = adverts;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
        if (!TextUtils.isEmpty(ApiClient.getToken())) {
            // For a logged-in user, an advert with an empty location URL does nothing when tapped.
            if (!TextUtils.isEmpty(((AdvertVo) adverts.get(position)).getLocation_url())) {
                Map<String, String> parma = new HashMap<>();
                parma.put("titleName", "幸运大转盘");
                parma.put("flag", "1");
                parma.put("url", ApiClient.withToken(((AdvertVo) adverts.get(position)).getLocation_url()));
                fragment.navigateTo(Public_webview.class, parma);
            }
        } else {
        fragment.  navigateTo(LoginActivity.class);
        }
    }
}
