/*
 * Opens the detail screen for one express record. The record's id is stored on the adapter's
 * activity as expressId and passed as the "expressId" extra to ExpressRecordDetailActivity. Each
 * instance holds one record, so the id comes from the record it was built with.
 */
package com.belvonex.wisdompark.activity.express;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.bean.ExpressRecord;

import app.util.MessageUtil;

class ExpressRecordClickListener implements android.view.View.OnClickListener {

  final CEQueryRecordActivity.ExpressRecordAdapter adapter;
  final ExpressRecord record;

  ExpressRecordClickListener(CEQueryRecordActivity.ExpressRecordAdapter adapter, ExpressRecord record) {
    
      this.adapter = adapter;
      this.record = record;
  }

  @Override
  public void onClick(View v) {
    
    adapter.activity.expressId = record.getExpressId();
    MessageUtil.log("expressId", "expressId" + adapter.activity.expressId);
    Intent intent = new Intent(adapter.activity, ExpressRecordDetailActivity.class);
    intent.putExtra("expressId", adapter.activity.expressId);
    adapter.activity.startActivity(intent);
  }
}
