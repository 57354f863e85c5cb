/*
 * TypeToken subclass whose generic superclass supplies List<GetCategory> to Gson when category
 * lists are parsed.
 */
package com.belvonex.wisdompark.activity.express;

import com.belvonex.wisdompark.bean.GetCategory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CategoryListTypeToken extends TypeToken<List<GetCategory>> {

  final CategoryListCallback callback;

  CategoryListTypeToken(CategoryListCallback callback) {
      this.callback = callback;
  }
}
