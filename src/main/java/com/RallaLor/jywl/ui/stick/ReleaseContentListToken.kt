/*
 * Gson type token for ArrayList<ReleaseStickContentItemVo>, the list of release content items.
 */
package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.obj.ReleaseStickContentItemVo
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ReleaseContentListToken internal constructor() : TypeToken<ArrayList<ReleaseStickContentItemVo>>()
