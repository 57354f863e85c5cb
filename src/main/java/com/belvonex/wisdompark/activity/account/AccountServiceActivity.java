/*
 * Shows the asset overview page. After the layout's views are injected, three rows are wired to
 * open the life-spending, online-account and IC card balance pages. Each time the page comes to
 * the foreground, it shows a progress dialog and posts /findAccountMoney with a callback that is
 * handed this activity. That gives the callback a route to the package-private views and totals
 * below.
 */
package com.belvonex.wisdompark.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import app.util.ProgressDialogHelper;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.BankCard;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.view.ProgressRoundView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户信息主页
 */
public class AccountServiceActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.accountService_progressRoundView)//进度条
    ProgressRoundView progressRoundView;
    @ViewInject(R.id.accountService_IcCardMoney)//钱包总余额
    TextView icCardMoney;
    @ViewInject(R.id.accountService_accountMoney)//账户总余额
    TextView accountMoney;
    @ViewInject(R.id.accountService_liftNote)//生活消费
    private LinearLayout liftNote;//生活消费
    @ViewInject(R.id.accountService_ll_onlineAccount)//线上账户
    private LinearLayout onlineAccountLayout;//线上账户
    @ViewInject(R.id.accountService_ll_icCardAccount)//IC卡账户
    private LinearLayout icCardAccountLayout;//IC卡账户
    private ApiClient apiClient;//网络访问客户端
    private List<BankCard> bankCards;//银行卡集合
    private List<ICCardConnectCardInfo> icCardInfos;//IC卡集合
    /**
     * These start at 0.0 and are package-private, so classes in the same package, such as the
     * balance callback, can read or set them.
     */
    double cardBalance = 0.0;
    double onlineMoney = 0.0;
    double totalMoney = 0.0;

    private void initViews() {
        bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "资产总览", "", null);
        liftNote.setOnClickListener(this);
        onlineAccountLayout.setOnClickListener(this);
        icCardAccountLayout.setOnClickListener(this);
    }

    /**
     * 获取账户总金额
     */
    public void loadAccountMoney() {
        // The dialog is shown before the request, and nothing in this class closes it, so
        // dismissing it is left to the callback.
        ProgressDialogHelper.showDialogWithMessage("", this);
        apiClient.postRequest("/findAccountMoney", null, new AccountServiceBalanceCallback(AccountServiceActivity.this));
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // With CLEAR_TOP, if the target page is already in the task, the pages above it are
        // removed instead of another copy being stacked on top. An id other than the three rows
        // falls through and starts nothing.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        switch (v.getId()) {
            case R.id.accountService_liftNote://生活消费
                intent.setClass(this, AccountLifeActivity.class);
                startActivity(intent);
                break;
            case R.id.accountService_ll_onlineAccount://线上账户
                intent.setClass(this, AccountOnlineActivity.class);
                startActivity(intent);
                break;
            case R.id.accountService_ll_icCardAccount://IC卡账户
                intent.setClass(this, AccountCardsBalanceActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_service);
        // Injection must follow setContentView, because the annotated views are looked up in that
        // layout. It must also come before initViews, which calls setOnClickListener on them.
        ViewUtils.inject(this);
        bankCards = new ArrayList<>();
        icCardInfos = new ArrayList<>();
        apiClient = ApiClient.getInstance(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first show, after onCreate, so apiClient is already set. Coming back
        // from any of the three sub-pages refreshes the totals.
        loadAccountMoney();
    }
}
