/*
 * Click listener for a ParkServiceFragment that starts AtestActivity. The fragment's host activity
 * is the intent's context, and the launch goes through the fragment.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.activity.AtestActivity;

class AtestClickListener implements View.OnClickListener {
    final ParkServiceFragment fragment;

    AtestClickListener(ParkServiceFragment parkServiceFragment) {
        this.fragment = parkServiceFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(),
                AtestActivity.class));
    }
}
