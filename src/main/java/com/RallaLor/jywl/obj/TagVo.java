/*
 * Groups sixteen option lists, each an ArrayList of TagItemVo named after its key, covering city,
 * house, job and company choices. A list missing from the answer stays null. Callers must check
 * for null before use, as AddCompanyActivity's showSelectItem does by returning early.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** The option lists of /index/getTag, one per key. */
public class TagVo implements Serializable {
    /**
     * City feeds AddCompanyActivity's place-of-work picker.
     */
    private ArrayList<TagItemVo> city;
    private ArrayList<TagItemVo> house_mode;
    private ArrayList<TagItemVo> house_type;
    private ArrayList<TagItemVo> house_room;
    private ArrayList<TagItemVo> house_fit;
    private ArrayList<TagItemVo> house_position;
    private ArrayList<TagItemVo> house_room_num;
    /**
     * From job_type down, the lists have getters but no setters, so only something that writes the
     * private fields directly, such as reflection-based JSON mapping, can fill them. job_type also
     * backs AddCompanyActivity's type picker.
     */
    private ArrayList<TagItemVo> job_type;
    private ArrayList<TagItemVo> job_salary;
    private ArrayList<TagItemVo> job_education;
    private ArrayList<TagItemVo> job_experience;
    private ArrayList<TagItemVo> job_time;
    private ArrayList<TagItemVo> job_age;
    private ArrayList<TagItemVo> job_label;
    /**
     * company_nature and company_num back AddCompanyActivity's nature and num pickers. If the
     * answer lacks either list, tapping that row does nothing.
     */
    private ArrayList<TagItemVo> company_nature;
    private ArrayList<TagItemVo> company_num;

    /**
     * Getters return the stored lists themselves, so changing an item's isselect through one
     * caller changes it for every holder of this TagVo.
     */
    public ArrayList<TagItemVo> getCity() {
        return city;
    }

    public void setCity(ArrayList<TagItemVo> city) {
        this.city = city;
    }

    public ArrayList<TagItemVo> getHouse_mode() {
        return house_mode;
    }

    public void setHouse_mode(ArrayList<TagItemVo> house_mode) {
        this.house_mode = house_mode;
    }

    public ArrayList<TagItemVo> getHouse_type() {
        return house_type;
    }

    public void setHouse_type(ArrayList<TagItemVo> house_type) {
        this.house_type = house_type;
    }

    public ArrayList<TagItemVo> getHouse_room() {
        return house_room;
    }

    public void setHouse_room(ArrayList<TagItemVo> house_room) {
        this.house_room = house_room;
    }

    public ArrayList<TagItemVo> getHouse_fit() {
        return house_fit;
    }

    public void setHouse_fit(ArrayList<TagItemVo> house_fit) {
        this.house_fit = house_fit;
    }

    public ArrayList<TagItemVo> getHouse_position() {
        return house_position;
    }

    public void setHouse_position(ArrayList<TagItemVo> house_position) {
        this.house_position = house_position;
    }

    public ArrayList<TagItemVo> getHouse_room_num() {
        return house_room_num;
    }

    public void setHouse_room_num(ArrayList<TagItemVo> house_room_num) {
        this.house_room_num = house_room_num;
    }

    public ArrayList<TagItemVo> getJob_type() {
        return job_type;
    }

    public ArrayList<TagItemVo> getJob_salary() {
        return job_salary;
    }

    public ArrayList<TagItemVo> getJob_education() {
        return job_education;
    }

    public ArrayList<TagItemVo> getJob_experience() {
        return job_experience;
    }

    public ArrayList<TagItemVo> getJob_time() {
        return job_time;
    }

    public ArrayList<TagItemVo> getJob_age() {
        return job_age;
    }

    public ArrayList<TagItemVo> getJob_label() {
        return job_label;
    }

    public ArrayList<TagItemVo> getCompany_nature() {
        return company_nature;
    }

    public ArrayList<TagItemVo> getCompany_num() {
        return company_num;
    }
}
