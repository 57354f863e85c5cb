/*
 * TypeToken subclass giving Gson the full type List<Commit> for the data array parsed in
 * ExpressNoCallback.
 */
package com.belvonex.wisdompark.activity.express;

import com.belvonex.wisdompark.bean.Commit;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CommitListTypeToken extends TypeToken<List<Commit>> {

  final ExpressNoCallback callback;

  CommitListTypeToken(ExpressNoCallback callback) {
      this.callback = callback;
  }
}
