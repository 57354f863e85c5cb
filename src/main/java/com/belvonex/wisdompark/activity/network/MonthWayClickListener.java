/*
 * Click handler for the monthly row: it passes code "1" and amount 150.0 to returnSelectedWay,
 * which closes the picker.
 */
package com.belvonex.wisdompark.activity.network;

import android.view.View;

class MonthWayClickListener implements View.OnClickListener {
	
	final NetWorkRentWayActivity activity;
	
	MonthWayClickListener(NetWorkRentWayActivity activity){
		this.activity = activity;
	}
    
    public void onClick(View v) {
            activity.returnSelectedWay("1",150.0);
        }
    }
