/*
 * Shows the user's express discount records in a pull-to-refresh list, loaded page by page from
 * /gainAllExpressesRecords. Pulling the header resets page to 1 and pulling the footer advances
 * it; both go through loadRecords, whose response goes to QueryRecordsCallback along with the
 * isRefresh flag. The adapter reads the shared records field directly. Each row hands its record
 * to listener classes, and cancelling posts the record's id to /cancelExpress.
 */
package com.belvonex.wisdompark.activity.express;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.ExpressRecord;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/**
 * 特惠记录
 */
public class CEQueryRecordActivity extends BaseActivity implements AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener{
	@ViewInject(R.id.tv_top_title)
	private TextView titleView2;
	@ViewInject(R.id.ib_top)
	private LinearLayout backLayout;
	
	@ViewInject(R.id.pullToRefresh_cequeryRecord) 
	AbPullToRefreshView refreshView;
	
	@ViewInject(R.id.lv_cequery_record)
	ListView recordList;
	@ViewInject(R.id.ll_query_record_noDataLayout)
	RelativeLayout noDataLayout;
	
	/**
	 * The adapter reads this list directly rather than a copy, so whatever fills it decides what
	 * the rows show.
	 */
	List<ExpressRecord> records;
	private ExpressRecordAdapter adapter;
	private ApiClient httpHelper;
	/**
	 * cancelExpress sets expressId to the id of the last record whose cancel was requested.
	 */
	String expressNo, expressId, expressCompany;
	/**
	 * Page number of the last request, starting at 1. A header refresh resets it; a footer load
	 * increments it before requesting.
	 */
	int page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cequery_record);
		// Injection looks views up in the content view, so it must follow setContentView.
		ViewUtils.inject(this);
		
		records = new ArrayList<ExpressRecord>();
		// The list and client are created before initView so they already exist if the header
		// refresh it starts loads records.
		httpHelper = ApiClient.getInstance(CEQueryRecordActivity.this);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the shared progress dialog so it is not left showing once this activity is
		// destroyed.
		ProgressDialogHelper.dismissDialog();
	}

	private void initView(){
		titleView2.setText("特惠记录");
		backLayout.setOnClickListener(new FinishClickListener(this));
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterLoadListener(this);
		// Both listeners are registered before this call, so the refresh state it starts can reach
		// onHeaderRefresh.
		refreshView.headerRefreshing();
	}
	
	/**
	 * Sends p as the "page" body parameter. For example, the first footer load sends page=2 with
	 * isRefresh false.
	 */
	final void loadRecords(int p, final boolean isRefresh){
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", String.valueOf(p));
		httpHelper.postRequest("/gainAllExpressesRecords", params, new QueryRecordsCallback(this, isRefresh));
	}
	
	/**
	 * The row's button and state view go to CancelOrderCallback, so the response handler has the
	 * exact views of the row being cancelled.
	 */
	void cancelExpress(ExpressRecord record, final Button btn, final TextView stateView){
		MessageUtil.log("/cancelExpress", "expressId"+record.getExpressId());
		expressId = record.getExpressId();
		RequestParams params =new RequestParams();
		params.addBodyParameter("expressId", expressId);
		httpHelper.postRequest("/cancelExpress", params, new CancelOrderCallback(this, btn, stateView));
	}
	
	/**
	 * Builds a new adapter over records on each call, calls adjustListView only after the adapter
	 * is set, then makes the list non-focusable.
	 */
	final void initList(){
		adapter = new ExpressRecordAdapter();
		recordList.setAdapter(adapter);
		MessageUtil.adjustListView(recordList);
		recordList.setFocusable(false);
		recordList.setFocusableInTouchMode(false);
	}
	
	/**
	 * getItemId returns 0 for every row, so item ids do not tell rows apart.
	 */
	class ExpressRecordAdapter extends BaseAdapter{
		final CEQueryRecordActivity activity = CEQueryRecordActivity.this;

		private ExpressRecordAdapter() {}

		@Override
		public int getCount() {
			return records.size();
		}

		@Override
		public Object getItem(int position) {
			return records.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row reuses the holder from its tag, so every field below must be set
			// again for each position, or the previous record's values remain.
			ExpressRecordViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(CEQueryRecordActivity.this).inflate(
						R.layout.lv_cequery_record_item,null);
			    holder = new ExpressRecordViewHolder();
				ViewUtils.inject(holder,convertView);
				convertView.setTag(holder);
			} else {
				holder = (ExpressRecordViewHolder) convertView.getTag();
			}
			final ExpressRecord record = records.get(position);
			// The tail view carries this row's record in its tag.
			holder.tailView.setTag(record);
			holder.timeView.setText("日期:"+StringUtils.nullToEmpty(record.recordDate));
			holder.senderView.setText("发件人:"+StringUtils.nullToEmpty(record.getSenderName()));
			holder.receiverView.setText("收件人:"+StringUtils.nullToEmpty(record.getReceive()));
			holder.companyView.setText("特惠快递公司:"+StringUtils.nullToEmpty(record.getExpressCompany()));
			// An empty or null waybill number shows a placeholder instead of an empty label.
			holder.numberView.setText("运单号:"+(StringUtils.isEmpty(record.getWaybillNo())?"运单号待生成":record.getWaybillNo()));
			// A non-empty fare is parsed as a double and formatted by formatMoney; an empty or
			// null fare shows ￥0.00.
			if(!StringUtils.isEmpty(record.getFare())){
				String n = StringUtils.formatMoney(Double.parseDouble(record.getFare()));
				holder.moneyView.setText("￥"+n);
			}else{
				holder.moneyView.setText("￥0.00");
			}
			// Status "1" offers a cancel button and leaves the tail view invisible. Status "2"
			// wires the tail view to open the tail screen. Status "3" hides both.
			if(record.getStatus().equals("1")){
				holder.stateView.setText("等待取货");
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.tailView.setVisibility(View.VISIBLE);
				holder.tailView.setVisibility(View.INVISIBLE);
				// A new listener is made on each bind so a recycled row acts on its current record
				// and holder.
				holder.cancelButton.setOnClickListener(new RecordActionClickListener(this,record,holder));
			}else if(record.getStatus().equals("2")){
				holder.stateView.setText("已收件");
				holder.cancelButton.setVisibility(View.GONE);
				holder.tailView.setVisibility(View.VISIBLE);
				holder.cancelButton.setVisibility(View.INVISIBLE);
				holder.tailView.setOnClickListener(new OpenExpressTailClickListener(this));
			}else if(record.getStatus().equals("3")){
				holder.stateView.setText("已撤单");
				holder.cancelButton.setVisibility(View.GONE);
				holder.tailView.setVisibility(View.GONE);
				holder.cancelButton.setVisibility(View.INVISIBLE);
			}
			// The detail view gets a listener for the current record on every bind.
			holder.detailView.setOnClickListener(new ExpressRecordClickListener(this,record));
			return convertView;
		}
	}
	
	/**
	 * Views of one row, filled by ViewUtils.inject from the inflated item layout and kept in the
	 * row's tag for reuse.
	 */
	static class ExpressRecordViewHolder{
		@ViewInject(R.id.item_expressRecord_tv_time)
		TextView timeView;//发生日期
		@ViewInject(R.id.item_expressRecord_tv_detail)
		TextView detailView;//详情
		@ViewInject(R.id.item_expressRecord_tv_tail)
		TextView tailView;//尾部信息
		@ViewInject(R.id.item_expressRecord_tv_sender)
		TextView senderView;//发件人
		@ViewInject(R.id.item_expressRecord_tv_receiver)
		TextView receiverView;//收件人
		@ViewInject(R.id.item_expressRecord_tv_company)
		TextView companyView;//快递公司
		@ViewInject(R.id.item_expressRecord_tv_number)
		TextView numberView;//运单号
		@ViewInject(R.id.item_expressRecord_tv_money)
		TextView moneyView;//特惠金额
		@ViewInject(R.id.item_expressRecord_cancel)
		Button cancelButton;//取消
		@ViewInject(R.id.item_expressRecord_state)
        TextView stateView;//特惠状态

	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// Incremented before the request, so after pages 1 and 2 the next footer pull sends
		// page=3.
		page++;
		loadRecords(page, false);
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// Resets to the first page, and isRefresh true marks this request as a refresh for
		// QueryRecordsCallback.
		page = 1;
		loadRecords(page, true);
	}
}
