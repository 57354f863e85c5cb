/*
 * Spinner adapter for AddSendAddressActivity that draws each drop-down row from
 * spinner_item_layout2. Each row takes its label from activity.areaNames and its background from
 * the selection of the activity's areaSpinner.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvonex.wisdompark.R;

import java.util.List;

class AddParkAreaDropDownAdapter extends ArrayAdapter<String> {

    final AddSendAddressActivity activity;

    AddParkAreaDropDownAdapter(AddSendAddressActivity activity, Context context, int textViewResourceId, List<String> objects) {
        // ArrayAdapter keeps objects, so the row count and the closed spinner's own view come from
        // this list, not from areaNames.
        super(context, textViewResourceId, objects);
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused.
        View rootView = View.inflate(getContext(), R.layout.spinner_item_layout2, null);
        // The layout must contain a view with id spinner_item_label; otherwise findViewById
        // returns null and setText fails.
        TextView label = (TextView) rootView.findViewById(R.id.spinner_item_label);
        // Labels come from activity.areaNames, so that list must match the adapter's list by
        // position.
        label.setText(activity.areaNames.get(position));
        // Only the selected row gets the green background; the text colour stays as set in the
        // layout.
        if (activity.areaSpinner.getSelectedItemPosition() == position) {
            rootView.setBackgroundColor(activity.getResources().getColor(R.color.my_spinner_green));
        } else {
            rootView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        return rootView;
    }
}
