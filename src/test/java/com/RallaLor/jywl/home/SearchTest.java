/*
 * Tests for the home tab's combined search screen, which has one pager page per result kind and a
 * filter popup whose grid columns choose the kind or category. Each test writes its own rows into
 * server tables through seed, keyed by a nanoTime-based keyword so that only those rows can match.
 * It then opens the search from MainActivity, optionally picks filters, types a keyword and waits
 * for the matching page to fill. openSearch must run before pickFilter, because pickFilter reads
 * the popup that openSearch waits to be showing. The paging checks assume a first page of 15 rows,
 * so 16 seeded rows produce exactly one more page.
 */
package com.RallaLor.jywl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.RallaLor.jywl.AppTest;
import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.CommonSearchActivity;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.home.searchview.AdvertisesListView;
import com.RallaLor.jywl.ui.home.searchview.HouseListView;
import com.RallaLor.jywl.ui.home.searchview.StickListView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * The unified search from the home tab: posts, houses and job ads stored on the server, the filter popup, clear,
 * refresh, load more and opening a result.
 */
public class SearchTest extends AppTest {

    /**
     * Builds one row for the named table with a fresh id, HomeTest's author as owner and status 1,
     * then applies kv as alternating key/value pairs. For example, seed("jobs", "position_name",
     * "x", "address", "y") sets position_name=x and address=y. Pairs come after the defaults and
     * can overwrite them. An odd-length kv throws ArrayIndexOutOfBoundsException at kv[i + 1].
     */
    private static void seed(String table, String... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(System.nanoTime()));
        o.addProperty("user_id", HomeTest.author());
        o.addProperty("status", "1");
        // old, so that it comes last in the lists of other screens
        o.addProperty("create_time", "2000-01-01 00:00:00");
        o.addProperty("refresh_time", "2000-01-01 00:00:00");
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        // img is added after the pairs, so it is always an empty array even if a pair named img
        // was given.
        o.add("img", new JsonArray());
        server.state().table(table).add(o);
    }

    /**
     * Starts MainActivity, taps the search icon and takes the CommonSearchActivity that was
     * started. It returns only once the filter popup is showing, which is the state pickFilter
     * relies on.
     */
    private static CommonSearchActivity openSearch() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.search);
        CommonSearchActivity search = next(main, CommonSearchActivity.class);
        waitFor("the filter popup", () -> search.getPopwindow() != null && search.getPopwindow().isShowing());
        return search;
    }

    /**
     * Only sets the keyword and taps search. Results arrive later, so callers follow this with
     * waitFor or an explicit wait.
     */
    private static void search(CommonSearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        click(search, R.id.ivSearch);
    }

    /** The result list of the given kind (StickListView, HouseListView, AdvertisesListView) in the search pager. */
    private static ViewGroup results(CommonSearchActivity search, Class<?> kind) {
        ViewGroup pager = search.findViewById(R.id.viewPager);
        // Pages are matched by the class of each pager child, not by their position. A kind
        // without a page fails the test instead of returning null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (kind.isInstance(pager.getChildAt(i))) {
                return pager.getChildAt(i).findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    private static void pickFilter(CommonSearchActivity search, int column, int position) {
        // column is the id of one grid inside the popup and position is an item in it. For
        // example, popup_listview2 at position 2 gives the 二手房 house filter.
        GridView grid = search.getPopwindow().getContentView().findViewById(column);
        // performItemClick receives a null view and uses position as the row id. idle() then lets
        // the selection settle before the next search.
        grid.performItemClick(null, position, position);
        idle();
    }

    @Test
    public void searchFindsAPostAHouseAndAJobAdStoredOnTheServer() {
        // The per-run keyword ensures only the three rows seeded here can match, across all three
        // result kinds.
        String key = "寻找" + System.nanoTime();
        seed("sticks", "cate_pid", "9", "cate_id", "91", "title", key + "帖子", "content", key, "platform", "app", "is_hot", "0",
                "read_num", "0");
        seed("houses", "type", "3", "title", key + "房子", "floor_name", "小区", "address", "路", "price", "100", "area", "60");
        seed("jobs", "position_name", key + "职位", "content", "招人", "address", "路", "company_name", "公司");
        CommonSearchActivity search = openSearch();

        // The first search uses the popup's starting choice, under which the post appears on the
        // StickListView page.
        search(search, key);
        waitFor("the post", () -> HomeTest.row(results(search, StickListView.class), key + "帖子") != null);
        HomeTest.row(results(search, StickListView.class), key + "帖子").findViewById(R.id.ll_item).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // start caused by its own click.
        assertEquals("com.RallaLor.jywl.ui.stick.StickDetailsActivity", shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // the second column filters houses: 二手房 is type 3
        pickFilter(search, R.id.popup_listview2, 2);
        // The left label reflects the chosen house kind, confirming the filter took effect before
        // the search runs again.
        assertEquals("二手房", texts(search.findViewById(R.id.tv_lefttext)).get(0));
        search(search, key);
        waitFor("the house", () -> HomeTest.row(results(search, HouseListView.class), key + "房子") != null);
        HomeTest.row(results(search, HouseListView.class), key + "房子").findViewById(R.id.ll_item).performClick();
        idle();
        assertEquals("com.RallaLor.jywl.ui.house.HouseDetailsActivity", shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // Position 0 of the third column switches the search to job ads, which show on the
        // AdvertisesListView page.
        pickFilter(search, R.id.popup_listview3, 0);
        search(search, key);
        waitFor("the job ad", () -> HomeTest.row(results(search, AdvertisesListView.class), key + "职位") != null);
        HomeTest.row(results(search, AdvertisesListView.class), key + "职位").findViewById(R.id.ll_item).performClick();
        idle();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("com.RallaLor.jywl.ui.advertises.AdvertisesDetailsActivity", open.getComponent().getClassName());
    }

    @Test
    public void houseFilterFindsOnlyThatKindOfHouse() {
        String key = "分类" + System.nanoTime();
        // Both houses carry the keyword and differ only in type (2 versus 1), so the filter alone
        // decides which one appears.
        seed("houses", "type", "2", "title", key + "租房", "floor_name", "小区", "address", "路", "price", "100", "area", "60");
        seed("houses", "type", "1", "title", key + "新房", "floor_name", "小区", "address", "路", "price", "100", "area", "60");
        CommonSearchActivity search = openSearch();
        // Position 3 of the house column is expected to select type 2 rentals, whereas position 2
        // selects type 3 in the other tests.
        pickFilter(search, R.id.popup_listview2, 3);
        search(search, key);
        waitFor("the rental", () -> HomeTest.row(results(search, HouseListView.class), key + "租房") != null);
        // This is checked only after the rental has appeared, so the new house's absence cannot be
        // a page that is still loading.
        assertNull(HomeTest.row(results(search, HouseListView.class), key + "新房"));
    }

    @Test
    public void aNewHouseSearchAfterLoadingMoreStartsFromTheFirstPage() {
        // key matches 16 houses and other matches one. Both are unique, so no seeded data from
        // elsewhere can join either result.
        String key = "多页" + System.nanoTime(), other = "单页" + System.nanoTime();
        for (int i = 0; i < 16; i++) {
            seed("houses", "type", "3", "title", key + i, "floor_name", "小区", "address", "路", "price", "100", "area", "60");
        }
        seed("houses", "type", "3", "title", other, "floor_name", "小区", "address", "路", "price", "100", "area", "60");
        CommonSearchActivity search = openSearch();
        pickFilter(search, R.id.popup_listview2, 2);
        search(search, key);
        LRecyclerView list = (LRecyclerView) results(search, HouseListView.class);
        // 15 is the first page's size, so the sixteenth house requires a load-more.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 15);
        // Scrolling to the last loaded row and then reporting an idle scroll state is what makes
        // the list request its next page.
        list.scrollToPosition(14);
        list.onScrollStateChanged(LRecyclerView.SCROLL_STATE_IDLE);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 16);

        // The new keyword must reset paging. If the page number kept the value reached by
        // load-more, the single matching house would not come back as exactly one row.
        search(search, other);
        waitFor("only the new search's house", () -> list.getAdapter().getItemCount() == 1 && HomeTest.row(list, other) != null);
    }

    @Test
    public void postResultsLoadMoreRefreshAndTheKeywordClears() {
        String key = "翻页" + System.nanoTime();
        for (int i = 0; i < 16; i++) {
            seed("sticks", "cate_pid", "9", "cate_id", "91", "title", key + i, "content", key, "platform", "app", "is_hot", "0", "read_num", "0");
        }
        CommonSearchActivity search = openSearch();
        search(search, key);
        LRecyclerView list = (LRecyclerView) results(search, StickListView.class);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(14);
        list.onScrollStateChanged(LRecyclerView.SCROLL_STATE_IDLE);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 16);
        // refresh reloads page one, so the count drops from 16 back to 15.
        list.refresh();
        waitFor("page one again", () -> list.getAdapter().getItemCount() == 15);

        // tv_searchValue is visible while a keyword is set. The clear button must empty the field
        // and hide it again.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_searchValue).getVisibility());
        click(search, R.id.tv_clear);
        assertEquals("", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.tv_searchValue).getVisibility());
    }

    @Test
    public void anEmptyKeywordUnderAllPostsListsNothing() {
        seed("sticks", "cate_pid", "9", "cate_id", "91", "title", "全部" + System.nanoTime(), "content", "全部", "platform", "app", "is_hot", "0", "read_num", "0");
        CommonSearchActivity search = openSearch();
        // Position 0 of the first column is the all-posts choice. With an empty keyword, no rows
        // are expected even though a matching post exists.
        pickFilter(search, R.id.popup_listview, 0);
        search(search, "");
        // There is no row to wait for here, so the test waits for pending server answers and idles
        // before counting. A count of 0 after that means the search really returned nothing.
        answersArrived();
        idle();
        assertEquals(0, ((LRecyclerView) results(search, StickListView.class)).getAdapter().getItemCount());
    }

    @Test
    public void aKeywordNobodyUsedShowsTheEmptyView() {
        CommonSearchActivity search = openSearch();
        search(search, "没有这样的帖子" + System.nanoTime());
        // rl_empty sits in the page around the recycler, not inside it, so the lookup starts from
        // the recycler's parent.
        View page = (View) results(search, StickListView.class).getParent();
        waitFor("the empty view", () -> page.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }
}
