/*
 * Click handler that finishes SubmitIndentActivity; initView attaches it to the top bar.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
	final SubmitIndentActivity activity;

	FinishActivityClickListener(SubmitIndentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
