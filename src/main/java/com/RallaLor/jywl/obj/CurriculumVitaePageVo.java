/*
 * Wraps one page's résumé list; getData returns null until the field is filled, as there is no
 * setter.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of résumés. */
public class CurriculumVitaePageVo implements Serializable {
    private ArrayList<CurriculumVitaeVo> data;

    public ArrayList<CurriculumVitaeVo> getData() {
        return data;
    }
}
