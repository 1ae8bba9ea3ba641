/*
 * Handles taps in the paged category grid on the home screen. It turns the tap position within a
 * grid page into an index in HomeFragment.cateList, then routes on that category's type to a
 * target screen. Type 1 passes the category's contact flag, id and name. Types 5 and 6 send a
 * logged-out user to login first, while type 4 does nothing without a user.
 */
package com.RallaLor.jywl.ui.home;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.obj.CateVo;
import com.RallaLor.jywl.ui.food.FoodHomeActivity;
import com.RallaLor.jywl.ui.house.HousePropertyActivity;
import com.RallaLor.jywl.ui.job.JobRecruitmentActivity;
import com.RallaLor.jywl.ui.login.LoginActivity;
import com.RallaLor.jywl.ui.mine.ShopActivity;
import com.RallaLor.jywl.ui.stick.StickActivity;
import com.RallaLor.jywl.widget.Public_webview;

import java.util.HashMap;

class CateItemClickListener implements OnItemClickListener {
    final HomeFragment fragment;

    CateItemClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (view.getId() == R.id.ll_item) {
            // i is only the index inside one grid page, so the page offset is added. The offset
            // uses the fragment's selectedPage, not the page that owns the adapter. Example:
            // second page selected (1), fourth cell (3), pageSize 10 gives 3 + 1*10 = 13.
            int position = i + (this.fragment.selectedPage * this.fragment.pageSize);
            AppLog.errorFormatted("ssss", Integer.valueOf(position));
            // Types other than 1 to 6 fall to default and are ignored.
            switch (((CateVo) this.fragment.cateList.get(position)).getType()) {
                case 1:
                    HashMap hashMap = new HashMap();
                    hashMap.put("isContact", ((CateVo) this.fragment.cateList.get(position)).is_contact() + "");
                    hashMap.put("id", ((CateVo) this.fragment.cateList.get(position)).getId());
                    hashMap.put("name", ((CateVo) this.fragment.cateList.get(position)).getName());
                    this.fragment.navigateTo(StickActivity.class, hashMap);
                    return;
                case 2:
                    this.fragment.navigateTo(HousePropertyActivity.class);
                    return;
                case 3:
                    this.fragment.navigateTo(JobRecruitmentActivity.class);
                    return;
                case 4:
                    // Without a logged-in user this case returns without opening anything or
                    // redirecting to login.
                    if (this.fragment.getUser() != null) {
                        this.fragment.navigateTo(ShopActivity.class);
                        return;
                    }
                    return;
                case 5:
                    if (this.fragment.getUser() == null) {
                        this.fragment.navigateTo(LoginActivity.class);
                        return;
                    }
                    HashMap hashMap2 = new HashMap();
                    // The trailing + "" turns a null name into the text "null" rather than storing
                    // null.
                    hashMap2.put("titleName", ((CateVo) this.fragment.cateList.get(position)).getName() + "");
                    hashMap2.put("url", ((CateVo) this.fragment.cateList.get(position)).getUrl());
                    hashMap2.put("flag", "1");
                    this.fragment.navigateTo(Public_webview.class, hashMap2);
                    return;
                case 6:
                    if (this.fragment.getUser() == null) {
                        this.fragment.navigateTo(LoginActivity.class);
                        return;
                    } else {
                        this.fragment.navigateTo(FoodHomeActivity.class);
                        return;
                    }
                default:
                    return;
            }
        }
    }
}
