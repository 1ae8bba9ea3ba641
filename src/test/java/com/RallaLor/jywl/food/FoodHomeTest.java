/*
 * Drives food home in Robolectric against the in-process server. One test enters it from the main
 * screen's grid and follows a pickup location into its store. The other taps the banner and
 * inspects the intent it starts. Each test first creates and logs in a fresh user, then polls the
 * screen's texts with waitFor, because the data arrives asynchronously.
 */
package com.RallaLor.jywl.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.food.FoodHomeActivity;
import com.RallaLor.jywl.ui.food.StoreListActivity;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.widget.Public_webview;

import org.junit.Test;

import java.util.Map;

/** Food home from the home grid, its pickup locations and its banner. */
public class FoodHomeTest extends FoodBase {

    @Test
    public void theHomeGridOpensFoodHomeAndALocationOpensItsStore() {
        freshUser();
        MainActivity main = start(MainActivity.class);
        waitFor("the home grid", () -> texts(main).contains("外卖点餐"));
        tapText(main, "外卖点餐");
        FoodHomeActivity home = next(main, FoodHomeActivity.class);
        // Waits for the second location's name, so both seeded locations are on screen before
        // their texts are checked together.
        waitFor("the locations", () -> texts(home).contains("开发区店"));
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("中心店", "中心大街1号", "营业时间：09:00-21:00")));
        // Picking the row by its name rather than by position selects the second location, and the
        // store's title must then match it.
        row(home, R.id.rv_content, R.id.tv_address_name, "开发区店").performClick();
        StoreListActivity store = next(home, StoreListActivity.class);
        waitFor("the menu", () -> texts(store).contains("鸡腿饭"));
        assertEquals("开发区店", text(store, R.id.tvTitle));
    }

    @Test
    public void theBannerOpensItsWebPage() {
        freshUser();
        FoodHomeActivity home = start(FoodHomeActivity.class);
        ViewGroup banner = home.findViewById(R.id.banner);
        // Waits until the banner has more than one child view before looking for an image to tap.
        waitFor("the banner", () -> banner.getChildCount() > 1);
        // Only the first ImageView child is tapped; children of other types are skipped.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ImageView) {
                banner.getChildAt(i).performClick();
                break;
            }
        }
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Public_webview.class.getName(), web.getComponent().getClassName());
        // The web page gets its address from a serialized map under the extra named data, not from
        // the intent's data URI.
        String url = (String) ((Map<?, ?>) web.getSerializableExtra("data")).get("url");
        assertEquals("http://share.example/meal", url);
    }
}
