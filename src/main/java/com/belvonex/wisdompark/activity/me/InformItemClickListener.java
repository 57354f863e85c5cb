/*
 * Opens InformationDetailsActivity for a tapped row of InformActivity's list, passing the
 * message's id, title, createDate and content as extras.
 */
package com.belvonex.wisdompark.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvonex.wisdompark.bean.Message;

import util.LogUtil;

class InformItemClickListener implements AdapterView.OnItemClickListener {
    final InformActivity activity;

    InformItemClickListener(InformActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the adapter position and indexes messages directly, so that list must line up
        // with the adapter rows.
        Message message = activity.messages.get(position);
        // The four extra keys below must match the names InformationDetailsActivity reads back, or
        // the detail screen receives nothing under them.
        Intent intent = new Intent(activity, InformationDetailsActivity.class);
        intent.putExtra("id", message.getId());
        intent.putExtra("title", message.getTitle());
        intent.putExtra("createDate", message.getCreateDate());
        intent.putExtra("content", message.getContent());
        activity.startActivity(intent);
        LogUtil.info(InformActivity.class, "-----------------------");
    }
}
