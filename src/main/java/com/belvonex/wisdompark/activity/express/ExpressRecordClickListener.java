package com.belvonex.wisdompark.activity.express;

import android.content.Intent;
import android.view.View;

import com.belvonex.wisdompark.bean.ExpressRecord;

import app.util.MessageUtil;

/**
 * Opens the detail screen for the record this listener was built with.
 */
class ExpressRecordClickListener implements android.view.View.OnClickListener {

  final CEQueryRecordActivity.ExpressRecordAdapter owner;
  final ExpressRecord record;

  ExpressRecordClickListener(CEQueryRecordActivity.ExpressRecordAdapter expressRecordAdapter, ExpressRecord record) {
    
      owner = expressRecordAdapter;
      this.record = record;
  }

  @Override
  public void onClick(View v) {
    
    // The id is stored on the activity first, then sent as the "expressId" extra.
    owner.activity.expressId = record.getExpressId();
    MessageUtil.log("expressId", "expressId" + owner.activity.expressId);
    Intent intent = new Intent(owner.activity, ExpressRecordDetailActivity.class);
    intent.putExtra("expressId", owner.activity.expressId);
    owner.activity.startActivity(intent);
  }
}
