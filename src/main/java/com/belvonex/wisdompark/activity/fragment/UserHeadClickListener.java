/*
 * Click listener for MySelfFragment that opens UserHeadActivity. FLAG_ACTIVITY_CLEAR_TOP means
 * that if that activity is already in the task, the activities above it are cleared rather than a
 * second copy being stacked on top.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.activity.me.UserHeadActivity;

class UserHeadClickListener implements View.OnClickListener {
    final MySelfFragment fragment;

    UserHeadClickListener(MySelfFragment mySelfFragment) {
        this.fragment = mySelfFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), UserHeadActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }
}
