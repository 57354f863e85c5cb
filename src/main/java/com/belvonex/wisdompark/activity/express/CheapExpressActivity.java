/*
 * Shows a menu whose two entries open the send-express form (CESendFileActivity) and the record
 * query screen (CEQueryRecordActivity). onCreate injects the views, fills the account and client
 * fields, then wires both entries to onClick.
 */
package com.belvonex.wisdompark.activity.express;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CheapExpressActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(value=R.id.cheap_sendFile_Layout)
    private LinearLayout sendFileLayout;
    @ViewInject(value=R.id.cheap_queryRecord_Layout)
    private LinearLayout queryRecordLayout;
    private String accountId;
    private String phoneNumber;
    private ApiClient apiClient;
    private HttpUtils httpUtils;
    private Gson gson;
    private ParkApplication parkApp;
    private AccountUser accountUser;
    private String companyCode;

    private void initViews() {
        this.bindTopBarWithTitles((LinearLayout)this.findViewById(R.id.ll_view_title), "特惠快递", null, null);
        this.sendFileLayout.setOnClickListener(this);
        this.queryRecordLayout.setOnClickListener(this);
    }

    private void openSendFile() {
        this.startActivity(new Intent(this, CESendFileActivity.class));
    }

    private void openQueryRecord() {
        this.startActivity(new Intent(this, CEQueryRecordActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Only the two layouts registered in initViews reach this switch; any other id does
        // nothing.
        switch(v.getId()) {
            case R.id.cheap_sendFile_Layout: {
                this.openSendFile();
                break;
            }
            case R.id.cheap_queryRecord_Layout: {
                this.openQueryRecord();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cheap_activity1);
        ViewUtils.inject(this);
        // A fixed code stored in a field; no method in this class reads it.
        this.companyCode = "DC569523";
        this.apiClient = ApiClient.getInstance(this);
        this.httpUtils = this.apiClient.getHttpUtils();
        this.gson = new Gson();
        this.parkApp = new ParkApplication();
        this.accountId = this.parkApp.getAuthToken(this);
        this.accountUser = new AccountUser();
        this.phoneNumber = this.accountUser.phoneNumber;
        // Runs last, after ViewUtils.inject has set the two layouts it uses.
        this.initViews();
    }
}
