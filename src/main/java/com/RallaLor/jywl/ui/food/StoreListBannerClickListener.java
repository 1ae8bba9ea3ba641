package com.RallaLor.jywl.ui.food;

import android.view.View;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.RallaLor.jywl.net.ApiClient;
import com.RallaLor.jywl.obj.MealBannerBean;
import com.RallaLor.jywl.widget.Public_webview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 餐厅列表顶部广告点击
class StoreListBannerClickListener implements BGABanner.Delegate {
    final StoreListActivity activity;
    final ArrayList bannerList;

    StoreListBannerClickListener(StoreListActivity activity, ArrayList bannerList) {
        this.activity = activity;
        this.bannerList = bannerList;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("name", "");
        // The web page gets an empty name and flag "1".
        params.put("flag", "1");
        // The URL comes from bannerList by position, not from model, so bannerList must follow the
        // banner's item order. "?token=" plus the current token is appended to a page on the app's own hosts.
        params.put("url", ApiClient.withToken(((MealBannerBean.BannerItem) this.bannerList.get(position)).getUrl()));
        this.activity.gotoActivityWithData(Public_webview.class, params);
    }
}
