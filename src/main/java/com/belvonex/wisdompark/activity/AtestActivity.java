/*
 * Test screen with two buttons: one posts a fixed car number to the car-pay endpoint, the other
 * fires a push request through AtestPushListener. Both requests go through the shared ApiClient,
 * and their replies are only logged by the callback classes.
 */
package com.belvonex.wisdompark.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AtestActivity extends Activity {
	@ViewInject(R.id.atest_startButtom)
	private Button carPayButton;
	@ViewInject(R.id.atest_startButtom1111)
	private Button pushButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_atest);

		// Injection must follow setContentView so the annotated buttons are found in the inflated
		// layout.
		ViewUtils.inject(this);
		carPayButton.setOnClickListener(new AtestStartListener(this));
		pushButton.setOnClickListener(new AtestPushListener(this));

	}

	final void requestCarPayMoney() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("carNo", "100");
		ApiClient.getInstance(AtestActivity.this).postRequest("/carPayMoney",
				params, new CarPayRequestCallback(this));
	}

}
