package com.belvonex.wisdompark.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvonex.wisdompark.bean.Message;

import util.LogUtil;

class InformItemClickListener implements AdapterView.OnItemClickListener {
    final InformActivity activity;

    InformItemClickListener(InformActivity infromActivity) {
        super();
        this.activity = infromActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // arg2 is the adapter position and indexes messages directly, so that list must line up
        // with the adapter rows.
        Message message = activity.messages.get(arg2);
        // The message fields are passed as extras, under the keys id, title, createDate and
        // content.
        Intent intent = new Intent(activity, InformationDetailsActivity.class);
        intent.putExtra("id", message.getId());
        intent.putExtra("title", message.getTitle());
        intent.putExtra("createDate", message.getCreateDate());
        intent.putExtra("content", message.getContent());
        activity.startActivity(intent);
        LogUtil.info(InformActivity.class, "-----------------------");
    }
}
