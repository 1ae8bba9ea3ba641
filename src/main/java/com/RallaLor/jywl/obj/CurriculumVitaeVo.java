/*
 * Carries one résumé read-only: every field has a getter and none has a setter, and an unset field
 * reads as null. It holds personal details, the wanted salary, city and job type, free-text
 * sections, the current job, an attached file, and lists of past work and schooling side by side.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** A résumé; mobile and email are masked unless the viewer paid or owns it. */
public class CurriculumVitaeVo implements Serializable {
    private String id;
    private String user_id;
    private String user_name;
    /**
     * Nothing here tells a masked number from a full one; the string is returned just as stored.
     */
    private String mobile;
    /**
     * sex, age, experience and education are plain strings, not id and name pairs like the fields
     * below, so they have no key to match against.
     */
    private String sex;
    private String age;
    private String experience;
    private String education;
    /**
     * Each *_id is a key kept as a string, and its *_id_name partner is the text to show; the two
     * are stored independently.
     */
    private String salary_id;
    private String salary_id_name;
    private String city_id;
    private String city_id_name;
    private String type_id;
    private String type_id_name;
    private String content;
    private String more_content;
    private String nature;
    private String major;
    private String school_name;
    private String current_address;
    private String current_work;
    private String current_position;
    private String email;
    /**
     * annex and annex_name describe an attached file as two strings, both null when there is no
     * file.
     */
    private String annex;
    private String annex_name;
    private String read_num;
    private String create_time;
    /**
     * work_content lists WorkContentVo entries, while education_content holds only strings; both
     * are null, not empty, when unset.
     */
    private ArrayList<WorkContentVo> work_content;
    private ArrayList<String> education_content;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getExperience() {
        return experience;
    }

    public String getEducation() {
        return education;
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

    public String getType_id() {
        return type_id;
    }

    public String getType_id_name() {
        return type_id_name;
    }

    public String getContent() {
        return content;
    }

    public String getMore_content() {
        return more_content;
    }

    public String getNature() {
        return nature;
    }

    public String getMajor() {
        return major;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getCurrent_address() {
        return current_address;
    }

    public String getCurrent_work() {
        return current_work;
    }

    public String getCurrent_position() {
        return current_position;
    }

    public String getEmail() {
        return email;
    }

    public String getAnnex() {
        return annex;
    }

    public String getAnnex_name() {
        return annex_name;
    }

    public String getRead_num() {
        return read_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public ArrayList<WorkContentVo> getWork_content() {
        return work_content;
    }

    public ArrayList<String> getEducation_content() {
        return education_content;
    }
}
