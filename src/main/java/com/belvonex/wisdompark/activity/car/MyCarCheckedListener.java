/*
 * Switches the my-car screen between two radio-group tabs. The checked tab gets white text and the
 * other gets the default text colour. The matching list is shown and the other list is hidden.
 */
package com.belvonex.wisdompark.activity.car;

import android.view.View;
import android.widget.RadioGroup;

import com.belvonex.wisdompark.R;

class MyCarCheckedListener
    implements RadioGroup.OnCheckedChangeListener
{

    final MyCarActivity activity;

    MyCarCheckedListener(MyCarActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // A checked id other than these two leaves the colours and visibility as they were.
        if(checkedId == R.id.myCar_rb_cardState)
        {
            activity.rb_cardState.setTextColor(activity.getResources().getColor(R.color.white));
            activity.rb_tranDetail.setTextColor(activity.getResources().getColor(R.color.default_text));
            // GONE rather than INVISIBLE means the hidden list takes no layout space, so exactly
            // one list is laid out.
            activity.lv_cardState.setVisibility(View.VISIBLE);
            activity.lv_tranDetail.setVisibility(View.GONE);
        } else
        if(checkedId ==R.id.myCar_rb_tranDetail)
        {
        	// Mirror of the first branch with the roles swapped. Any styling change has to be made
        	// in both branches so the tabs stay consistent.
        	activity.rb_cardState.setTextColor(activity.getResources().getColor(R.color.default_text));
        	activity.rb_tranDetail.setTextColor(activity.getResources().getColor(R.color.white));
        	activity.lv_cardState.setVisibility(View.GONE);
        	activity.lv_tranDetail.setVisibility(View.VISIBLE);
        }
    }
}
