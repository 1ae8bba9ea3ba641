/*
 * Carries one company's record: its name, logo, category pairs, city, address, contact person and
 * phone, description, licence image and a status code. It has getters only, so the fields stay as
 * they were first filled.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** A company that publishes job ads. */
public class CompanyVo implements Serializable {
    private String id;
    private String user_id;
    private String company_name;
    private String company_logo;
    /**
     * Each *_id holds a key as a string, and the *_id_name beside it holds the text to show; the
     * type, nature, num and city pairs are stored separately, with no check that they agree.
     */
    private String type_id;
    private String type_id_name;
    private String nature_id;
    private String nature_id_name;
    private String num_id;
    private String num_id_name;
    private String city_id;
    private String city_id_name;
    private String address;
    private String contact_name;
    private String contact_phone;
    private String content;
    /**
     * license_img holds the licence image as a string and is null when absent.
     */
    private String license_img;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getType_id() {
        return type_id;
    }

    public String getType_id_name() {
        return type_id_name;
    }

    public String getNature_id() {
        return nature_id;
    }

    public String getNature_id_name() {
        return nature_id_name;
    }

    public String getNum_id() {
        return num_id;
    }

    public String getNum_id_name() {
        return num_id_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_id_name() {
        return city_id_name;
    }

    public String getAddress() {
        return address;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getContent() {
        return content;
    }

    public String getLicense_img() {
        return license_img;
    }

    public int getStatus() {
        return status;
    }
}
