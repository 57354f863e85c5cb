/*
 * Paged message list. Pulling down resets to page 1 and pulling up asks for the next page; both go
 * through loadMessages, which posts page and limit to /pushMsg. InformListCallback receives the
 * reply plus the page and refresh flag. showMessages merges a batch into the shared messages list,
 * replacing it on refresh and appending otherwise, then rebuilds the adapter. onResume requests a
 * header refresh and scrolls to selectedPosition.
 */
package com.belvonex.wisdompark.activity.me;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.Message;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

/** 消息模块界面 */
public class InformActivity extends BaseActivity implements
		AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {

	@ViewInject(R.id.info_pullView_pullToRefresh)
	AbPullToRefreshView pullToRefreshView;
	@ViewInject(R.id.info_lv_inform)
	ListView listView;
	private InformAdapter adapter;
	/**
	 * Backing list handed to each new adapter; created in onCreate, so it exists before the
	 * refresh started in onResume.
	 */
	List<Message> messages;
	/**
	 * 1-based page counter: bumped before each footer load and reset to 1 on header refresh, so it
	 * always holds the page last requested.
	 */
	int pageIndex = 1; // 当前页数
	/**
	 * Row restored by setSelection in onResume; its default of 0 scrolls to the top.
	 */
	int selectedPosition; // 列表选中的位置
	
	private void initTitle() {
		LinearLayout titleLayout = (LinearLayout) super.findViewById(R.id.ll_view_title);
		super.bindTopBarWithTitles(titleLayout, "消息", "", null);
		topBar.setOnClickListener(new InformBackClickListener(this));
	}

	private void loadMessages(int page, boolean refresh) {
		ProgressDialogHelper.showDialogWithMessage("", this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("limit", String.valueOf(AppConstants.listPageSize));
		// The page and refresh flag travel with the callback, which receives them alongside the
		// activity.
		ApiClient.getInstance(this).postRequest("/pushMsg", params,
				new InformListCallback(this, page, refresh));
	}


	

	void showMessages(List<Message> messageList, boolean refresh) {
		if (refresh) {
			// On refresh the old rows are dropped first, so page 1 replaces what was shown; e.g.
			// 30 rows on screen plus a refreshed batch of 10 leaves 10.
			messages.clear();
			messages.addAll(messageList);
		} else {
			messages.addAll(messageList);
		}

		// A fresh adapter over the same list is set on every batch instead of notifying the
		// existing one.
		adapter = new InformAdapter(this, messages);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new InformItemClickListener(this));
	}

	private void initListeners() {
		// The activity itself handles both pull directions, routing them to onHeaderRefresh and
		// onFooterLoad.
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterLoadListener(this);
		listView.setOnScrollListener(new InformScrollListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inform);
		ViewUtils.inject(this);

		initTitle();
		initListeners();
		// Created before any load can start, since the first refresh is requested from onResume.
		messages = new ArrayList<Message>();
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// The counter advances before the request; e.g. after page 1 has loaded, pulling up asks
		// for page 2.
		pageIndex++;
		loadMessages(pageIndex, false);
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// refresh=true makes showMessages clear the list before adding page 1.
		pageIndex = 1;
		loadMessages(pageIndex, true);
	}

	/**
	 * Reads straight from the list it is given, and getItemId is simply the row position.
	 */
	private class InformAdapter extends BaseAdapter {

		private Context context;
		private List<Message> messages;

		public InformAdapter(Context context, List<Message> messages) {
			this.context = context;
			this.messages = messages;
		}

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			InformItemHolder holder = null;
			// Each row is inflated once and then reused; the holder kept in the view's tag saves
			// repeated lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.zi_inform, null);
				holder = new InformItemHolder();
				ViewUtils.inject(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (InformItemHolder) convertView.getTag();
			}

			Message message = messages.get(position);
			// Status "1" draws the title in my_red, "2" in default_text; any other status keeps
			// whatever color the reused row last had, and a null status throws here.
			if (message.getStatus().equals("1"))
				holder.titleView.setTextColor(this.context.getResources().getColor(R.color.my_red));
			else if (message.getStatus().equals("2"))
				holder.titleView.setTextColor(this.context.getResources().getColor(R.color.default_text));
				
			
			// The title is trimmed before display, so surrounding spaces from the server are not
			// shown.
			holder.titleView.setText(message.getTitle().trim());
			holder.timeView.setText(message.getCreateDate());

			// 格式化消息内容
			String content = MessageUtil.formatContent(message.getContent());
			holder.contentView.setText(content);

			return convertView;
		}

		private class InformItemHolder {
			@ViewInject(R.id.item_info_title)
			TextView titleView;
			@ViewInject(R.id.item_info_time)
			TextView timeView;
			@ViewInject(R.id.item_info_text)
			TextView contentView;
		}
	}

	

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume starts a header refresh and reloads from page 1.
		pullToRefreshView.headerRefreshing();
		// Scroll is restored on the adapter currently set; a later showMessages call installs a
		// new one over the same list.
		listView.setSelection(selectedPosition);
	}

}
