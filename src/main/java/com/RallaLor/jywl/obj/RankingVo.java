/*
 * Carries one leaderboard row as three strings: an avatar, a user name and a total money.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** One row of the share-money leaderboard. */
public class RankingVo implements Serializable {
    private String avatar;
    private String user_name;
    /**
     * total_money is text, so ranking rows by it needs numeric parsing. In plain string order, "9"
     * would sort after "10".
     */
    private String total_money;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}
