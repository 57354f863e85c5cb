/*
 * Shows one order's details and lets the user pay it. onCreate reads orderId and orderType from
 * the launching intent, RenewalsOrderCallback being one sender, and each onResume reloads both the
 * detail and the account balance. bindOrderInfo fills the text views, keeps orderNo and orderMoney
 * for payment, and shows the pay section for status 0. Payment goes through the select dialog, the
 * password keyboard and payOrder, with helper listener and callback classes linking the steps.
 */
package com.belvonex.wisdompark.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import app.util.ToastUtils;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.bean.BankCard;
import com.belvonex.wisdompark.bean.OrderInfo;
import util.DateFormatter;
import util.StringUtils;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CustomPaySelectDialog;
import com.belvonex.wisdompark.view.CustomPaySuccessDailog;
import com.belvonex.wisdompark.view.PassCombineKeyBoardWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoDetailActivity extends BaseActivity
{

    public OrderInfoDetailActivity()
    {
        // These stay empty until bindOrderInfo sets them from the loaded order.
        orderTypeCode = "";
        orderSummary = "";
    }

    final void showPassKeyboard()
    {
        passKeyboard = new PassCombineKeyBoardWindow(currentActivity, new OrderDetailPasswordInputListener(this));
        // The keyboard is anchored at the bottom edge.
        passKeyboard.showAtLocation(payButton, Gravity.BOTTOM, 0, 0);
    }

    /**
     * result selects the dialog: 0 is failure, 1 is success, 2 is cancelled. Any other value shows
     * the dialog without setting its image or text.
     */
    void showPayResultDialog(int requestCode, int result)
    {
        // A new dialog is built on each call. Its dismiss listener gets this activity and result.
        paySuccessDialog = new CustomPaySuccessDailog(currentActivity, new OrderDetailDialogDismissListener(this, result));
        switch(result)
        {
        case 0:
            paySuccessDialog.setTopImage(R.mipmap.icon_pay_fail);
            paySuccessDialog.setTitleText("\u652F\u4ED8\u5931\u8D25");
            paySuccessDialog.setInfoText("\u6362\u4E2A\u65B9\u5F0F\u4E5F\u8BB8\u5C31\u4F1A\u6210\u529F\u5662");
            paySuccessDialog.setButtonText("\u597D\u7684");
            break;
        case 1:
            paySuccessDialog.setTopImage(R.mipmap.icon_pay_success);
            paySuccessDialog.setTitleText("\u652F\u4ED8\u6210\u529F");
            break;
        case 2:
            paySuccessDialog.setTopImage(R.mipmap.icon_pay_fail);
            paySuccessDialog.setTitleText("\u652F\u4ED8\u53D6\u6D88");
            paySuccessDialog.setInfoText("\u60A8\u53EF\u4EE5\u5C1D\u8BD5\u5176\u4ED6\u65B9\u5F0F");
            paySuccessDialog.setButtonText("\u597D\u7684");
            break;
        default:
            break;
        }
        paySuccessDialog.showAtLocation(payButton, Gravity.CENTER, 0, 0);
        // Only a success posts a Runnable, which runs 1000 ms later on a Handler bound to the
        // calling thread's Looper.
        if(result == 1)
            new Handler().postDelayed(new OrderDetailDismissFinishRunnable(this), 1000L);
    }

    void showPaySelectDialog(Double amount, String orderNo)
    {
        // The select dialog is given onlineAccountId and walletMoney as they are at the moment it
        // opens.
        paySelectDialog = new CustomPaySelectDialog(currentActivity, R.style.Drive_license, bankCards, onlineAccountId, walletMoney, new OrderDetailPaySelectListener(this, amount, orderNo));
        paySelectDialog.show();
        paySelectDialog.setYiBaoPay(false);
    }

    /**
     * A null order is ignored, and the views keep what they showed. Only status 0 makes the pay
     * section visible here; onCreate is where it is set to GONE.
     */
    void bindOrderInfo(OrderInfo order)
    {
        if(order != null)
        {
            if(order.getOrderStatus() == 0)
                payMoneyLayout.setVisibility(View.VISIBLE);
            orderNo = order.getOrderNo();
            orderMoney = order.getOrderMoney();
            orderNoText.setText(StringUtils.toDisplayText(order.getOrderNo()));
            orderNameText.setText(StringUtils.toDisplayText(order.getOrderName()));
            // Type 1 gives code "5" and one unit suffix, and any other type gives "6" and another.
            // For example, name N, orderNum 2 and type 1 give orderSummary "N-2" followed by the
            // first suffix.
            if(order.getOrderType() == 1)
            {
                orderNumText.setText(order.getOrderNum() + "\u6876/\u7BB1");
                orderSummary = order.getOrderName() + "-" + order.getOrderNum() + "\u6876/\u7BB1";
                orderTypeCode = "5";
            } else
            {
                orderNumText.setText(order.getOrderNum() + "\u4E2A\u6708");
                orderSummary = order.getOrderName() + "-" + order.getOrderNum() + "\u4E2A\u6708";
                orderTypeCode = "6";
            }
            orderDateText.setText(DateFormatter.format(order.getCreateDate(), "yyyy-MM-dd"));
            totalMoneyText.setText(StringUtils.toDisplayText(order.getOrderMoney()) + "\u5143");
        }
    }

    /**
     * Unlike the list screen's version, the amount is not passed in but comes from orderMoney set
     * by bindOrderInfo. String.valueOf on a double gives "30.0" for 30. The pin rules match:
     * "12345" and "123456" are refused, while "654321" is sent.
     */
    final void payOrder(String orderType, String orderId, String payPin, String productName, String productDesc)
    {
        if(StringUtils.isEmpty(payPin))
            ToastUtils.showToast(currentActivity, "\u8BF7\u8F93\u5165\u5BC6\u7801");
        else
        if(payPin.length() == 6 && !payPin.equals("123456"))
        {
            RequestParams params = new RequestParams();
            params.addBodyParameter("phoneNo", accountUser.getPhoneNumber());
            params.addBodyParameter("orderType", orderType);
            params.addBodyParameter("orderId", orderId);
            params.addBodyParameter("money", String.valueOf(orderMoney));
            params.addBodyParameter("payPin", payPin);
            params.addBodyParameter("productName", productName);
            params.addBodyParameter("productDesc", productDesc);
            // The progress dialog opens only once the pin has passed, so neither toast path leaves
            // one open.
            ProgressDialogHelper.showDialogWithMessage("", currentActivity);
            // The pin goes to the log only as a fixed mask, never its real value.
            MessageUtil.log("info/rechargeWalletOnline", "Params/ phoneNo=" + accountUser.getPhoneNumber() + ";money=" + orderMoney + ";cardPassWord= " + "******" + ";orderType= " + orderType + " ;orderId=" + orderId + " ;productName=" + productName + " ;productDesc=" + productDesc);
            loadingHelper.postRequest("/onLinePayOrder", params, new OrderDetailOnlinePayCallback(this));
        } else
        {
            ToastUtils.showToast(currentActivity, "\u8BF7\u8F93\u5165\u6B63\u786E\u5BC6\u7801");
        }
    }

    /**
     * orderType is sent as a string. When the intent lacked the extra it is 0 and goes out as "0".
     */
    private void loadOrderDetail()
    {
        ProgressDialogHelper.showDialogWithMessage("", currentActivity);
        RequestParams params = new RequestParams();
        params.addBodyParameter("accountId", accountUser.getAccountId());
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("orderType", String.valueOf(orderType));
        loadingHelper.postRequest("/broadBand/getOrderDetail", params, new OrderDetailLoadCallback(this));
    }

    /**
     * This runs on each resume right after loadOrderDetail, so two requests are in flight, and
     * each opens the progress dialog through the same helper.
     */
    private void queryAccountMoney()
    {
        ProgressDialogHelper.showDialogWithMessage("", this);
        loadingHelper.postRequest("/findAccountMoney", null, new OrderDetailAccountBalanceCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002 with result 1000 is handled, and data must be non-null then. A
        // missing "result" extra defaults to 0, the failure dialog.
        if(requestCode == 1002 && resultCode == 1000)
            showPayResultDialog(1, data.getIntExtra("result", 0));
    }

    /**
     * loadingHelper and accountUser are set here, before onResume sends the first requests that
     * use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info_detail);
        ViewUtils.inject(this);
        loadingHelper = ApiClient.getInstance(this);
        accountUser = ParkApplication.getInstance().getAccountUser();
        bankCards = new ArrayList<>();
        bindTopBarWithTitles((LinearLayout)findViewById(R.id.ll_view_title), "\u8BA2\u5355\u4FE1\u606F", "", null);
        topBar.setOnClickListener(new OrderDetailFinishClickListener(this));
        // orderId and orderType are read once here, and every later resume reuses them.
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getIntExtra("orderType", 0);
        payMoneyLayout.setVisibility(View.GONE);
        payButton.setOnClickListener(new OrderDetailPayClickListener(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        loadOrderDetail();
        queryAccountMoney();
    }

    private List<BankCard> bankCards;
    private AccountUser accountUser;
    private ApiClient loadingHelper;
    private String orderId;
    OrderInfo orderInfo;
    String orderNo;
    /**
     * This is 0.0 until bindOrderInfo runs, and payOrder sends it as the amount.
     */
    double orderMoney;
    String orderTypeCode;
    String orderSummary;
    Integer orderType;
    String payPassword;
    double walletMoney;
    /**
     * No method in this class assigns this. It is handed to the select dialog as it stands.
     */
    String onlineAccountId;
    private PassCombineKeyBoardWindow passKeyboard;
    CustomPaySuccessDailog paySuccessDialog;
    CustomPaySelectDialog paySelectDialog;

    @ViewInject(R.id.tv_order_no)
    private TextView orderNoText;

    @ViewInject(R.id.tv_order_name)
    private TextView orderNameText;

    @ViewInject(R.id.tv_order_num)
    private TextView orderNumText;

    @ViewInject(R.id.tv_order_date)
    private TextView orderDateText;

    @ViewInject(R.id.tv_order_total_money)
    private TextView totalMoneyText;

    @ViewInject(R.id.btn_pay_order)
    private Button payButton;

    @ViewInject(R.id.ll_pay_money)
    private LinearLayout payMoneyLayout;

}
