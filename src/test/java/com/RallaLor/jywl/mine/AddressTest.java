/*
 * Takes a logged-in user from the address list to the add form. Saving with no region is refused
 * with a toast. After province, city and district are picked in the dialog and a street is typed,
 * the server must store the four parts joined by hyphens.
 */
package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertEquals;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.mine.AddAddressActivity;
import com.RallaLor.jywl.ui.mine.MyAddressActivity;

import org.junit.Test;

/** My addresses and adding one. Nothing in the app starts MyAddressActivity, so the test does. */
public class AddressTest extends MineTest {

    @Test
    public void addedAddressIsSaved() {
        loginAs("13800000002");
        MyAddressActivity addresses = start(MyAddressActivity.class);
        click(addresses, R.id.tv_add);
        AddAddressActivity add = open(addresses, AddAddressActivity.class);
        click(add, R.id.tv_titlesave);
        // Saving before a region is chosen only raises this prompt and keeps the form open, so the
        // same activity is used for the rest of the test.
        assertEquals("请选择收货地区", latestToast());
        click(add, R.id.ll_diqu);
        pick("河北省");
        pick("石家庄市");
        pick("长安区");
        type(add, R.id.et_address, "建设路2号");
        click(add, R.id.tv_titlesave);
        waitFor("the saved address", () -> add.isFinishing());
        assertEquals("河北省-石家庄市-长安区-建设路2号", stored("2", "address"));
    }
}
