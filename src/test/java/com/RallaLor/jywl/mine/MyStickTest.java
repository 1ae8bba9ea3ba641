/*
 * Copies a seeded post or house under a new title, which the tests expect user 1 to own, then
 * opens my posts from the mine tab and uses that row in the matching pager page. A post row asks
 * for the post details, bumps its refresh time and is deleted after the dialog is confirmed. A
 * house row is deleted the same way, and its delete tap is also expected to add a collects row of
 * type 2 for that house.
 */
package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.mine.MyStickActivity;
import com.RallaLor.jywl.ui.stick.StickDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** My posts, houses and job ads in three tabs: open, bump and delete an own item. */
public class MyStickTest extends MineTest {

    @Test
    public void ownPostIsOpenedBumpedAndDeleted() {
        // A suffix from the clock makes the title unique to this run, so rowWith and the deletion
        // check match only the copy and never the seeded post.
        String title = "旧书转让" + System.nanoTime() % 10000;
        // copyRow returns the very object it put in the server table, so the refresh_time set here
        // can be reread after the bump to see the server's change.
        JsonObject post = copyRow("sticks", "1", "title", title, "refresh_time", "2024-01-01 00:00:00");
        loginAs("13800000001");
        MainActivity main = mainOn(MINE);
        click(main, R.id.ll_mystick);
        MyStickActivity mine = open(main, MyStickActivity.class);
        // The posts tab is expected to be selected when the screen opens, so no tab tap is needed
        // before reading the posts page.
        assertTrue(mine.findViewById(R.id.tv_tab1).isSelected());
        View list = listOn(mine, com.RallaLor.jywl.ui.mine.listview.StickListView.class);
        waitFor("my posts", () -> rowWith(list, title) != null);

        rowWith(list, title).findViewById(R.id.ll_item).performClick();
        asked(mine, StickDetailsActivity.class);

        rowWith(list, title).findViewById(R.id.tv_refresh).performClick();
        waitFor("the bump", () -> "刷新成功".equals(latestToast()));
        assertNotEquals("2024-01-01 00:00:00", post.get("refresh_time").getAsString());

        rowWith(list, title).findViewById(R.id.tvDelete).performClick();
        // tv_cancel in the confirm dialog is the button the test expects to go on with the
        // deletion.
        tapInDialog(R.id.tv_cancel);
        waitFor("the deletion", () -> rowWith(list, title) == null);
        // Searching the sticks table by the unique title proves the server deleted the copy
        // itself.
        assertNull(server.state().table("sticks").stream().filter(o -> o.get("title").getAsString().equals(title)).findFirst().orElse(null));
        click(mine, R.id.tv_tab2);
        assertTrue(mine.findViewById(R.id.tv_tab2).isSelected());
    }

    @Test
    public void ownHouseIsDeletedAndTheDeleteTapAlsoCollectsIt() {
        String title = "旧房出售" + System.nanoTime() % 10000;
        // Houses are copied from seeded house 3 and shown on the second tab, which is why tv_tab2
        // is tapped before the list is looked up.
        JsonObject house = copyRow("houses", "3", "title", title);
        loginAs("13800000001");
        MainActivity main = mainOn(MINE);
        click(main, R.id.ll_mystick);
        MyStickActivity mine = open(main, MyStickActivity.class);
        click(mine, R.id.tv_tab2);
        View list = listOn(mine, com.RallaLor.jywl.ui.mine.listview.HouseListView.class);
        waitFor("my houses", () -> rowWith(list, title) != null);

        rowWith(list, title).findViewById(R.id.tvDelete).performClick();
        waitFor("the collect the tap sends", () -> {
            synchronized (server.state()) { // the server may be storing it as the test looks
                // rid is compared as a JSON element with the copied house's id, so the collect
                // must store the same id string.
                return server.state().table("collects").stream().anyMatch(c -> c.get("type").getAsString().equals("2") && c.get("rid").equals(house.get("id")));
            }
        });
        tapInDialog(R.id.tv_cancel);
        waitFor("the deletion", () -> rowWith(list, title) == null);
        assertTrue(server.state().table("houses").stream().noneMatch(h -> h.get("id").equals(house.get("id"))));
    }
}
