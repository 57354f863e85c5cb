/*
 * Click handler for the half-year row: it passes code "2" and amount 120.0 to returnSelectedWay,
 * which closes the picker.
 */
package com.belvonex.wisdompark.activity.network;

import android.view.View;

class SixMonthsWayClickListener implements View.OnClickListener {
	
	final NetWorkRentWayActivity activity;
	
	SixMonthsWayClickListener(NetWorkRentWayActivity activity){
		this.activity = activity;
	}
    
    public void onClick(View v) {
            activity.returnSelectedWay("2",120.0);
        }
    }
