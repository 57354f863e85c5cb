/*
 * Links a toggle to insureEdit. Checking it makes the field focusable, focuses it and empties it
 * for input. Unchecking it stops focus and sets the text to "0".
 */
package com.belvonex.wisdompark.activity.express;

import android.widget.CompoundButton;

class FocusToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {

  final CESendFileActivity activity;

  FocusToggleListener(CESendFileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    
    if(isChecked)
    {
      // Both focus flags are set, because focus from touch needs setFocusableInTouchMode as well
      // as setFocusable.
      activity.insureEdit.setFocusable(true);
      activity.insureEdit.setFocusableInTouchMode(true);
      activity.insureEdit.requestFocus();
      activity.insureEdit.setText("");
    }
    else
    {
      activity.insureEdit.setFocusable(false);
      activity.insureEdit.setFocusableInTouchMode(false);
      activity.insureEdit.setText("0");
    }
  }
}
