/*
 * Tests the job-ad screens under Robolectric against the test server, mostly through JobsBase
 * helpers. jobsTab lands on the jobs tab with the hot job shown, next takes the screen the
 * previous one started, pick chooses a picker option, and rows reads or seeds a server table. Each
 * test drives views, then checks what a list shows or what the server's jobs, companies, collects
 * and follows tables hold. Tests that write make a user with freshUser and put its id into names,
 * so their rows are told apart from other tests'. Sub-screen results reach the publish screen only
 * through returnResult, so each sub-screen is finished before the next step.
 */
package com.RallaLor.jywl.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.im.ChatMessageActivity;
import com.RallaLor.jywl.ui.advertises.AddCompanyActivity;
import com.RallaLor.jywl.ui.advertises.AdvertisesActivity;
import com.RallaLor.jywl.ui.advertises.AdvertisesDetailsActivity;
import com.RallaLor.jywl.ui.advertises.AdvertisesPublishActivity;
import com.RallaLor.jywl.ui.advertises.CompanyActivity;
import com.RallaLor.jywl.ui.advertises.EditSynopsisActivity;
import com.RallaLor.jywl.ui.advertises.SearchAdvertisesActivity;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.job.JobRecruitmentActivity;
import com.RallaLor.jywl.ui.mine.AuthorActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job ads: the jobs tab, the recruitment screen, the list with its filters and search, an ad, publishing one. */
public class JobAdsTest extends JobsBase {

    /** A shown job ad of user 1 in the area and at the time given. */
    private static void job(String position, String cityId, String time) {
        // Adds the job straight to the server's jobs table; the id "j" plus a fresh number keeps
        // each one distinct.
        JsonObject j = new JsonObject();
        j.addProperty("id", "j" + fresh());
        // Every field goes in as a string; position, city and both timestamps come from the
        // arguments.
        for (String[] kv : new String[][]{{"user_id", "1"}, {"type_id", "3"}, {"salary_id", "1"}, {"status", "1"}, {"is_hot", "0"}, {"read_num", "0"},
                {"top_time", ""}, {"position_name", position}, {"city_id", cityId}, {"create_time", time}, {"refresh_time", time}}) {
            j.addProperty(kv[0], kv[1]);
        }
        // The label starts as an empty JSON array.
        j.add("label", new JsonArray());
        rows("jobs").add(j);
    }

    @Test
    public void jobsTabShowsBannerTagsAndTopJobsAndOpensOne() {
        MainActivity main = jobsTab();
        // Waits for both the job-type tags and two banner pages before counting children.
        waitFor("the job types and the banner", () -> texts(main).contains("展开")
                && ((ViewGroup) main.findViewById(R.id.banner)).getChildCount() == 2);
        // Collapsed, the tag area holds 8 children; tapping 展开 grows it to 9 and changes the label
        // to 收起.
        assertEquals(8, ((ViewGroup) main.findViewById(R.id.auto_Layout)).getChildCount());
        tapText(main, "展开");
        assertEquals(9, ((ViewGroup) main.findViewById(R.id.auto_Layout)).getChildCount());
        assertTrue(texts(main).contains("收起"));

        // Opens the hot job through its row's item view.
        row(main, R.id.list_goods, HOT_JOB).findViewById(R.id.ll_item).performClick();
        AdvertisesDetailsActivity details = next(main, AdvertisesDetailsActivity.class);
        waitFor("the job ad", () -> texts(details).contains("负责上门维修家电，有经验优先。"));
    }

    @Test
    public void recruitmentScreenFromTheHomeGridFiltersByJobType() {
        MainActivity main = start(MainActivity.class);
        // The home screen's category grid leads to the recruitment screen.
        waitFor("the category grid", () -> texts(main).contains("招聘求职"));
        tapText(main, "招聘求职");
        JobRecruitmentActivity jobs = next(main, JobRecruitmentActivity.class);
        waitFor("the jobs, types and banner", () -> listShows(jobs, R.id.lv_list, HOT_JOB) && texts(jobs).contains("客服")
                && ((ViewGroup) jobs.findViewById(R.id.banner)).getChildCount() == 1);

        // Tapping 客服 filters the list to that job type, so 电话客服 stays and the hot job goes;
        // tapping it a second time clears the filter.
        tapText(jobs, "客服");
        waitFor("the 客服 jobs", () -> listShows(jobs, R.id.lv_list, "电话客服") && !listShows(jobs, R.id.lv_list, HOT_JOB));
        tapText(jobs, "客服");
        waitFor("all jobs again", () -> listShows(jobs, R.id.lv_list, HOT_JOB));
    }

    @Test
    public void jobAdsListFiltersLoadsMoreRefreshesAndSearches() {
        // Sixteen ads in city 3 whose creation seconds run from 59 for 搬运工1 down to 44 for 搬运工16.
        // The checks below expect 搬运工16, the oldest, to fall on the second page.
        for (int i = 1; i <= 16; i++) job("搬运工" + i, "3", String.format("2001-01-01 00:00:%02d", 60 - i));
        MainActivity main = jobsTab();
        tapText(main, "招聘职位");
        AdvertisesActivity ads = next(main, AdvertisesActivity.class);
        waitFor("the job ads", () -> listShows(ads, R.id.lv_list, "电话客服"));

        // 开发区 selects these city-3 ads and hides 电话客服.
        pick(ads, R.id.ll_tab1, "开发区");
        waitFor("the first page in 开发区", () -> listShows(ads, R.id.lv_list, "搬运工15") && !listShows(ads, R.id.lv_list, "电话客服"));
        assertFalse(listShows(ads, R.id.lv_list, "搬运工16"));
        LRecyclerView list = ads.findViewById(R.id.lv_list);
        // Calls the list's scroll-state callback with the idle state, which loads the next page as
        // a scroll to the end would.
        list.onScrollStateChanged(LRecyclerView.SCROLL_STATE_IDLE);
        waitFor("the next page", () -> listShows(ads, R.id.lv_list, "搬运工16"));
        // refresh reloads the first page, so 搬运工16 drops out again while 搬运工1 stays.
        list.refresh();
        waitFor("the first page again", () -> !listShows(ads, R.id.lv_list, "搬运工16") && listShows(ads, R.id.lv_list, "搬运工1"));

        // The title bar opens the search screen.
        click(ads, R.id.action_title);
        SearchAdvertisesActivity search = next(ads, SearchAdvertisesActivity.class);
        type(search, R.id.et_search, "客服");
        click(search, R.id.ivSearch);
        // Searching for 客服 finds 电话客服 and leaves out the hot job.
        waitFor("the found job", () -> listShows(search, R.id.lv_list, "电话客服") && !listShows(search, R.id.lv_list, HOT_JOB));
        row(search, R.id.lv_list, "电话客服").findViewById(R.id.ll_item).performClick();
        AdvertisesDetailsActivity details = next(search, AdvertisesDetailsActivity.class);
        waitFor("the job ad", () -> texts(details).contains("接听客户来电，登记服务需求。"));
    }

    @Test
    public void jobAdIsCollectedFollowedCalledAndShowsItsCompany() {
        // A new logged-in user with no points, so the collect and follow rows can be found by its
        // id.
        String me = freshUser("0");
        // Granting CALL_PHONE lets the call button start ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = jobsTab();
        row(main, R.id.list_goods, HOT_JOB).findViewById(R.id.ll_item).performClick();
        AdvertisesDetailsActivity details = next(main, AdvertisesDetailsActivity.class);
        waitFor("the job ad", () -> texts(details).contains("邢台好邻居家政服务有限公司"));

        click(details, R.id.ll_collect);
        waitFor("the collect", () -> details.findViewById(R.id.ll_collect).isSelected());
        // The hot job's id is 1, so the collect row carries rid "1".
        assertTrue(rows("collects").stream().anyMatch(c -> c.get("user_id").getAsString().equals(me) && c.get("rid").getAsString().equals("1")));
        click(details, R.id.tv_follow);
        waitFor("the follow", () -> rows("follows").stream().anyMatch(f -> f.get("user_id").getAsString().equals(me)));
        click(details, R.id.ll_call);
        // peekNextStartedActivity leaves the intent queued, so the poll can repeat;
        // getNextStartedActivity below takes it off.
        waitFor("the call", () -> {
            Intent call = shadowOf(details).peekNextStartedActivity();
            return call != null && Intent.ACTION_CALL.equals(call.getAction());
        });
        // The number dialled is the ad owner's mobile, user 1's login number.
        assertEquals("tel:13800000001", shadowOf(details).getNextStartedActivity().getDataString());

        // Each getNextStartedActivity consumes its intent, so every assertion reads the intent of
        // the click just before it.
        click(details, R.id.ll_hxsend);
        assertEquals(ChatMessageActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        click(details, R.id.tv_userName);
        assertEquals(AuthorActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        click(details, R.id.ll_company);
        CompanyActivity company = next(details, CompanyActivity.class);
        // The company screen lists the company's jobs, 电话客服 among them.
        waitFor("the company's jobs", () -> listShows(company, R.id.lv_list, "电话客服"));
    }

    @Test
    public void publishingAJobAdRegistersTheCompanyAndOthersFindIt() {
        String me = freshUser("0");
        // Both names carry the user's id, so the later filtered list and detail check find only
        // this ad.
        String company = "新业保洁" + me, position = "保洁员" + me;
        MainActivity main = jobsTab();
        tapText(main, "招聘职位");
        AdvertisesActivity ads = next(main, AdvertisesActivity.class);
        tapText(ads, "发布招聘");
        AdvertisesPublishActivity publish = next(ads, AdvertisesPublishActivity.class);

        click(publish, R.id.ll_company);
        // The company must be added before the ad can be saved, as the last test shows.
        AddCompanyActivity add = next(publish, AddCompanyActivity.class);
        type(add, R.id.et_companyName, company);
        pick(add, R.id.ll_nature, "民营");
        pick(add, R.id.ll_num, "20人以下");
        type(add, R.id.et_contactPhone, "13600009999");
        click(add, R.id.tv_save);
        // The company screen finishes once the company is saved; returnResult then hands its
        // result to the publish screen, which shows the name.
        waitFor("the company saved", add::isFinishing);
        returnResult(publish, add);
        assertEquals(company, text(publish, R.id.tv_company));

        // Each field is set through its picker, and pick waits for the screen's tags first.
        pick(publish, R.id.ll_typeName, "技工");
        pick(publish, R.id.ll_education, "大专");
        pick(publish, R.id.ll_experience, "1-3年");
        pick(publish, R.id.ll_salary, "3000-5000");
        pick(publish, R.id.ll_city, "桥西区");
        pick(publish, R.id.ll_time, "全职");
        pick(publish, R.id.ll_age, "18-35岁");
        type(publish, R.id.et_positionName, position);
        type(publish, R.id.et_address, "桥西区新华路2号");
        type(publish, R.id.et_needNum, "2");
        click(publish, R.id.ll_content);
        // The description is written on a separate screen and handed back through returnResult.
        EditSynopsisActivity synopsis = next(publish, EditSynopsisActivity.class);
        type(synopsis, R.id.et_content, "负责写字楼日常保洁。");
        click(synopsis, R.id.tv_save);
        returnResult(publish, synopsis);
        // 包吃住 is a tag option on the publish screen and ends up as the only label.
        tapText(publish, "包吃住");
        click(publish, R.id.tv_save);
        waitFor("the job ad saved", publish::isFinishing);
        // findFirst().get() fails the test with NoSuchElementException if no job carries this
        // position.
        JsonObject job = rows("jobs").stream().filter(j -> position.equals(j.get("position_name").getAsString())).findFirst().get();
        assertEquals(company, job.get("company_name").getAsString());
        // The label is stored as a JSON array of the chosen tags.
        assertEquals("[\"包吃住\"]", job.get("label").toString());
        assertEquals("负责写字楼日常保洁。", job.get("content").getAsString());
        // The company is also saved in the companies table under the publishing user.
        assertEquals(company, rows("companies").stream().filter(c -> c.get("user_id").getAsString().equals(me)).findFirst().get().get("company_name").getAsString());

        // Switches to user 1, so the ad is looked for by another user.
        loginAs("13800000001");
        MainActivity other = jobsTab();
        tapText(other, "招聘职位");
        AdvertisesActivity list = next(other, AdvertisesActivity.class);
        waitFor("the whole list", () -> listShows(list, R.id.lv_list, "电话客服"));
        // Filtering by 技工 keeps the new ad and drops 电话客服.
        pick(list, R.id.ll_tab2, "技工");
        waitFor("the new ad among 技工 jobs", () -> listShows(list, R.id.lv_list, position) && !listShows(list, R.id.lv_list, "电话客服"));
        row(list, R.id.lv_list, position).findViewById(R.id.ll_item).performClick();
        AdvertisesDetailsActivity details = next(list, AdvertisesDetailsActivity.class);
        waitFor("its company", () -> texts(details).contains(company));
    }

    @Test
    public void aJobAdWithoutItsCompanyIsNotSent() {
        freshUser("0");
        MainActivity main = jobsTab();
        tapText(main, "招聘职位");
        AdvertisesActivity ads = next(main, AdvertisesActivity.class);
        tapText(ads, "发布招聘");
        AdvertisesPublishActivity publish = next(ads, AdvertisesPublishActivity.class);
        type(publish, R.id.et_positionName, "厨师");
        // The rows are counted before saving, so an unchanged count shows nothing was sent.
        int before = rows("jobs").size();
        click(publish, R.id.tv_save);
        // Saving without a company shows this toast and leaves the screen open.
        assertEquals("请添加用人单位基本信息", latestToast());
        assertFalse(publish.isFinishing());
        assertEquals(before, rows("jobs").size());
    }

    @Test
    public void publishingWhileLoggedOutOpensLogin() {
        // This test calls neither freshUser nor loginAs before publishing.
        MainActivity main = jobsTab();
        tapText(main, "招聘职位");
        AdvertisesActivity ads = next(main, AdvertisesActivity.class);
        tapText(ads, "发布招聘");
        // next fails unless the publish button started LoginActivity.
        next(ads, com.RallaLor.jywl.ui.login.LoginActivity.class);
    }
}
