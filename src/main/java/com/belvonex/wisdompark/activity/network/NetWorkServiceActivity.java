/*
 * Menu for the network service that leads to two screens. After the layout is injected, it sets a
 * titled top bar and makes the activity itself the click listener of two rows. onClick switches on
 * the view id and starts either OpenNetWorkActivity, which applies for broadband, or
 * RenewalsNetWorkActivity, which renews it. Neither screen is started for a result, so nothing
 * comes back here.
 */
package com.belvonex.wisdompark.activity.network;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class NetWorkServiceActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.ll_network_open)
    private LinearLayout ll_network_open;
    
    @ViewInject(R.id.ll_network_renewals)
    private LinearLayout ll_network_renewals;
    
    
    private void initTitleBar(){
        super.bindTopBarWithTitles((LinearLayout)super.findViewById(R.id.ll_view_title), "网络服务", "", null);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Any other view id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.ll_network_open:
                intent = new Intent(NetWorkServiceActivity.this,OpenNetWorkActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_network_renewals:
            	intent = new Intent(NetWorkServiceActivity.this,RenewalsNetWorkActivity.class);
            	startActivity(intent);
            	break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_net_service);
        // Injection fills the row fields, so it must run before the listeners are bound; before
        // it, those fields are null.
        ViewUtils.inject(this);
        initTitleBar();
        ll_network_open.setOnClickListener(this);
        ll_network_renewals.setOnClickListener(this);
    }
}
