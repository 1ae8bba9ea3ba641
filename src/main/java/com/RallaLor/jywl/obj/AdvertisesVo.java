/*
 * Carries one job ad read-only: every field has a getter and none has a setter, so the values
 * reach it only by some route other than these methods. An unset field reads as null, or as 0 for
 * the two int fields. Most categories come as a pair of an id and its display name, and
 * company_info nests the publishing company's full record.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** A job ad; company_info is its company. */
public class AdvertisesVo implements Serializable {
    private String id;
    private String user_id;
    private String avatar;
    private String user_name;
    private String position_name;
    private String company_name;
    /**
     * Each *_id field below holds a category key as a string, and its *_id_name partner holds the
     * text to show for it; the two are stored separately, and nothing here checks that they agree.
     */
    private String type_id;
    private String type_id_name;
    private String salary_id;
    private String salary_id_name;
    private String city_id;
    private String city_id_name;
    private String education_id;
    private String education_id_name;
    private String experience_id;
    private String experience_id_name;
    private String time_id;
    private String time_id_name;
    private String age_id;
    private String age_id_name;
    /**
     * need_num and read_num are strings, so callers must parse them before doing any arithmetic.
     */
    private String need_num;
    private String address;
    private String content;
    private String share_url;
    private String time;
    private String read_num;
    /**
     * These two are boxed Integers, so they are null when unset, and unboxing one into an int then
     * throws a NullPointerException; is_hot and status are ints and default to 0 instead.
     */
    private Integer is_collect;
    private Integer is_follow;
    private int is_hot;
    private int status;
    /**
     * The label list is null, not empty, when unset, so callers must check it before iterating.
     */
    private ArrayList<String> label;
    /**
     * CompanyVo is itself Serializable, so serializing an ad also serializes its nested company.
     */
    private CompanyVo company_info;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getType_id() {
        return type_id;
    }

    public String getType_id_name() {
        return type_id_name;
    }

    public String getSalary_id() {
        return salary_id;
    }

    public String getSalary_id_name() {
        return salary_id_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_id_name() {
        return city_id_name;
    }

    public String getEducation_id() {
        return education_id;
    }

    public String getEducation_id_name() {
        return education_id_name;
    }

    public String getExperience_id() {
        return experience_id;
    }

    public String getExperience_id_name() {
        return experience_id_name;
    }

    public String getTime_id() {
        return time_id;
    }

    public String getTime_id_name() {
        return time_id_name;
    }

    public String getAge_id() {
        return age_id;
    }

    public String getAge_id_name() {
        return age_id_name;
    }

    public String getNeed_num() {
        return need_num;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTime() {
        return time;
    }

    public String getRead_num() {
        return read_num;
    }

    public Integer getIs_collect() {
        return is_collect;
    }

    public Integer getIs_follow() {
        return is_follow;
    }

    /**
     * Returns the raw int, which is 0 when never set.
     */
    public int is_hot() {
        return is_hot;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<String> getLabel() {
        return label;
    }

    public CompanyVo getCompany_info() {
        return company_info;
    }
}
