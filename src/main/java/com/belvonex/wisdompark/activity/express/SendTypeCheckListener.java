package com.belvonex.wisdompark.activity.express;

import android.content.res.Resources;
import android.view.View;
import android.widget.RadioGroup;

import com.belvonex.wisdompark.R;

/**
 * 
 * @category 发贷类型选择监听器
 */
class SendTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

  final CESendFileActivity activity;

  SendTypeCheckListener(CESendFileActivity activity) {
    this.activity = activity;
  }

  /**
   * Only the two known radio ids change anything; any other id leaves colors, layout and
   * priorityRequire as they were.
   */
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    Resources resources = activity.getResources();
    // Time shows the type layout and sets priorityRequire "1"; cheap hides it with GONE and sets "2".
    if (checkedId == R.id.express_sendFile_time) {
      activity.timeRadio.setTextColor(resources.getColor(R.color.white));
      activity.cheapRadio.setTextColor(resources.getColor(R.color.default_text));
      activity.typeLayout.setVisibility(View.VISIBLE);
      activity.priorityRequire = "1";
    } else if (checkedId == R.id.express_sendFile_cheap) {
      activity.timeRadio.setTextColor(resources.getColor(R.color.default_text));
      activity.cheapRadio.setTextColor(resources.getColor(R.color.white));
      activity.typeLayout.setVisibility(View.GONE);
      activity.priorityRequire = "2";
    }
  }
}
