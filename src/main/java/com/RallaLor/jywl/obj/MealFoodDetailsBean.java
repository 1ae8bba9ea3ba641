/*
 * Holds one menu item's display data as strings: an image, a name, two price strings, a monthly
 * sales count and a description. It also holds an int quantity, the only numeric field.
 */
package com.RallaLor.jywl.obj;

/**
 * Unlike most sibling beans it does not implement Serializable, so it cannot be passed as a
 * Serializable Intent extra.
 */
public class MealFoodDetailsBean {
    private String logo;
    private String name;
    private String u_price;
    private String price;
    private String month_salecount;
    private String detail;
    /**
     * qty starts at 0 on a new instance and has no bounds here, so a caller must keep it from
     * going negative.
     */
    private int qty;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getU_price() {
        return u_price;
    }

    public void setU_price(String u_price) {
        this.u_price = u_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMonth_salecount() {
        return month_salecount;
    }

    public void setMonth_salecount(String month_salecount) {
        this.month_salecount = month_salecount;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
