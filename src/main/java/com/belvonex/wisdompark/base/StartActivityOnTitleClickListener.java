/*
 * Click listener that starts targetActivity with an explicit Intent built on the application
 * context. setTitles attaches it to the subtitle when a target is given.
 */
package com.belvonex.wisdompark.base;

import android.content.Intent;
import android.view.View;

class StartActivityOnTitleClickListener
  implements View.OnClickListener
{
  final BaseActivity activity;
  final Class targetActivity;

  StartActivityOnTitleClickListener(BaseActivity activity, Class targetActivity)
  {
    this.activity = activity;
    this.targetActivity = targetActivity;
  }

  public void onClick(View view) {
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), this.targetActivity));
  }
}
