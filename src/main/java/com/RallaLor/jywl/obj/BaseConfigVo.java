/*
 * Wraps the configuration record in one field that can be read and replaced; it is null until set.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

/** The answer of /index/initConfig. */
public class BaseConfigVo implements Serializable {
    private ConfigDataVo base_config;

    public ConfigDataVo getBase_config() {
        return base_config;
    }

    public void setBase_config(ConfigDataVo base_config) {
        this.base_config = base_config;
    }
}
