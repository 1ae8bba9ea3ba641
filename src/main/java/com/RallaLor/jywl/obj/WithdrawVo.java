/*
 * Carries one withdrawal as strings for bank name, time and amount, plus an int status.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** A withdrawal request; status 0 pending. */
public class WithdrawVo implements Serializable {
    private String bank_name;
    private String create_time;
    /**
     * Money is text and is never parsed here.
     */
    private String money;
    /**
     * An int field starts at 0, so an entry whose status was never set reads as pending.
     */
    private int status;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
