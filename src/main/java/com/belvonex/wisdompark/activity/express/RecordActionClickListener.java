package com.belvonex.wisdompark.activity.express;

import android.view.View;

import com.belvonex.wisdompark.bean.ExpressRecord;

/**
 * The button and state views are taken from the holder bound to this row, so a cancel updates that
 * row.
 */
class RecordActionClickListener implements View.OnClickListener {
    final CEQueryRecordActivity.ExpressRecordAdapter holder;

    final ExpressRecord record;

    final CEQueryRecordActivity.ExpressRecordViewHolder callback;

    RecordActionClickListener(CEQueryRecordActivity.ExpressRecordAdapter item, ExpressRecord expressRecord,
            CEQueryRecordActivity.ExpressRecordViewHolder expressRecordViewHolder) {
        holder = item;
        record = expressRecord;
        callback = expressRecordViewHolder;
    }

    public void onClick(View v) {
        holder.activity.cancelExpress(record, callback.cancelButton, callback.stateView);
    }
}
