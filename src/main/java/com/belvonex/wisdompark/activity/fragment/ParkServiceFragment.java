/*
 * Service home screen that shows the account balance and tiles opening the park's service screens.
 * Creating the view sends two requests, one for bank cards and one for bound IC cards, whose
 * callbacks receive this fragment. onResume refreshes the balance. Clicks are routed by view id:
 * the account-recharge tile picks its screen by whether bankCards holds cards, and the IC-account
 * tile refuses when icCardList is empty.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.account.AccountCardsBalanceActivity;
import com.belvonex.wisdompark.activity.account.AccountRechargeActivity;
import com.belvonex.wisdompark.activity.account.AccountServiceActivity;
import com.belvonex.wisdompark.activity.account.OnlineAccountRechangeActivity;
import com.belvonex.wisdompark.activity.account.OnlineRechargeActivity;
import com.belvonex.wisdompark.activity.car.CarPayMoneyActivity2;
import com.belvonex.wisdompark.activity.express.CheapExpressActivity;
import com.belvonex.wisdompark.activity.express.GardenServiceActivity;
import com.belvonex.wisdompark.activity.iccard.ICCardServiceActivity;
import com.belvonex.wisdompark.activity.other.ParkGuideActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.bean.BankCard;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.utils.app.AccountInfoLoader;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;

/**
 * 园区服务页面
 */
public class ParkServiceFragment extends Fragment implements View.OnClickListener{

    @ViewInject(R.id.iv_top)
    private ImageView topImage;
    @ViewInject(R.id.tv_totalAmount)
    private TextView totalAmountView;
    @ViewInject(R.id.rl_express)
    private FrameLayout expressLayout;
    @ViewInject(R.id.tv_sendFile)
    private TextView sendFileView;
    @ViewInject(R.id.tv_carpay)
    private TextView carPayView;
    @ViewInject(R.id.rl_ICService)
    private FrameLayout icServiceLayout;
    @ViewInject(R.id.tv_buildCard)
    private TextView buildCardView;
    @ViewInject(R.id.tv_rechargeAccount)
    private TextView rechargeAccountView;
    @ViewInject(R.id.rl_ICAccount)
    private FrameLayout icAccountLayout;
    @ViewInject(R.id.ll_account_balanceLayout)
    private LinearLayout accountBalanceLayout;
    @ViewInject(R.id.rl_parkGuide)
    private RelativeLayout parkGuideLayout;

    /**
     * Set in onCreateView before any request is made.
     */
    private ApiClient apiClient;
    /**
     * Replaced by an empty list just before each bank request. It is package-visible, so
     * same-package classes such as the callback given this fragment can reach it. Because it is
     * non-null from onCreateView on, onClick can test its size before any reply arrives.
     */
    List<BankCard> bankCards;
    /**
     * Same rules as bankCards, but for the IC-card request; the IC-account tile tests its size.
     */
    List<ICCardConnectCardInfo> icCardList;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // apiClient must be set before loadData, which uses it for both requests; the requests go
        // out before the view is inflated.
        apiClient = ApiClient.getInstance(getActivity());
        loadData();
        // Because no parent is passed as root, layout params on the layout's root element are not
        // applied from a container.
        return inflater.inflate(R.layout.fragment_park, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection fills the @ViewInject fields from the inflated view. It must come before the
        // listener calls below, which would otherwise act on null fields.
        ViewUtils.inject(this, view);
        expressLayout.setOnClickListener(this);
        sendFileView.setOnClickListener(this);
        carPayView.setOnClickListener(this);
        icServiceLayout.setOnClickListener(this);
        buildCardView.setOnClickListener(this);
        rechargeAccountView.setOnClickListener(this);
        icAccountLayout.setOnClickListener(this);
        accountBalanceLayout.setOnClickListener(this);
        parkGuideLayout.setOnClickListener(this);
        // The top image gets its own listener instead of this fragment's onClick, which is why the
        // switch has no case for it.
        topImage.setOnClickListener(new AtestClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance into totalAmountView on every resume, including the first one, which
        // comes after the views are injected.
        AccountInfoLoader.getInstance(getActivity()).loadAccountMoney(totalAmountView);
    }

    private void loadData() {
       // Both requests are sent at once and nothing here waits on either reply, so their order of
       // arrival is not fixed.
       loadBankCards();
       loadICCards();
    }

    private void loadBankCards() {
        bankCards = new ArrayList<BankCard>();
        RequestParams params = new RequestParams();
        apiClient.postRequest("/gainAllBank", params, new BankCardsCallback(this));
    }

    private void loadICCards() {
        icCardList = new ArrayList<ICCardConnectCardInfo>();
        RequestParams params = new RequestParams();
        // Only page 1 is asked for, sized by AppConstants.listPageSize; no later page is requested
        // here.
        params.addBodyParameter("page", "1");
        params.addBodyParameter("count", String.valueOf(AppConstants.listPageSize));
        // Without a logged-in account user no phone is sent; postRequest then asks for the login.
        AccountUser user = ParkApplication.getInstance().getAccountUser();
        params.addBodyParameter("selectedPhone", user == null ? null : user.getPhoneNumber());
        apiClient.postRequest("/gainICCardsByPhone", params, new BoundICCardsCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_express: //园区快递服务
                startActivity(new Intent(getActivity(), GardenServiceActivity.class));
                break;
            case R.id.tv_sendFile: //便捷通
                startActivity(new Intent(getActivity(), CheapExpressActivity.class));
                break;
            case R.id.tv_carpay: //一卡通车服务
                startActivity(new Intent(getActivity(), CarPayMoneyActivity2.class));
                break;

            case R.id.rl_ICService://园区IC卡服务
                startActivity(new Intent(getActivity(), ICCardServiceActivity.class));
                break;
            case R.id.tv_buildCard://园区IC卡办理
                startActivity(new Intent(getActivity(), AccountRechargeActivity.class));
                break;
            case R.id.tv_rechargeAccount://园区账户充值
                Intent intent;
                // Example: before the bank reply fills it, bankCards is empty and the tile opens
                // OnlineRechargeActivity; once it holds one or more cards, the tile opens
                // OnlineAccountRechangeActivity.
                if (bankCards.size() != 0) {
                    intent = new Intent(getActivity(), OnlineAccountRechangeActivity.class);
                } else {
                    intent = new Intent(getActivity(), OnlineRechargeActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.rl_ICAccount://园区IC卡账户
                // The same timing applies: a click before the IC reply, or with no cards, shows
                // the not-bound toast instead of opening the balance screen.
                if (icCardList.size() > 0) {
                    startActivity(new Intent(getActivity(), AccountCardsBalanceActivity.class));
                } else {
                    ToastUtils.showToast(getActivity(), "您尚未绑定任何园趣卡");
                }
                break;
            case R.id.ll_account_balanceLayout:
                startActivity(new Intent(getActivity(), AccountServiceActivity.class));
                break;
            case R.id.rl_parkGuide:
                // This is the last case, so no break is needed; ids with no case do nothing.
                startActivity(new Intent(getActivity(), ParkGuideActivity.class));
        }
    }

}
