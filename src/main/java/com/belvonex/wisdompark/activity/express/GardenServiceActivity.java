/*
 * Menu screen with two entries. Tapping the express layout opens CheapExpressActivity, and tapping
 * the car layout opens CarPayMoneyActivity2. The activity itself is the click listener for both
 * entries.
 */
package com.belvonex.wisdompark.activity.express;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.car.CarPayMoneyActivity2;
import com.belvonex.wisdompark.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 功能：园区特惠
 */

public class GardenServiceActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.gardenService_express_Layout)
    private LinearLayout expressLayout;
    @ViewInject(R.id.gardenService_car_Layout)
    private LinearLayout carLayout;

    private void initTitleBar() {
        LinearLayout ll_head = (LinearLayout) findViewById(R.id.ll_view_title);
        bindTopBarWithTitles(ll_head, "园区特惠服务", null, null);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id. Any other id does nothing.
        switch (v.getId()) {
            case R.id.gardenService_express_Layout:
                startActivity(new Intent(GardenServiceActivity.this, CheapExpressActivity.class));
                break;
            case R.id.gardenService_car_Layout:
                startActivity(new Intent(GardenServiceActivity.this, CarPayMoneyActivity2.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain both injected ids. Otherwise the fields stay null and the
        // setOnClickListener calls below throw.
        setContentView(R.layout.activity_cheap_express);
        ViewUtils.inject(this);

        initTitleBar();

        // Registration has to come after ViewUtils.inject(this), which fills these fields.
        expressLayout.setOnClickListener(this);
        carLayout.setOnClickListener(this);
    }
}
