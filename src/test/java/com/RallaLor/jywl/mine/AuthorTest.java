/*
 * Goes from a house listing to its owner's page and checks that page. The owner's name and posts
 * load, and following changes the button text and adds exactly one follows row for user 2. A
 * refresh reloads the list, a post row asks for the post details, and the chat button opens a
 * chat.
 */
package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.im.ChatMessageActivity;
import com.RallaLor.jywl.ui.house.HouseDetailsActivity;
import com.RallaLor.jywl.ui.mine.AuthorActivity;
import com.RallaLor.jywl.ui.stick.StickDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** An author's page from a listing: profile and posts, refresh, open a post, follow, chat. */
public class AuthorTest extends MineTest {

    @Test
    public void authorIsFollowedAndPostsOpen() {
        // Removing user 2's earlier follows makes the button start unfollowed, and it makes the
        // later count of one depend only on this test's tap.
        server.state().table("follows").removeIf(o -> o.get("user_id").getAsString().equals("2"));
        loginAs("13800000002");
        // A house's details open the owner's page (a post's details fail on a hidden colour, see the report).
        HouseDetailsActivity house = start(HouseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseDetailsActivity.class).putExtra("data", "3"));
        // The test waits for user 1's stored name on house 3's screen, so it relies on that house
        // belonging to user 1.
        String owner = stored("1", "user_name");
        waitFor("the house", () -> texts(house).contains(owner));
        click(house, R.id.iv_head);
        AuthorActivity author = open(house, AuthorActivity.class);
        waitFor("the author's posts", () -> rowWith(author.findViewById(R.id.lv_list), "捡到钱包") != null);
        assertTrue(texts(author).contains(owner));
        // Before the tap the button must show the not-followed text, which the cleared table above
        // guarantees.
        assertEquals("+关注", text(author, R.id.tv_follow));

        click(author, R.id.tv_follow);
        waitFor("the follow", () -> "已关注".equals(text(author, R.id.tv_follow)));
        assertEquals(1, server.state().table("follows").stream().filter(o -> o.get("user_id").getAsString().equals("2")).count());

        ((com.github.jdsjlzx.recyclerview.LRecyclerView) author.findViewById(R.id.lv_list)).refresh();
        waitFor("the refreshed list", () -> rows(author, R.id.lv_list) > 0);
        rowWith(author.findViewById(R.id.lv_list), "捡到钱包").findViewById(R.id.ll_item).performClick();
        // asked only checks that the details screen was requested and leaves it unstarted, so the
        // author page stays the one being tapped.
        asked(author, StickDetailsActivity.class);
        click(author, R.id.tv_hxsend);
        open(author, ChatMessageActivity.class);
    }
}
