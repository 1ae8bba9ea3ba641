// Stand-in for the JiaoZi video player (can't run here): keeps the URL/title it's given; a tap (startVideo) marks it playing; D() releases the playing one.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Jzvd extends FrameLayout {
    /** Orientation settings the app sets (full screen / normal); kept as given. */
    public static int v_2;
    public static int w;
    /** The player that is playing now, if any. */
    public static Jzvd current;

    public String url;
    public String title;
    public int screen;
    public boolean playing;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> startVideo());
    }

    /** Sets up the video (url, title, screen). */
    public void a(String url, String title, int screen) {
        this.url = url;
        this.title = title;
        this.screen = screen;
        playing = false;
    }

    public void startVideo() {
        D();
        playing = true;
        current = this;
    }

    /** Releases all videos: the playing one stops. */
    public static void D() {
        if (current != null) {
            current.playing = false;
            current = null;
        }
    }
}
