/*
 * Holds one work entry as three strings: a company name, a type name and a time. It has plain
 * accessors.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

public class WorkContentVo implements Serializable {
    private String company_name;
    private String type_name;
    /**
     * Time is free text; no format is enforced.
     */
    private String time;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
