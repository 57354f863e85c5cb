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
            activity.cardStateTab.setTextColor(activity.getResources().getColor(R.color.white));
            activity.tranDetailTab.setTextColor(activity.getResources().getColor(R.color.default_text));
            // 0 is View.VISIBLE and 8 is View.GONE. GONE rather than INVISIBLE means the hidden
            // list takes no layout space, so exactly one list is laid out.
            activity.cardStateList.setVisibility(0);
            activity.tranDetailList.setVisibility(8);
        } else
        if(i ==R.id.myCar_rb_tranDetail)
        {
        	activity.cardStateTab.setTextColor(activity.getResources().getColor(R.color.default_text));
        	activity.tranDetailTab.setTextColor(activity.getResources().getColor(R.color.white));
        	activity.cardStateList.setVisibility(8);
        	activity.tranDetailList.setVisibility(0);
        }
    }
}
