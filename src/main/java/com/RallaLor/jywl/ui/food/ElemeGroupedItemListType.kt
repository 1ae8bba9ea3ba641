/*
 * Captures List<ElemeGroupedItem> as a runtime type for Gson deserialization.
 */
package com.RallaLor.jywl.ui.food

import com.RallaLor.jywl.obj.ElemeGroupedItem
import com.google.gson.reflect.TypeToken

class ElemeGroupedItemListType : TypeToken<List<ElemeGroupedItem>>() {
}
