/*
 * Tests the résumé screens under Robolectric against the test server, using the JobsBase helpers
 * for users, seeded résumés, pickers and started screens. resumes() opens the list from the jobs
 * tab and waits for the seeded 李女士 row; search() then types a name and fires the keyboard's search
 * action. Paid viewing is checked end to end: points are taken on the server before the contact
 * shows. With no points, the recharge stops at the WeChat pay request, leaving the order unpaid
 * and no screen opened. The attachment test compares the downloaded file with the server's bytes.
 */
package com.RallaLor.jywl.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.curriculumvitae.CurriculumVitaeDetailsActivity;
import com.RallaLor.jywl.ui.curriculumvitae.CurriculumVitaeListActivity;
import com.RallaLor.jywl.ui.curriculumvitae.CurriculumVitaePublishActivity;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.login.LoginActivity;
import com.RallaLor.jywl.ui.other.X5webViewActivity;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

/** Résumés: the list with filters and search, publishing mine, paid viewing of a contact, the attached file. */
public class ResumeTest extends JobsBase {

    /** The résumé list from the jobs tab, searched for this name. */
    private static CurriculumVitaeListActivity search(String name) {
        // Types the name in the title field, then fires IME_ACTION_SEARCH as the keyboard's search
        // key would.
        CurriculumVitaeListActivity list = resumes();
        type(list, R.id.action_title, name);
        ((TextView) list.findViewById(R.id.action_title)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The seeded 李女士 row disappearing shows the list now holds search results rather than the
        // full list.
        waitFor("the résumé of " + name, () -> listShows(list, R.id.lv_list, name) && !listShows(list, R.id.lv_list, "李女士"));
        return list;
    }

    private static CurriculumVitaeListActivity resumes() {
        MainActivity main = jobsTab();
        tapText(main, "人才简历");
        CurriculumVitaeListActivity list = next(main, CurriculumVitaeListActivity.class);
        // 李女士 is a seeded résumé, used as the sign that the list has loaded.
        waitFor("the résumés", () -> listShows(list, R.id.lv_list, "李女士"));
        return list;
    }

    @Test
    public void resumeListFiltersAndPublishesMineWhichSearchFinds() {
        String me = freshUser("0");
        String name = "王" + me;
        CurriculumVitaeListActivity list = resumes();
        // The 客服 filter keeps 李女士 and hides 张师傅.
        pick(list, R.id.ll_tab2, "客服");
        waitFor("the 客服 résumés", () -> listShows(list, R.id.lv_list, "李女士") && !listShows(list, R.id.lv_list, "张师傅"));

        click(list, R.id.tv_curriculumPublish);
        CurriculumVitaePublishActivity publish = next(list, CurriculumVitaePublishActivity.class);
        type(publish, R.id.et_name, name);
        type(publish, R.id.et_mobile, "1360000" + me);
        pick(publish, R.id.ll_type, "客服");
        pick(publish, R.id.ll_area, "开发区");
        pick(publish, R.id.ll_money, "5000-8000");
        pick(publish, R.id.ll_education, "大专");
        // tv_addWork adds a blank work row, whose first child then gets the company name.
        click(publish, R.id.tv_addWork);
        ViewGroup work = publish.findViewById(R.id.lv_work);
        ((EditText) work.getChildAt(0).findViewById(R.id.et_company)).setText("某物流公司");
        click(publish, R.id.tv_save);
        waitFor("the résumé saved", publish::isFinishing);
        // Hands the publish screen's result back, so the list reloads with the new résumé.
        returnResult(list, publish);
        waitFor("mine among the 客服 résumés", () -> listShows(list, R.id.lv_list, name));

        JsonObject saved = rows("resumes").stream().filter(r -> r.get("user_id").getAsString().equals(me)).findFirst().get();
        // The picks are stored as ids, 客服 as type_id 2 and 开发区 as city_id 3, while education is
        // kept as text.
        assertEquals("2", saved.get("type_id").getAsString());
        assertEquals("3", saved.get("city_id").getAsString());
        assertEquals("大专", saved.get("education").getAsString());
        assertEquals("某物流公司", saved.getAsJsonArray("work_content").get(0).getAsJsonObject().get("company_name").getAsString());

        // Searches as user 1, so the résumé is found by someone other than its owner.
        loginAs("13800000001");
        search(name);
    }

    @Test
    public void viewingAResumeCostsPointsThenShowsTheContact() {
        String owner = freshUser("0");
        String name = "赵" + owner;
        // The owner has no points; the viewer below starts with 50.
        resume(owner, name, "13912340000");
        String viewer = freshUser("50");
        CurriculumVitaeListActivity list = search(name);
        row(list, R.id.lv_list, name).findViewById(R.id.ll_item).performClick();
        // Clicking the row asks for 10 points; confirming opens the details, and the server score
        // goes from 50 to 40.
        waitFor("the cost", () -> dialogTexts().contains("查看简历需要扣10个积分"));
        tapInDialog("确定");
        CurriculumVitaeDetailsActivity details = opened(list, CurriculumVitaeDetailsActivity.class);
        waitFor("the contact", () -> texts(details).contains("13912340000"));
        assertEquals("40", server.state().user(viewer).get("score").getAsString());
    }

    @Test
    public void withoutPointsTheUnpaidRechargeLeavesTheContactClosed() {
        String owner = freshUser("0");
        String name = "钱" + owner;
        resume(owner, name, "13912345678");
        String viewer = freshUser("0");
        // Cleared so the wait below sees only the request this test causes.
        IWXAPI.lastReq = null;
        CurriculumVitaeListActivity list = search(name);
        row(list, R.id.lv_list, name).findViewById(R.id.ll_item).performClick();
        waitFor("the hint", () -> dialogTexts().contains("积分不足，请充值"));
        tapInDialog("确定");
        waitFor("the recharge amounts", () -> dialogTexts().contains("100积分"));
        // The amount and then the confirm button are tapped in successive dialogs.
        tapInDialog("100积分");
        tapInDialog("确认充值");
        waitFor("the WeChat pay request", () -> IWXAPI.lastReq != null);

        JsonObject order = rows("recharges").stream().filter(o -> o.get("user_id").getAsString().equals(viewer)).findFirst().get();
        // The WeChat prepay id is wx followed by the server's order number.
        assertEquals("wx" + order.get("order_sn").getAsString(), IWXAPI.lastReq.prepayId);
        // Nothing pays the order, so it stays unpaid, the score stays 0, no details screen opens
        // and no view is recorded.
        assertEquals(0, order.get("is_payed").getAsInt());
        assertEquals("0", server.state().user(viewer).get("score").getAsString());
        assertFalse(opensScreen(list));
        assertFalse(rows("resume_views").stream().anyMatch(v -> v.get("user_id").getAsString().equals(viewer)));
    }

    @Test
    public void theAttachedResumeFileDownloadsAndOpens() throws Exception {
        String owner = freshUser("0");
        String name = "孙" + owner;
        JsonObject r = resume(owner, name, "13912341111");
        // Sets the attachment fields on the seeded résumé: a path on the server and the name the
        // download should take.
        r.addProperty("annex", "files/sample.png");
        r.addProperty("annex_name", "cv" + owner + ".png");
        CurriculumVitaeListActivity list = search(name);
        row(list, R.id.lv_list, name).findViewById(R.id.ll_item).performClick();
        CurriculumVitaeDetailsActivity details = opened(list, CurriculumVitaeDetailsActivity.class);
        waitFor("the attachment", () -> details.findViewById(R.id.tv_annexName).getVisibility() == View.VISIBLE);
        click(details, R.id.tv_annexName);
        // The download ends by starting a screen, which is checked below to be the web view.
        waitFor("the downloaded file opened", () -> opensScreen(details));
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(X5webViewActivity.class.getName(), open.getComponent().getClassName());
        // The file path comes as url in the data map of the started intent.
        File file = new File((String) ((HashMap<?, ?>) open.getSerializableExtra("data")).get("url"));
        assertEquals("cv" + owner + ".png", file.getName());
        // The downloaded bytes must equal the server's sample.png.
        assertArrayEquals(server.state().file("sample.png"), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void anExpiredSessionOpensLogin() {
        freshUser("0");
        // Replaces the stored token, so clicking a résumé ends at the login screen.
        SharedPrefUtils.putString(RuntimeEnvironment.getApplication(), "RallaLor_tokenApp", "expired");
        CurriculumVitaeListActivity list = resumes();
        row(list, R.id.lv_list, "李女士").findViewById(R.id.ll_item).performClick();
        opened(list, LoginActivity.class);
    }
}
