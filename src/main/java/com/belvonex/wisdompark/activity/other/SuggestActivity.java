/*
 * Collects feedback text and a QQ or phone contact. When the upload button is tapped, it posts
 * both to /adviceAndFeedback via ApiClient, and SuggestRequestCallback reports the result and
 * closes the screen on success.
 */
package com.belvonex.wisdompark.activity.other;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import util.StringUtils;
import app.util.ToastUtils;

/**
 * @ClassName: SuggestActivity
 * @Description: 意见反馈
 */
public class SuggestActivity extends BaseActivity {

	@ViewInject(R.id.feedBack_add_content)
	private EditText contentEdit;

	@ViewInject(R.id.feedBack_edt_qqNum)
	private EditText qqEdit;

	@ViewInject(R.id.feedBack_upload)
	private Button uploadButton;

	/**
	 * @Description: 初始化界面
	 */
	private void initViews() {
		bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "意见与反馈", "", null);
	}

	/**
	 * @Description: 绑定listener
	 */
	private void bindListeners() {
		uploadButton.setOnClickListener(new SuggestSubmitListener(this));
	}

	/**
	 * @Description: 提交反馈
	 */
	final void submitFeedback() {
		// Read untrimmed, so the checks below judge the raw text as StringUtils.isEmpty sees it.
		String content = this.contentEdit.getText().toString();
		String qqNumber = this.qqEdit.getText().toString();
		// Content is checked first, so when both fields are blank only the content prompt appears
		// and no request is sent.
		if (StringUtils.isEmpty(content)) {
			ToastUtils.showToast(this, "请输入您的宝贵建议!");
		} else if (StringUtils.isEmpty(qqNumber)) {
			ToastUtils.showToast(this, "请输入您的QQ号码或手机号");
		} else {
			RequestParams params = new RequestParams();

			// The field names content and QQNumber are sent as body parameters of the POST.
			params.addBodyParameter("content", content);
			params.addBodyParameter("QQNumber", qqNumber);

			// The callback keeps a reference to this activity so it can show the result and close
			// the screen.
			ApiClient.getInstance(this).postRequest("/adviceAndFeedback", params, new SuggestRequestCallback(this));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belvonex.wisdompark.base.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggest);

		// 初始化xUtils注入
		ViewUtils.inject(this);

		initViews();
		bindListeners();
	}
}
