/*
 * Carries the result of an update check: whether an upgrade is offered, description text, a
 * download URL and a version string. The accessors do no parsing, so a version stays text:
 * compared as strings, "10" sorts before "9", and callers comparing versions must parse them. The
 * class is Serializable without a declared serialVersionUID.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

public class UpdateVo implements Serializable {

    private boolean is_upgrade;
    private String description;
    private String download_url;
    private String version;

    public boolean isIs_upgrade() {
        return is_upgrade;
    }

    public void setIs_upgrade(boolean is_upgrade) {
        this.is_upgrade = is_upgrade;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
