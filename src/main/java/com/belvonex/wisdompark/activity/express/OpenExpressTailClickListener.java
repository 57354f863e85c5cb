/*
 * Opens ExpressTailActivity for the express record stored as the clicked view's tag, passing its
 * company and waybill number as extras.
 */
package com.belvonex.wisdompark.activity.express;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.bean.ExpressRecord;

class OpenExpressTailClickListener implements View.OnClickListener {
    final CEQueryRecordActivity.ExpressRecordAdapter adapter;

    OpenExpressTailClickListener(CEQueryRecordActivity.ExpressRecordAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // The view must carry an ExpressRecord tag; any other tag type fails this cast.
        ExpressRecord record = (ExpressRecord) v.getTag();
        adapter.activity.expressCompany = record.getExpressCompany();
        String waybillNo = record.getWaybillNo();
        Intent intent = new Intent();
        intent.setClass(adapter.activity, ExpressTailActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes Android close any activities above an existing
        // ExpressTailActivity in the task rather than stacking another on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("expressCompany", adapter.activity.expressCompany);
        intent.putExtra("expressKDNo", waybillNo);
        adapter.activity.startActivity(intent);
    }
}
