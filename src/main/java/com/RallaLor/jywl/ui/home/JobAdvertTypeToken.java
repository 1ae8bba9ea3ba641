/*
 * Subclassing TypeToken captures ArrayList<AdvertVo> as a generic type, so Gson can parse the
 * advert list reply.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.obj.AdvertVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class JobAdvertTypeToken extends TypeToken<ArrayList<AdvertVo>>{
    final JobListFragment fragment;

    JobAdvertTypeToken(JobListFragment fragment){
        this.fragment = fragment;
    }
}
