/*
 * Drives the income screen from the mine tab in its points mode and its revenue mode. income opens
 * the screen from a given entry and waits for it to load, and give fills in and confirms the gift
 * dialog. The tests check a points gift from user 1 reaching user 2, gifts refused for too large
 * or empty amounts, and a withdrawal. That withdrawal is refused above the balance, then saved
 * with its amount cut to two decimals and listed in the records.
 */
package com.RallaLor.jywl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.ui.home.MainActivity;
import com.RallaLor.jywl.ui.mine.MyIncomeActivity;
import com.RallaLor.jywl.ui.mine.MyRecordActivity;
import com.RallaLor.jywl.ui.mine.WithDrawActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.math.BigDecimal;

/** Balances and ledgers, giving points, withdrawing revenue and the withdrawal records. */
public class IncomeTest extends MineTest {

    /**
     * entry is the id of the mine tab row to tap; the tests use ll_income2 for points and
     * ll_income1 for revenue, as their selected-tab checks show.
     */
    private static MyIncomeActivity income(int entry) {
        MainActivity main = mainOn(MINE);
        click(main, entry);
        MyIncomeActivity income = open(main, MyIncomeActivity.class);
        // Either rows or a filled balance counts as loaded, so the helper also returns for a user
        // whose ledger is empty.
        waitFor("the ledger", () -> rows(income, R.id.lv_list) > 0 || !text(income, R.id.tv_numsValue).isEmpty());
        return income;
    }

    private static void give(MyIncomeActivity income, String mobile, String points) {
        click(income, R.id.tv_presenter);
        // The gift form lives in the last shown dialog, so its fields are looked up under that
        // dialog's decor view rather than the activity's.
        View form = dialog().getWindow().getDecorView();
        type(form, R.id.et_mobile, mobile);
        type(form, R.id.et_integral, points);
        tapInDialog(R.id.tv_confirm);
    }

    @Test
    public void pointsGoToTheOtherUserWhoSeesThem() {
        server.state().user("1").addProperty("score", "500");
        String before = stored("2", "score");
        loginAs("13800000001");
        MyIncomeActivity income = income(R.id.ll_income2);
        assertTrue(income.findViewById(R.id.tv_integral).isSelected());
        give(income, "13800000002", "7");
        waitFor("the gift", () -> "赠送成功".equals(latestToast()));
        // BigDecimal compares the stored score exactly whatever its format: if user 2 had 10, the
        // server must now hold 17.
        assertEquals(new BigDecimal(before).add(BigDecimal.valueOf(7)), new BigDecimal(stored("2", "score")));
        // User 1 started with 500, so after giving 7 the shown balance must read 493.
        waitFor("the new balance", () -> text(income, R.id.tv_numsValue).equals("493"));

        loginAs("13800000002");
        MyIncomeActivity other = income(R.id.ll_income2);
        // Logging in as user 2 and reopening the ledger shows the same gift from the receiver's
        // side as a plus entry.
        waitFor("the gift in the ledger", () -> texts(other).contains("+ 7"));
    }

    @Test
    public void givingMoreThanOwnedOrNothingIsRefused() {
        server.state().user("1").addProperty("score", "20");
        loginAs("13800000001");
        MyIncomeActivity income = income(R.id.ll_income2);
        give(income, "13800000002", "999");
        waitFor("the refusal", () -> "积分不足".equals(latestToast()));
        give(income, "13800000002", "");
        waitFor("the refusal", () -> "请输入赠送积分".equals(latestToast()));
        // With 20 points, 999 is too many and an empty amount is refused, and the unchanged stored
        // 20 shows neither request took any points.
        assertEquals("20", stored("1", "score"));
    }

    @Test
    public void revenueIsWithdrawnAndListed() {
        server.state().user("1").addProperty("money", "20.00");
        int before = server.state().table("withdraws").size();
        loginAs("13800000001");
        MyIncomeActivity income = income(R.id.ll_income1);
        assertTrue(income.findViewById(R.id.tv_redPacket).isSelected());
        click(income, R.id.tv_go);
        WithDrawActivity withdraw = open(income, WithDrawActivity.class);
        View form = withdraw.getWindow().getDecorView();
        click(withdraw, R.id.ll_payType);
        pick("支付宝");
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_bankNo, "zhang@example.com");
        type(form, R.id.et_money, "100");
        click(withdraw, R.id.tv_submit);
        // The balance is 20.00, so a withdrawal of 100 must be refused before the form closes.
        waitFor("the refusal", () -> "余额不足".equals(latestToast()));
        type(form, R.id.et_money, "10.555");
        // The field itself cuts 10.555 to two decimals, 10.55, before anything is submitted.
        assertEquals("10.55", text(withdraw, R.id.et_money));
        click(withdraw, R.id.tv_submit);
        waitFor("the request", () -> withdraw.isFinishing());
        // The new request is appended after the rows counted before, so index before picks it even
        // if the table already held withdrawals.
        JsonObject request = server.state().table("withdraws").get(before);
        assertEquals("支付宝", request.get("bank_name").getAsString());
        // 20.00 minus the 10.55 withdrawn leaves 9.45 on the server.
        assertEquals("9.45", stored("1", "money"));

        MainActivity main = mainOn(MINE);
        click(main, R.id.ll_myrecord);
        MyRecordActivity records = open(main, MyRecordActivity.class);
        waitFor("the record", () -> texts(records).contains("提现到支付宝"));
        assertTrue(texts(records).contains("10.55元"));
    }
}
