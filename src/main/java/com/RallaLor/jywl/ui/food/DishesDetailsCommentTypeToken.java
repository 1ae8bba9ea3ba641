/*
 * Gson type token for reading a JSON array as List<CommentItemBean>; the constructor ignores its
 * activity argument.
 */
package com.RallaLor.jywl.ui.food;

import com.RallaLor.jywl.obj.CommentItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class DishesDetailsCommentTypeToken extends TypeToken<List<CommentItemBean>> {
    DishesDetailsCommentTypeToken(final DishesDetailsActivitys activity) {
    }
}
