package com.belvonex.wisdompark.activity.car;

import android.widget.RadioGroup;

import com.belvonex.wisdompark.R;

class MyCarCheckedListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final MyCarActivity activity;

    MyCarCheckedListener(MyCarActivity mycaractivity)
    {
        activity = mycaractivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        if(i == R.id.myCar_rb_cardState)
        {
            activity.rb_cardState.setTextColor(activity.getResources().getColor(R.color.white));
            activity.rb_tranDetail.setTextColor(activity.getResources().getColor(R.color.default_text));
            // 0 is View.VISIBLE and 8 is View.GONE. GONE rather than INVISIBLE means the hidden
            // list takes no layout space, so exactly one list is laid out.
            activity.lv_cardState.setVisibility(0);
            activity.lv_tranDetail.setVisibility(8);
        } else
        if(i ==R.id.myCar_rb_tranDetail)
        {
        	activity.rb_cardState.setTextColor(activity.getResources().getColor(R.color.default_text));
        	activity.rb_tranDetail.setTextColor(activity.getResources().getColor(R.color.white));
        	activity.lv_cardState.setVisibility(8);
        	activity.lv_tranDetail.setVisibility(0);
        }
    }
}
