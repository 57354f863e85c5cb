// Stand-in for Ping++'s PaymentActivity, a billing stand-in: every charge ends unpaid ("fail") unless a test set the next result.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
	private static String nextResult = "fail";

	/** For tests only: makes the next payment answer "success" or "cancel"; later ones fail again. */
	public static void setNextResult(String result) {
		nextResult = result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String charge = getIntent().getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE");
		String result = nextResult;
		nextResult = "fail";
		Intent data = new Intent();
		data.putExtra("pay_result", result);
		data.putExtra("error_msg", result.equals("fail") ? "no payment channel for charge " + charge : "");
		data.putExtra("extra_msg", "");
		// Answers at once with no payment screen, unlike Ping++, which first runs the chosen
		// channel's payment.
		setResult(RESULT_OK, data);
		finish();
	}
}
