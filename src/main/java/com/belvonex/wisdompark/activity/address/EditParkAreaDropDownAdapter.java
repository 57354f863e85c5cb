/*
 * Draws the park-area spinner's drop-down rows and highlights the row that matches the spinner's
 * current selection.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvonex.wisdompark.R;

import java.util.List;

class EditParkAreaDropDownAdapter extends ArrayAdapter<String> {

    final EditSendAddressActivity activity;

    EditParkAreaDropDownAdapter(EditSendAddressActivity activity, Context context, int textViewResourceId, List<String>objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row's colors
        // are set from scratch.
        View rootView = View.inflate(getContext(), R.layout.spinner_item_layout2, null);
        TextView label = (TextView) rootView.findViewById(R.id.spinner_item_label);
        // The text comes from activity.areaNames by position, not from the adapter's own list, so
        // the two must stay in step.
        label.setText(activity.areaNames.get(position));
        // The selected row gets a green background with white text. Every other row gets a white
        // background with deep text.
        if (activity.areaSpinner.getSelectedItemPosition() == position) {
            rootView.setBackgroundColor(activity.getResources().getColor(R.color.my_top_green));
            label.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            rootView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            label.setTextColor(activity.getResources().getColor(R.color.default_text_deep));
        }
        return rootView;
    }
}
