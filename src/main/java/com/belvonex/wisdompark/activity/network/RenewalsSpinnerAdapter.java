package com.belvonex.wisdompark.activity.network;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvonex.wisdompark.R;

import java.util.List;

class RenewalsSpinnerAdapter extends ArrayAdapter<String>
{
    final OpenNetWorkActivity activity;

    RenewalsSpinnerAdapter(OpenNetWorkActivity opennetworkactivity, Context context, int i, List list)
    {
        super(context, i, list);
        activity = opennetworkactivity;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewgroup)
    {
        // A fresh row is inflated on every call instead of reusing the recycled view, so each row
        // starts without leftover highlight colours.
        view = View.inflate(getContext(), com.belvonex.wisdompark.R.layout.spinner_item_layout3, null);
        TextView label = (TextView)view.findViewById(com.belvonex.wisdompark.R.id.spinner_item_label);
        // This colour is always replaced by one of the two branches below.
        label.setTextColor(activity.currentActivity.getResources().getColor(com.belvonex.wisdompark.R.color.default_text));
        label.setText((String)activity.floorNumStrings.get(i));
        // The row at the floor spinner's current selection gets a green background and white text;
        // every other row gets white with deep text.
        if(activity.sp_floor_num.getSelectedItemPosition() == i)
        {
            view.setBackgroundColor(activity.getResources().getColor(com.belvonex.wisdompark.R.color.my_top_green));
            label.setTextColor(activity.getResources().getColor(com.belvonex.wisdompark.R.color.white));
        } else
        {
            view.setBackgroundColor(activity.getResources().getColor(com.belvonex.wisdompark.R.color.white));
            label.setTextColor(activity.getResources().getColor(com.belvonex.wisdompark.R.color.default_text_deep));
        }
        return view;
    }
}
