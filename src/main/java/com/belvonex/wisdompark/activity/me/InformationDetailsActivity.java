/*
 * Shows one message's title, time and content, taken from the "id", "title", "createDate" and
 * "content" extras; the content is shown through MessageUtil.formatContent. When an id is present,
 * that id is posted as pushMsgId to /markRead so the message is flagged as read, and
 * MarkReadCallback handles the reply.
 */
package com.belvonex.wisdompark.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import util.LogUtil;
import app.util.MessageUtil;

public class InformationDetailsActivity extends BaseActivity {

	@ViewInject(R.id.item_info_title1)
	private TextView titleView;
	@ViewInject(R.id.item_info_time1)
	private TextView timeView;
	@ViewInject(R.id.item_info_text1)
	private TextView contentView;

	/**
	 * Filled from the intent in onCreate; markMessageRead reads messageId for the request and
	 * title for its log line.
	 */
	private String content/* 消息内容 */, createDate/* 消息发布时间 */, title/* 消息标题 */,
			messageId/* 消息Id */;

	// 代表已读的请求
	private void markMessageRead() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("pushMsgId", messageId);
		MessageUtil.logMessage("info/markRead :", "params= pushMsgId=" + messageId + " ;title= " + title);
		// Nothing here waits for the result; the reply goes only to MarkReadCallback.
		ApiClient.getInstance(this).postRequest("/markRead", params,
				new MarkReadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information_details);
		ViewUtils.inject(this);
		LinearLayout titleLayout = (LinearLayout) super.findViewById(R.id.ll_view_title);
		super.bindTopBarWithTitles(titleLayout, "消息详情", "", null);
		
		
		
		Intent intent = getIntent();
		messageId = intent.getStringExtra("id");
		title = intent.getStringExtra("title");
		createDate = intent.getStringExtra("createDate");
		content = intent.getStringExtra("content");
		// 格式化消息内容
		String formattedContent = MessageUtil.formatContent(content);

		// Missing extras arrive as null, and TextView.setText(null) shows an empty field.
		timeView.setText(createDate);
		contentView.setText(formattedContent);
		titleView.setText(title);

		// Without an id there is nothing to mark, so the message is only displayed.
		if (messageId != null)
			markMessageRead();
		LogUtil.log(InformationDetailsActivity.class, "-----------------------");

	}

}
