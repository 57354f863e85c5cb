package com.belvonex.wisdompark.activity.express;

import com.belvonex.wisdompark.bean.GetCategory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken subclass whose generic superclass lets Gson build a List<GetCategory> from the array
 * read in EditCategoryCallback.
 */
class EditCategoryListTypeToken extends TypeToken<List<GetCategory>> {

  final EditCategoryCallback callback;

  EditCategoryListTypeToken(EditCategoryCallback callback) {
      this.callback = callback;
  }
}
