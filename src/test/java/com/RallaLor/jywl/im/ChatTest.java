/*
 * Runs the app's chat features under Robolectric against the test server. User 1 is logged in
 * through WebSocketManager's socket, and user 2 connects as a Peer socket client. Tests set up
 * with online(), openChat() or messagesTab(), act on views, then poll with waitFor until the
 * peer's received frames, the chat adapter's rows, the visible texts or the server's tables show
 * the result. Peer collects frames on its socket thread while the test thread reads them.
 * closeSockets runs after every test, and peerSaysFirst must run before online() when a test needs
 * the conversation already stored.
 */
package com.RallaLor.jywl.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.RallaLor.jywl.AppTest;
import com.RallaLor.jywl.R;
import com.RallaLor.jywl.im.adapter.ChatMessageAdapter;
import com.RallaLor.jywl.im.im.WebSocketManager;
import com.RallaLor.jywl.im.modle.MessageBean;
import com.RallaLor.jywl.im.modle.TextPair;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.home.fourview.MessageListView;
import com.RallaLor.jywl.ui.other.LookPicActivity;
import com.RallaLor.jywl.widget.AudioRecorder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Chat of the logged-in user 1 with user 2, who is a second socket client of the same replacement server.
 */
public class ChatTest extends AppTest {
    /**
     * User 2's socket for the running test; it stays null in tests that never call online(), which
     * closeSockets allows for.
     */
    private Peer peer;

    /** User 2's socket: the frames it gets, and the messages it sends to user 1. */
    static class Peer extends WebSocketClient {
        /**
         * Frames are added on the socket's own thread while waitFor polls heard() on the test
         * thread, and the copy-on-write list lets heard() iterate without a
         * ConcurrentModificationException.
         */
        final List<JsonObject> got = new CopyOnWriteArrayList<>();

        Peer() throws InterruptedException {
            // Connects as user 2 through the user_id query parameter; connectBlocking returns once
            // the handshake is done, so say() can be called right after construction.
            super(URI.create(server.socketUrl() + "?user_id=2"));
            connectBlocking();
        }

        void say(String text) {
            // The text is pasted into the JSON unescaped, so callers pass text without quotes or
            // backslashes; the time field is fixed at "0".
            send("{\"fid\":\"2\",\"tid\":\"1\",\"time\":\"0\",\"type\":\"text\",\"content\":\"" + text + "\"}");
        }

        /**
         * True once any received frame has data.type equal to the given type; for example, after
         * user 1 sends 你好 the relayed frame has type text, so heard("text") turns true.
         */
        boolean heard(String type) {
            for (JsonObject m : got) {
                if (type.equals(m.getAsJsonObject("data").get("type").getAsString())) return true;
            }
            return false;
        }

        @Override public void onOpen(ServerHandshake h) { }
        /**
         * Each frame is parsed as a JSON object and kept; the other callbacks record nothing.
         */
        @Override public void onMessage(String m) { got.add(JsonParser.parseString(m).getAsJsonObject()); }
        @Override public void onClose(int code, String reason, boolean remote) { }
        @Override public void onError(Exception e) { }
    }

    @After
    public void closeSockets() {
        if (peer != null) peer.close();
        // The app's socket is held statically by WebSocketManager, so without this it would still
        // be open when the next test starts.
        WebSocketManager.closeClient();
    }

    /** User 1 logged in with the app's socket open, as the start screen leaves it, and user 2 online. */
    private void online() throws Exception {
        loginAs("13800000001");
        // The socket opens asynchronously, so the wait below holds until it is open before user 2
        // connects.
        WebSocketManager.createClient();
        waitFor("the app's socket", () -> WebSocketManager.client.isOpen());
        peer = new Peer();
    }

    private ChatMessageActivity openChat() throws Exception {
        online();
        HashMap<String, String> data = new HashMap<>();
        // The chat screen reads the other user's id, and the name it shows, from this map passed
        // as the data extra.
        data.put("userid", "2");
        data.put("username", "李女士");
        return start(ChatMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatMessageActivity.class).putExtra("data", data));
    }

    private static MessageBean last(ChatMessageActivity chat) {
        // Returns null on an empty list, which is why the waitFor checks below test for null
        // before reading the row.
        List<MessageBean> rows = chat.getChartListAdapter().getItems();
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static void makeFile(String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A few fixed bytes give a file that exists and is not empty, which is all the upload
            // and recording paths need here.
            out.write(new byte[]{35, 33, 65, 77, 82, 10});
        }
    }

    @Test
    public void textGoesOutAndTheOtherUsersTextComesInAndStaysInHistory() throws Exception {
        ChatMessageActivity chat = openChat();
        // The other user's name from the extra shows on screen.
        assertTrue(texts(chat).contains("李女士"));
        ((EditText) chat.findViewById(R.id.et_content)).setText("你好");
        click(chat, R.id.btn_send);
        // The peer's copy and the adapter's own row arrive independently, so each is awaited
        // separately.
        waitFor("user 2 to get it", () -> peer.heard("text"));
        waitFor("my own row", () -> last(chat) != null && "你好".equals(last(chat).getContent()) && last(chat).isIs_owner());

        SystemClock.sleep(1100); // the screen drops a second message within 1 s
        peer.say("在的");
        // A row from the peer has isIs_owner false, unlike the row user 1 sent.
        waitFor("user 2's row", () -> "在的".equals(last(chat).getContent()) && !last(chat).isIs_owner());
        assertTrue(texts(chat).contains("在的"));

        // A second screen with the same intent starts with an empty adapter, so its rows can only
        // come from stored history: at least the two messages, with user 2's last.
        ChatMessageActivity again = start(ChatMessageActivity.class, chat.getIntent());
        waitFor("the history", () -> again.getChartListAdapter().getItems().size() >= 2 && "在的".equals(last(again).getContent()));
    }

    @Test
    public void aPictureIsUploadedAndSent() throws Exception {
        ChatMessageActivity chat = openChat();
        click(chat, R.id.btn_multimedia);
        // The multimedia button opens the panel that holds the picture button.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.other_lv).getVisibility());
        File photo = new File(chat.getCacheDir(), "photo.png");
        makeFile(photo.getPath());
        // The picker returns this one path when the picture button is tapped, so the upload takes
        // the file just written.
        PictureSelector.setNextResult(Collections.singletonList(photo.getPath()));
        click(chat, R.id.iv_chat_pic);
        waitFor("user 2 to get the picture", () -> peer.heard("img"));
        waitFor("my picture row", () -> last(chat) != null && "img".equals(last(chat).getType()));
        // The row's content is the URL the upload produced, and the picture viewer must receive
        // exactly this URL.
        String url = last(chat).getContent();

        chat.findViewById(R.id.image_message).performClick();
        Intent look = shadowOf(chat).getNextStartedActivity();
        assertEquals(LookPicActivity.class.getName(), look.getComponent().getClassName());
        // The viewer gets a map in its data extra whose list holds that one URL.
        assertEquals(Collections.singletonList(url), ((HashMap<?, ?>) look.getSerializableExtra("data")).get("list"));
        // Starting the viewer with the intent checks that it can show the URL.
        start(LookPicActivity.class, look);
    }

    @Test
    public void aVoiceMessageIsRecordedAndSent() throws Exception {
        ChatMessageActivity chat = openChat();
        click(chat, R.id.btn_voice_or_text);
        View button = chat.findViewById(R.id.voice_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The touch goes straight to the voice button, whose long press starts recording.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        advance(600); // held down: the long press starts the recording
        waitFor("the recording", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The path the recorder reports is where the test writes a file if the recording left
        // none.
        String path = AudioRecorder.getInstance(null).getFilePath();
        if (!new File(path).exists()) makeFile(path); // the recorder as Robolectric gives it writes no file
        // Lifted within a second: Robolectric's microphone gives a flat level, which the recorder takes for a blocked one after 1 s
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        waitFor("user 2 to get the voice", () -> peer.heard("voice"));
        waitFor("my voice row", () -> last(chat) != null && "voice".equals(last(chat).getType()));

        chat.findViewById(R.id.voice_group).performClick();
        // Clicking the voice row starts playback, which the adapter marks by moving playingViewId
        // away from -1.
        assertTrue(chat.getChartListAdapter().playingViewId != -1);
    }

    private MainActivity messagesTab() throws Exception {
        // Clicks each touchable TextView labelled 消息, then idles around answersArrived so
        // responses land and the views they update are drawn before returning.
        online();
        MainActivity main = start(MainActivity.class);
        for (View v : main.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "消息".contentEquals(((TextView) v).getText())) v.performClick();
        }
        idle();
        answersArrived();
        idle();
        return main;
    }

    @Test
    public void theConversationListShowsANewMessageAndOpensTheChat() throws Exception {
        MainActivity main = messagesTab();
        peer.say("有空吗");
        // Both the new message and the sender's name appear in the conversation row.
        waitFor("the conversation row", () -> texts(main).contains("有空吗") && texts(main).contains("李女士"));
        for (View v : main.getWindow().getDecorView().getTouchables()) {
            // Clicking the row's root opens the chat with user 2.
            if (v.getId() == R.id.llRoot) v.performClick();
        }
        idle();
        Activity chat = next(main, ChatMessageActivity.class);
        // The chat opened from the list loads the message from history.
        waitFor("the chat's history", () -> texts(chat).contains("有空吗"));
    }

    @Test
    public void aNewMessageShowsTheDotOnTheMessagesTabBeforeTheTabIsOpened() throws Exception {
        // User 2 writes before user 1 goes online, so the conversation exists on the server
        // whatever earlier tests did.
        peerSaysFirst();
        online();
        MainActivity main = start(MainActivity.class);
        answersArrived();
        idle();
        // The fourth child of the tab group is the messages tab, which the assertion on its label
        // confirms before the dot is checked.
        TextView messages = (TextView) ((ViewGroup) main.findViewById(R.id.tab_group)).getChildAt(3);
        assertEquals("消息", messages.getText().toString());
        peer.say("在家吗");
        // The dot is the right-hand compound drawable, index 2 of left, top, right, bottom; it
        // stays null until a message arrives.
        waitFor("the dot", () -> messages.getCompoundDrawables()[2] != null);
    }

    @Test
    public void aDroppedSocketIsReconnectedByTheCheck() throws Exception {
        online();
        // closeBlocking waits until the socket is closed, so the check finds it down.
        WebSocketManager.client.closeBlocking();
        // the check comes 10 s after the socket's onOpen posted it, which may run just after isOpen() holds
        waitFor("the socket open again", () -> {
            // Each poll moves the clock one second, so the check scheduled 10 s ahead runs within
            // about ten polls.
            advance(1000);
            return WebSocketManager.client.isOpen();
        });
    }

    @Test
    public void aConversationIsDeleted() throws Exception {
        peerSaysFirst();
        MainActivity main = messagesTab();
        waitFor("the conversation row", () -> texts(main).contains("李女士"));
        // Clicks the delete button of the conversation row inside the list.
        main.findViewById(R.id.list_user).findViewById(R.id.tvDelete).performClick();
        waitFor("the row to go", () -> !texts(main).contains("李女士"));
        // Once the row is gone, the server must hold no friends row from user 1 to user 2.
        assertTrue(server.state().table("friends").stream().noneMatch(f -> "1".equals(f.get("user_id").getAsString()) && "2".equals(f.get("friend_id").getAsString())));
    }

    /** User 2 writes first, so user 1 has the conversation whatever ran before. */
    private void peerSaysFirst() throws Exception {
        // This is a separate socket, not the peer field, so it can be closed here without touching
        // the peer that online() creates later.
        Peer p = new Peer();
        p.say("在吗");
        // The server sends the text frame back to its sender, so hearing it means the server has
        // taken the message.
        waitFor("the server to keep it", () -> p.heard("text"));
        p.close();
    }

    @Test
    public void theOlderMessageViewsShowAReceivedRowAndBuildFromALayout() {
        Activity activity = start(MainActivity.class);
        TextPair received = new TextPair();
        received.setName("你好");
        // A TextPair with hint "0" is drawn as a received row, whose name label reads 服务器.
        received.setHint("0");
        View row = new ChatMessageAdapter(activity, Collections.singletonList(received)).getView(0, null, null);
        assertEquals("服务器", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // Built with a null attribute set, the view inflates its layout as a single child.
        assertEquals(1, new MessageListView(activity, null).getChildCount());
    }
}
