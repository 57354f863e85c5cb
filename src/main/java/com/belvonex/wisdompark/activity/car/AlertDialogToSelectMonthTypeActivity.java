/*
 * Shows a picker of three month-card types, marks the one the caller passed in, and returns the
 * chosen code as an activity result. onCreate reads the "current_type" extra, shows one tick image
 * for 110, 210 or 220, and gives each row a click listener built with this activity. returnType
 * puts the code under the "type" extra, sets RESULT_OK and finishes. The caller only receives the
 * code if it started this screen for a result.
 */
package com.belvonex.wisdompark.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AlertDialogToSelectMonthTypeActivity extends Activity {

	@ViewInject(R.id.ll_monthtype_nomal)
	private LinearLayout ll_nomal;
	@ViewInject(R.id.ll_monthtype_fix)
	private LinearLayout ll_fix;
	@ViewInject(R.id.ll_monthtype_goods_car)
	private LinearLayout ll_goods_car;

	@ViewInject(R.id.iv_monthtype_nomal)
	private ImageView iv_nomal;
	@ViewInject(R.id.iv_monthtype_fix)
	private ImageView iv_fix;
	@ViewInject(R.id.iv_monthtype_goods_car)
	private ImageView iv_goods_car;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alert_dialog_to_select_month_type);
		ViewUtils.inject(this);
		
		//获取选定的月卡类型
		String currentType = getIntent().getStringExtra("current_type");
		// equals is called on the literal, so a missing extra (null) falls through every branch.
		// The same happens for any other value, and all three tick images then keep the visibility
		// the layout declares.
		if("110".equals(currentType)){	//普通月卡
			iv_nomal.setVisibility(View.VISIBLE);
			iv_fix.setVisibility(View.INVISIBLE);
			iv_goods_car.setVisibility(View.INVISIBLE);
		}else if("210".equals(currentType)){	//固定车位月卡
			iv_nomal.setVisibility(View.INVISIBLE);
			iv_fix.setVisibility(View.VISIBLE);
			iv_goods_car.setVisibility(View.INVISIBLE);
		}else if("220".equals(currentType)){	//货车月卡
			iv_nomal.setVisibility(View.INVISIBLE);
			iv_fix.setVisibility(View.INVISIBLE);
			iv_goods_car.setVisibility(View.VISIBLE);
		}
		//通过监听返回月卡类型110  210 220
		ll_nomal.setOnClickListener(new ChooseMonthType110Listener(this));
		ll_fix.setOnClickListener(new ChooseMonthType210Listener(this));
		ll_goods_car.setOnClickListener(new ChooseMonthType220Listener(this));
		
	}
	
	/**
	 * 返回选择月卡类型
	 * @param type
	 */
	final void returnType(String type){
		// finish() right after setResult closes the picker, so the result reaches the starting
		// activity as soon as a row is chosen.
		Intent intent = new Intent();
		intent.putExtra("type", type);
		this.setResult(RESULT_OK, intent);
		finish();
	}

}
