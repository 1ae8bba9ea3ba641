/*
 * Starts the demo store screen with no intent and checks that its fixed group and dish names show.
 * Its confirm-order button must open the dish details screen with a six-row list.
 */
package com.RallaLor.jywl.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.food.DishesDetailsActivity;
import com.RallaLor.jywl.ui.food.StoreActivity;

import org.junit.Test;

/** The two demo screens that nothing starts run on their own data. */
public class DemoScreensTest extends FoodBase {

    @Test
    public void theDemoStoreShowsItsGroupsAndOpensTheDemoDish() {
        StoreActivity store = start(StoreActivity.class);
        // Runs posted main-looper work before the texts are read.
        idle();
        assertTrue(texts(store).containsAll(java.util.Arrays.asList("长安文化中心", "面食", "牛肉面", "柠檬茶")));
        click(store, R.id.tv_confirm_order);
        DishesDetailsActivity dish = next(store, DishesDetailsActivity.class);
        assertEquals(6, ((ListView) dish.findViewById(R.id.listView)).getAdapter().getCount());
    }
}
