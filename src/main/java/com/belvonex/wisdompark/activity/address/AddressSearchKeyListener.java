/*
 * Runs an address search when Enter goes down in the search field: it hides the soft keyboard,
 * reads the field's text and passes it to the activity's filter.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import util.LogUtil;

class AddressSearchKeyListener implements View.OnKeyListener {
	private final AddressBookActivity activity;
	AddressSearchKeyListener(AddressBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		
		// Only ACTION_DOWN is handled, so one Enter press filters once instead of again on key up.
		if( keyCode== KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN ){
			
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);  
	        if (imm.isActive()) {  
	             imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);  
	           }  
	        LogUtil.debug(AddressBookActivity.class, "点击搜索");
	        String keyword = activity.searchEdit.getText().toString();
	        activity.filterAddresses(keyword);
	            // Returning true consumes the Enter event; any other key returns false and keeps
	            // its default handling.
	            return true;   
	   }
	   return false;
	}
}
