/*
 * Carries one ledger entry as plain strings: a description, a time text, amounts as money and
 * score, and a direction flag. Nothing is parsed or checked here.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** One line of a balance or points ledger; type add or sub. */
public class InfoVo implements Serializable {
    private String content;
    private String create_time;
    /**
     * Money and score stay as text, so callers must convert them before any arithmetic. A value
     * such as "1.50" is kept exactly as the setter received it.
     */
    private String money;
    private String score;
    /**
     * Type is a free string, so this class rejects no value.
     */
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
