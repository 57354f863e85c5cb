/*
 * Opens MyCarActivity when the car card is clicked, passing the fragment's carNo as the "carNo"
 * extra; carNo is read at click time, so the value the fragment holds at that moment is the one
 * sent.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.activity.car.MyCarActivity;

class CarCardClickListener implements View.OnClickListener {
    final CarNomalCardFragment fragment;

    CarCardClickListener(CarNomalCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MyCarActivity.class);
        intent.putExtra("carNo", fragment.carNo);
        fragment.startActivity(intent);
    }
}
