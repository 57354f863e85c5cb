package com.belvonex.wisdompark.activity.express;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.bean.ExpressRecord;

class OpenExpressTailClickListener implements View.OnClickListener {
    final CEQueryRecordActivity.ExpressRecordAdapter holder;

    OpenExpressTailClickListener(CEQueryRecordActivity.ExpressRecordAdapter item) {
        holder = item;
    }

    public void onClick(View arg0) {
        // The clicked view's tag must be the row's ExpressRecord; any other tag fails the cast.
        ExpressRecord mRecord = (ExpressRecord) arg0.getTag();
        holder.activity.expressCompany = mRecord.getExpressCompany();
        String waybillNo = mRecord.getWaybillNo();
        Intent intent = new Intent();
        intent.setClass(holder.activity, ExpressTailActivity.class);
        // setFlags replaces any earlier flags. CLEAR_TOP reuses an ExpressTailActivity already in
        // the task and finishes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("expressCompany", holder.activity.expressCompany);
        intent.putExtra("expressKDNo", waybillNo);
        holder.activity.startActivity(intent);
    }
}
