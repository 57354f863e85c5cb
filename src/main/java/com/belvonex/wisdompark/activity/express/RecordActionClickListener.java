/*
 * Click handler for one row's cancel button in CEQueryRecordActivity. It passes that row's record,
 * cancel button and status view to cancelExpress, so the row being cancelled is the one whose
 * views can change.
 */
package com.belvonex.wisdompark.activity.express;

import android.view.View;

import com.belvonex.wisdompark.bean.ExpressRecord;

class RecordActionClickListener implements View.OnClickListener {
    final CEQueryRecordActivity.ExpressRecordAdapter adapter;

    final ExpressRecord record;

    final CEQueryRecordActivity.ExpressRecordViewHolder holder;

    RecordActionClickListener(CEQueryRecordActivity.ExpressRecordAdapter adapter, ExpressRecord record,
            CEQueryRecordActivity.ExpressRecordViewHolder holder) {
        this.adapter = adapter;
        this.record = record;
        this.holder = holder;
    }

    public void onClick(View v) {
        adapter.activity.cancelExpress(record, holder.cancelButton, holder.stateView);
    }
}
