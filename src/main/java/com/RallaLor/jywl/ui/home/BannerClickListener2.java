/*
 * Opens the in-app web view when a home banner slide is tapped, using the advert at the same index
 * as the slide. Adverts whose location URL is empty lead nowhere, and the URL is passed through
 * ApiClient.withToken before being handed on with the advert title.
 */
package com.RallaLor.jywl.ui.home;

import android.view.View;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.RallaLor.jywl.net.ApiClient;
import com.RallaLor.jywl.obj.AdvertVo;
import com.RallaLor.jywl.widget.Public_webview;

import java.util.ArrayList;
import java.util.HashMap;

class BannerClickListener2 implements BGABanner.Delegate {
    final HomeFragment owner;
    final ArrayList adverts;

    BannerClickListener2(HomeFragment fragment, ArrayList arrayList) {
        this.owner = fragment;
        this.adverts = arrayList;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
        // The adverts list must line up with the banner slides, because the tap position indexes
        // it directly; a null location URL would throw here.
        if (!((AdvertVo) this.adverts.get(position)).getLocation_url().isEmpty()) {
            AdvertVo advert = (AdvertVo) this.adverts.get(position);
            HashMap<String, String> map = new HashMap();
            map.put("titleName", advert.getTitle());
            map.put("flag", "1");
            map.put("url", ApiClient.withToken(advert.getLocation_url()));
            this.owner.navigateTo(Public_webview.class, map);
        }
    }
}
