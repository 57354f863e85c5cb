/*
 * Switches the recharge screen between own-card and friend-card mode. It swaps the text colours of
 * the two radio buttons and shows one input layout while hiding the other.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.view.View;
import android.widget.RadioGroup;

import com.belvonex.wisdompark.R;

class OwnFriendCheckListener implements RadioGroup.OnCheckedChangeListener {
	final ICCardRechangeActivity activity;

	OwnFriendCheckListener(ICCardRechangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the two known button ids are handled. Any other checkedId leaves colours and
		// visibility unchanged.
		if (checkedId == R.id.icReChange_rb_forOwen) {
			activity.ownRadioButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.friendRadioButton.setTextColor(activity.getResources().getColor(R.color.default_text_green));
			activity.ownLayout.setVisibility(View.VISIBLE);
			activity.friendLayout.setVisibility(View.GONE);
		}else if(checkedId ==R.id.icReChange_rb_forFriend){
			activity.ownRadioButton.setTextColor(activity.getResources().getColor(R.color.default_text_green));
			activity.friendRadioButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.ownLayout.setVisibility(View.GONE);
			activity.friendLayout.setVisibility(View.VISIBLE);
		}
	}
}
