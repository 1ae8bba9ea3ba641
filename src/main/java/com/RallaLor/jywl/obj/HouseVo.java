/*
 * Carries one housing listing as plain mutable state: each getter and setter reads or overwrites
 * its field directly, with no checks, copies or derived values. The same class serves every
 * listing type, so which fields are filled depends on the type. Unset strings read as null and the
 * four int flags read as 0.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** A housing listing (type 1 new, 2 rent, 3 second-hand) as the server sends it. */
public class HouseVo implements Serializable {
    private String id;
    private String user_id;
    /**
     * type is a string, so it must be compared as text, such as "1" rather than 1, when telling
     * new, rental and second-hand listings apart.
     */
    private String type;
    private String avatar;
    private String user_name;
    private String time;
    private String title;
    /**
     * price and total_price are separate strings kept as received; nothing here computes one from
     * the other or from the area, so the two can disagree.
     */
    private String price;
    private String total_price;
    /**
     * The *_id_name fields hold the text to show, and the matching *_id fields further down hold
     * the keys. Each setter changes only its own half of a pair, so updating one half without the
     * other leaves them out of step.
     */
    private String sale_id_name;
    private String property_name;
    private String mode_id_name;
    private String position_id_name;
    /**
     * video holds a single string while img below is a list, so a listing has at most one video
     * but any number of images.
     */
    private String video;
    /**
     * content_url and share_url are two separate links, each kept as given.
     */
    private String content_url;
    private String share_url;
    /**
     * room_name and room_id_name are two distinct strings, and the room list further down is a
     * third, structured form.
     */
    private String room_name;
    private String room_id_name;
    private String fit_id_name;
    /**
     * area, floor and total_floor are strings, so a check such as the floor not being above
     * total_floor needs parsing first; a null or non-numeric value makes Integer.parseInt throw.
     */
    private String area;
    private String floor;
    private String total_floor;
    private String type_id_name;
    private String floor_name;
    private String city_id_name;
    private String address;
    /**
     * contact_phone and contact_name are returned as stored; the class does nothing to mask or
     * format them.
     */
    private String contact_phone;
    private String contact_name;
    /**
     * These are the keys for the *_id_name fields above: mode, city, type, room, fit and position.
     * Each one is a string and is null until set.
     */
    private String mode_id;
    private String city_id;
    private String type_id;
    private String room_id;
    private String fit_id;
    private String position_id;
    /**
     * These are primitive ints, so they read 0 when unset, and a stored 0 cannot be told apart
     * from a value never sent.
     */
    private int status;
    private int is_hot;
    /**
     * is_collect and is_follow have setters, so a caller can change them locally after a toggle
     * without reloading the listing.
     */
    private int is_collect;
    private int is_follow;
    /**
     * The image strings are kept in the order stored, and the list is null, not empty, when unset.
     */
    private ArrayList<String> img;
    /**
     * A list of RoomVo entries that is null when unset; setRoom stores the given list itself, so
     * later changes to that list show through this object.
     */
    private ArrayList<RoomVo> room;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getSale_id_name() {
        return sale_id_name;
    }

    public void setSale_id_name(String sale_id_name) {
        this.sale_id_name = sale_id_name;
    }

    public String getProperty_name() {
        return property_name;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }

    public String getMode_id_name() {
        return mode_id_name;
    }

    public void setMode_id_name(String mode_id_name) {
        this.mode_id_name = mode_id_name;
    }

    public String getPosition_id_name() {
        return position_id_name;
    }

    public void setPosition_id_name(String position_id_name) {
        this.position_id_name = position_id_name;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_id_name() {
        return room_id_name;
    }

    public void setRoom_id_name(String room_id_name) {
        this.room_id_name = room_id_name;
    }

    public String getFit_id_name() {
        return fit_id_name;
    }

    public void setFit_id_name(String fit_id_name) {
        this.fit_id_name = fit_id_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getTotal_floor() {
        return total_floor;
    }

    public void setTotal_floor(String total_floor) {
        this.total_floor = total_floor;
    }

    public String getType_id_name() {
        return type_id_name;
    }

    public void setType_id_name(String type_id_name) {
        this.type_id_name = type_id_name;
    }

    public String getFloor_name() {
        return floor_name;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public String getCity_id_name() {
        return city_id_name;
    }

    public void setCity_id_name(String city_id_name) {
        this.city_id_name = city_id_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getMode_id() {
        return mode_id;
    }

    public void setMode_id(String mode_id) {
        this.mode_id = mode_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getFit_id() {
        return fit_id;
    }

    public void setFit_id(String fit_id) {
        this.fit_id = fit_id;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No range check is made, so any int is accepted.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public ArrayList<String> getImg() {
        return img;
    }

    /**
     * Stores the caller's list rather than a copy, so edits made through either reference are seen
     * by both.
     */
    public void setImg(ArrayList<String> img) {
        this.img = img;
    }

    public ArrayList<RoomVo> getRoom() {
        return room;
    }

    public void setRoom(ArrayList<RoomVo> room) {
        this.room = room;
    }
}
