/*
 * Carries one room record: content, title, name, house and room ids, prices, area, image,
 * timestamps and a delete flag. Every field is a String, including the numeric ones, and each
 * accessor only stores or returns it. The class is Serializable without a declared
 * serialVersionUID, so changing its fields invalidates instances serialized under the old shape.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

public class RoomVo implements Serializable {
    private String content;
    private String title;
    private String create_time;
    /**
     * total_price, price and area are text with no unit or format enforced, so callers must parse
     * them before any arithmetic.
     */
    private String total_price;
    private String house_id;
    private String room_name;
    private String update_time;
    private String price;
    /**
     * id and house_id are Strings here, unlike the int ids in the order beans, so compare them
     * with equals rather than ==.
     */
    private String id;
    /**
     * is_delete is a String, unlike the int flags elsewhere, so a check on it must compare text
     * and must guard against null.
     */
    private String is_delete;
    private String area;
    /**
     * img is declared with the other fields, but its accessors sit at the end of the class.
     */
    private String img;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getArea() {
        return area;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
