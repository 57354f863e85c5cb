/*
 * Click listener that finishes the BaseActivity it was built with; BaseActivity attaches it to the
 * top bar.
 */
package com.belvonex.wisdompark.base;

import android.view.View;

class FinishClickListener
  implements View.OnClickListener
{
  final BaseActivity activity;

  FinishClickListener(BaseActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view) {
    this.activity.finish();
  }
}
