/*
 * Holds one recharge offer as three strings: a name, a num and a money value.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** A recharge amount offered (operator data). */
public class RechargeConfig implements Serializable {
    private String name;
    /**
     * Num and money are both text, and nothing here ties one to the other. A caller must parse
     * them to compare or pay offers.
     */
    private String num;
    private String money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
