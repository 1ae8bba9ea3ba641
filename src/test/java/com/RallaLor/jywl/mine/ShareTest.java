/*
 * Covers sharing to WeChat from the invite poster screen and from the share-to-earn list of hot
 * posts. weChatInstalled() registers a package under WeChat's package name with the shadow package
 * manager and grants the storage write permission. Before that call, choosing WeChat only gives a
 * not-installed toast; after it, the share reaches ShareAction. The tests clear ShareAction's
 * static lastShare and then poll it to read the platform and the media.
 */
package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.mine.ShareAppActivity;
import com.RallaLor.jywl.ui.mine.ShareListActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sharing the app's invite poster, and the share-to-earn list of hot posts. */
public class ShareTest extends MineTest {

    private static void weChatInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void invitePosterGoesToAWeChatFriend() {
        loginAs("13800000001");
        MainActivity main = mainOn(MINE);
        click(main, R.id.ll_share);
        ShareAppActivity share = open(main, ShareAppActivity.class);
        // Waits for the invite code text, so the screen's data has arrived before anything is
        // shared.
        waitFor("the invite code", () -> texts(share).contains("100001"));
        click(share, R.id.tv_share);
        tapInDialog(R.id.ll_weixin);
        // Without the package installed, choosing WeChat ends in this toast and no share is
        // recorded.
        assertEquals("您还没安装微信客户端", latestToast());

        weChatInstalled();
        // Cleared right before the second attempt, so a non-null value can only come from this
        // tap.
        ShareAction.lastShare = null;
        click(share, R.id.tv_share);
        tapInDialog(R.id.ll_weixin);
        waitFor("the share", () -> ShareAction.lastShare != null);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.platform);
        // The invite poster is shared as an image, not as a web link.
        assertTrue(ShareAction.lastShare.media instanceof UMImage);
    }

    @Test
    public void hotPostIsSharedToMoments() {
        weChatInstalled();
        // Opens the main screen on tab 0 without logging in, then goes to the hot posts list
        // through iv_red.
        MainActivity main = mainOn(0);
        main.findViewById(R.id.iv_red).performClick();
        ShareListActivity list = open(main, ShareListActivity.class);
        View rows = list.findViewById(R.id.lv_list);
        waitFor("the hot posts", () -> rowWith(rows, "九成新电饭煲转让") != null);
        ShareAction.lastShare = null;
        rowWith(rows, "九成新电饭煲转让").findViewById(R.id.tv_share).performClick();
        // Waits until the list holds the post chosen for sharing before it picks the moments
        // option in the sheet.
        waitFor("the share sheet", () -> list.getStickVo() != null);
        tapInDialog(R.id.ll_circle);
        waitFor("the share", () -> ShareAction.lastShare != null);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.lastShare.platform);
        // The shared web link must carry the chosen post's own share url and its title.
        assertEquals(list.getStickVo().getShare_url(), ((UMWeb) ShareAction.lastShare.media).getUrl());
        assertEquals("九成新电饭煲转让", ((UMWeb) ShareAction.lastShare.media).getTitle());
    }
}
