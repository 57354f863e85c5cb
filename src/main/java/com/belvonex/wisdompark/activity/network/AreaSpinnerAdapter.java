/*
 * Drop-down adapter for the area spinner of OpenNetWorkActivity. Each drop-down row shows the name
 * at that position in the activity's landAreaStrings, not in the adapter's own items. The row that
 * matches sp_send_area's current selection is highlighted. Only getDropDownView is overridden, so
 * the closed spinner keeps ArrayAdapter's default view built from the resource passed to the
 * constructor.
 */
package com.belvonex.wisdompark.activity.network;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvonex.wisdompark.R;

import java.util.List;

class AreaSpinnerAdapter extends ArrayAdapter<String>
{
    final OpenNetWorkActivity activity;

    AreaSpinnerAdapter(OpenNetWorkActivity activity, Context context, int resource, List<String> items)
    {
        // The items given here set the row count, while the labels are read from landAreaStrings.
        super(context, resource, items);
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent)
    {
        // A fresh row is inflated on every call instead of reusing the recycled view, so each row
        // starts without leftover highlight colours.
        view = View.inflate(getContext(), R.layout.spinner_item_layout3, null);
        TextView label = (TextView)view.findViewById(R.id.spinner_item_label);
        // This colour is always replaced by one of the two branches below.
        label.setTextColor(activity.currentActivity.getResources().getColor(R.color.default_text));
        // landAreaStrings must hold at least as many entries as the adapter's items, or this
        // lookup throws for the last rows.
        label.setText(activity.landAreaStrings.get(position));
        // The row at the spinner's current selection gets a green background and white text; every
        // other row gets white with deep text.
        if(activity.sp_send_area.getSelectedItemPosition() == position)
        {
            view.setBackgroundColor(activity.getResources().getColor(R.color.my_top_green));
            label.setTextColor(activity.getResources().getColor(R.color.white));
        } else
        {
            view.setBackgroundColor(activity.getResources().getColor(R.color.white));
            label.setTextColor(activity.getResources().getColor(R.color.default_text_deep));
        }
        return view;
    }
}
