/*
 * Home-screen service tab that shows the total account money and a set of tiles, each opening one
 * service screen. Each time the fragment resumes, it shows a progress dialog and posts
 * /findAccountMoney with a BalanceCallback bound to this fragment. A click maps the tile's view id
 * to an activity and starts it.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.account.AccountLifeActivity;
import com.belvonex.wisdompark.activity.account.AccountServiceActivity;
import com.belvonex.wisdompark.activity.car.CarPayMoneyActivity2;
import com.belvonex.wisdompark.activity.express.CheapExpressActivity;
import com.belvonex.wisdompark.activity.iccard.ICCardServiceActivity;
import com.belvonex.wisdompark.activity.network.NetWorkServiceActivity;
import com.belvonex.wisdompark.activity.other.FlowerServiceActivity;
import com.belvonex.wisdompark.activity.other.MyServicesActivity;
import com.belvonex.wisdompark.activity.other.ParkGuideActivity;
import com.belvonex.wisdompark.activity.water.WaterServiceActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.ProgressDialogHelper;

/**
 * 应用首页_终端服务界面fragment
 */
public class ParkServiceFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Package-visible, unlike the other views, so same-package classes such as the callback given
     * this fragment can reach it.
     */
    @ViewInject(R.id.main_tv_total_money)
    TextView totalMoneyView;
    @ViewInject(R.id.main_ll_my_balance)
    private LinearLayout myBalanceLayout;
    @ViewInject(R.id.main_ll_mycard)
    private LinearLayout myCardLayout;
    @ViewInject(R.id.main_ll_carpay)
    private LinearLayout carPayLayout;
    @ViewInject(R.id.main_ll_express)
    private LinearLayout expressLayout;
    @ViewInject(R.id.main_ll_waterService)
    private LinearLayout waterServiceLayout;
    @ViewInject(R.id.main_ll_netService)
    private LinearLayout netServiceLayout;
    @ViewInject(R.id.main_ll_park_guide)
    private LinearLayout parkGuideLayout;
    @ViewInject(R.id.main_ll_card_bill)
    private LinearLayout cardBillLayout;
    @ViewInject(R.id.main_ll_myService)
    private LinearLayout myServiceLayout;
    @ViewInject(R.id.main_ll_park_flower)
    private LinearLayout parkFlowerLayout;

    private ApiClient apiClient;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here because onCreateView runs before onResume, which is where loadAccountMoney uses
        // it.
        apiClient=ApiClient.getInstance(getActivity());
        // With a null root, the layout's root layout params are not applied from a parent.
        return inflater.inflate(R.layout.fragment_park_2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the setOnClickListener calls, which need the injected fields to be
        // non-null.
        ViewUtils.inject(this, view);
        myBalanceLayout.setOnClickListener(this);
        myCardLayout.setOnClickListener(this);
        carPayLayout.setOnClickListener(this);
        expressLayout.setOnClickListener(this);
        waterServiceLayout.setOnClickListener(this);
        netServiceLayout.setOnClickListener(this);
        parkGuideLayout.setOnClickListener(this);
        cardBillLayout.setOnClickListener(this);
        myServiceLayout.setOnClickListener(this);
        parkFlowerLayout.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume, not only once, refreshes the balance after returning from any
        // screen opened here, at the cost of one request and one dialog each time.
        loadData();
    }

    private void loadData() {
        loadAccountMoney();
    }

    private void loadAccountMoney() {
        // The dialog is shown with an empty message before the request goes out.
        ProgressDialogHelper.showDialogWithMessage("",getActivity());
        // null is passed as the parameters, so the request carries no body parameters of its own.
        apiClient.postRequest("/findAccountMoney",null,new BalanceCallback(this));
    }

    @Override
    public void onClick(View v) {
        // intent starts as null, so an id without a case reaches the null check below and starts
        // nothing.
        Intent intent=null;
        switch (v.getId()){
            case R.id.main_ll_my_balance://我的余额
                intent=new Intent(getActivity(), AccountServiceActivity.class);
                break;
            case R.id.main_ll_mycard://我的一卡通
                intent=new Intent(getActivity(), ICCardServiceActivity.class);
                break;
            case R.id.main_ll_express://快递服务
                intent=new Intent(getActivity(), CheapExpressActivity.class);
                break;
            case R.id.main_ll_carpay://车费支付
                intent=new Intent(getActivity(), CarPayMoneyActivity2.class);
                break;
            case R.id.main_ll_waterService://缴水费
                intent=new Intent(getActivity(), WaterServiceActivity.class);
                break;
            case R.id.main_ll_netService://缴网费
                intent=new Intent(getActivity(), NetWorkServiceActivity.class);
                break;
            case R.id.main_ll_park_flower://园区花圃
                intent=new Intent(getActivity(), FlowerServiceActivity.class);
                break;
            case R.id.main_ll_card_bill://账单生活
                intent=new Intent(getActivity(), AccountLifeActivity.class);
                break;
            case R.id.main_ll_park_guide://园区引导
                intent=new Intent(getActivity(), ParkGuideActivity.class);
                break;
            case R.id.main_ll_myService://我的服务
                intent=new Intent(getActivity(), MyServicesActivity.class);
                break;
        }
        if (intent!=null)
            startActivity(intent);
    }
}
