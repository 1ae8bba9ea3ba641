/*
 * Seeds one collection or one follow owned by user 2, then goes from the mine tab to the matching
 * list and checks each row action against the server tables. Opening a collected post asks for its
 * details, and cancelling it removes both the row and the table entry. A followed user's row shows
 * their signature, opens a chat and unfollows, leaving no follows for user 2.
 */
package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.im.ChatMessageActivity;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.mine.MyCollectActivity;
import com.RallaLor.jywl.ui.mine.MyConcernActivity;
import com.RallaLor.jywl.ui.stick.StickDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Jobs 9 and 10: my collections (open, remove) and the users I follow (chat, unfollow). */
public class CollectAndFollowTest extends MineTest {

    /**
     * Counts the rows of the named server table whose user_id matches; both tests expect zero
     * after their removal to prove it reached the server.
     */
    private static long count(String table, String userId) {
        return server.state().table(table).stream().filter(o -> o.get("user_id").getAsString().equals(userId)).count();
    }

    private static void own(String table, String userId, String... kv) {
        JsonObject o = new JsonObject();
        // The id is 90000 plus the nanosecond clock modulo 9000, and that remainder may be
        // negative, so ids fall between 81001 and 98999, for example 90000 + 1234 gives 91234.
        o.addProperty("id", String.valueOf(90000 + (int) (System.nanoTime() % 9000)));
        o.addProperty("user_id", userId);
        // kv alternates keys and values and must have an even length; own("collects", "2", "type",
        // "1", "rid", "1") sets type to 1 and rid to 1.
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        server.state().table(table).add(o);
    }

    @Test
    public void collectedPostIsOpenedAndRemoved() {
        server.state().table("collects").removeIf(o -> o.get("user_id").getAsString().equals("2"));
        // Exactly one collect of type 1 pointing at rid 1 is added, and the test expects it to
        // appear as the post whose text contains the searched title.
        own("collects", "2", "type", "1", "rid", "1");
        loginAs("13800000002");
        MainActivity main = mainOn(MINE);
        click(main, R.id.ll_mycollect);
        MyCollectActivity collect = open(main, MyCollectActivity.class);
        View list = listOn(collect, com.RallaLor.jywl.ui.mine.concernlistview.StickListView.class);
        waitFor("the collection", () -> rowWith(list, "捡到钱包") != null);
        rowWith(list, "捡到钱包").findViewById(R.id.ll_item).performClick();
        asked(collect, StickDetailsActivity.class);
        rowWith(list, "捡到钱包").findViewById(R.id.tvCancel).performClick();
        waitFor("the removal", () -> rowWith(list, "捡到钱包") == null);
        // Zero collects left for user 2 shows the cancel tap deleted the seeded entry on the
        // server, not just the row on screen.
        assertEquals(0, count("collects", "2"));
    }

    @Test
    public void followedUserIsChattedWithAndUnfollowed() {
        server.state().table("follows").removeIf(o -> o.get("user_id").getAsString().equals("2"));
        own("follows", "2", "follow_user_id", "1");
        loginAs("13800000002");
        MainActivity main = mainOn(MINE);
        click(main, R.id.ll_concren);
        MyConcernActivity follows = open(main, MyConcernActivity.class);
        waitFor("the follow", () -> rows(follows, R.id.lv_list) == 1);
        // The expected signature is user 1's because the seeded follow points at follow_user_id 1.
        assertTrue(texts(follows).contains(stored("1", "sign_info")));
        row(follows, R.id.lv_list, 0).findViewById(R.id.tv_chat).performClick();
        open(follows, ChatMessageActivity.class);
        row(follows, R.id.lv_list, 0).findViewById(R.id.tv_unfollow).performClick();
        waitFor("the unfollow", () -> rows(follows, R.id.lv_list) == 0);
        assertEquals(0, count("follows", "2"));
    }
}
