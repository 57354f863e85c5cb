/*
 * Click handler for the yearly row: it passes code "3" and amount 110.0 to returnSelectedWay,
 * which closes the picker.
 */
package com.belvonex.wisdompark.activity.network;

import android.view.View;

class YearWayClickListener implements View.OnClickListener {
	
	final NetWorkRentWayActivity activity;
	
	YearWayClickListener(NetWorkRentWayActivity activity){
		this.activity = activity;
	}
    public void onClick(View v) {
            activity.returnSelectedWay("3",110.0);
    }
}
