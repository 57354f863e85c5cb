/*
 * Lists the signed-in user's orders page by page with pull-to-refresh and lets the user cancel or
 * pay an order. A header refresh loads page 1 and replaces orderList, while a footer load moves to
 * the next page and appends to it; both end in refreshOrderList. Paying starts in selectOrder,
 * which builds productName and productType and queries the balance. showPaySelectDialog,
 * showPassKeyboard and payOrder are package-visible steps that the helper listener and callback
 * classes drive.
 */
package com.belvonex.wisdompark.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ab.view.pullview.AbPullToRefreshView;
import com.belvonex.wisdompark.R;
import app.adapter.OrderAdapter;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import app.util.ToastUtils;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.bean.BankCard;
import com.belvonex.wisdompark.bean.OrderInfo;
import util.LogUtil;
import util.StringUtils;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CustomPaySelectDialog;
import com.belvonex.wisdompark.view.CustomPaySuccessDailog;
import com.belvonex.wisdompark.view.PassCombineKeyBoardWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoActivity extends BaseActivity
    implements AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener
{

    /**
     * pageIndex starts at 1, the same value onHeaderRefresh resets it to, and onFooterLoad raises
     * it before each append. productName and productType stay empty until selectOrder fills them.
     */
    public OrderInfoActivity()
    {
        listPosition = 0;
        pageIndex = 1;
        productName = "";
        productType = "";
    }

    /**
     * This uses injected views, so it must run after ViewUtils.inject, which is why onCreate calls
     * it straight after injection. Before that the fields are null.
     */
    private void bindListeners()
    {
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterLoadListener(this);
        informListView.setOnScrollListener(new OrderInfoListScrollListener(this));
    }

    /**
     * Sends the account id, order id and order type (as a string) for the order at position. The
     * progress dialog is opened here, and nothing in this method closes it.
     */
    void cancelOrder(int position)
    {
        // The guard only checks that the list is non-empty. position must still be a valid index,
        // or get throws.
        if(orderList != null && orderList.size() > 0)
        {
            OrderInfo order = orderList.get(position);
            ProgressDialogHelper.showDialogWithMessage("", this);
            RequestParams params = new RequestParams();
            params.addBodyParameter("accountId", accountUser.getAccountId());
            params.addBodyParameter("orderId", order.getOrderId());
            params.addBodyParameter("orderType", String.valueOf(order.getOrderType()));
            LogUtil.info("info/cancelOrder", "orderType=" + order.getOrderType() + " orderId=" + order.getOrderId() + " accountId=" + accountUser.getAccountId());
            loadingHelper.postRequest("/broadBand/cancelOrder", params, new OrderInfoCancelCallback(this));
        }
    }

    /**
     * result selects the dialog: 0 is failure, 1 is success, 2 is cancelled. Any other value shows
     * the dialog without setting its image or text.
     */
    void showPayResultDialog(int requestCode, int result)
    {
        // A new dialog is built on each call. Its dismiss listener is given this activity together
        // with result.
        paySuccessDialog = new CustomPaySuccessDailog(currentActivity, new OrderInfoDialogDismissListener(this, result));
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
        paySuccessDialog.showAtLocation(informListView, Gravity.CENTER, 0, 0);
        // Only a success posts a Runnable, which runs 1000 ms later on a Handler bound to the
        // calling thread's Looper.
        if(result == 1)
            new Handler().postDelayed(new OrderInfoDismissRefreshRunnable(this), 1000L);
    }

    /**
     * page is the page number. isRefresh is passed to the load callback; refreshOrderList treats
     * true as replace and false as append.
     */
    private void loadOrders(int page, boolean isRefresh)
    {
        // Unlike cancelOrder and queryAccountMoney, a page load opens no progress dialog. Each
        // page asks for AppConstants.listPageSize rows.
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", String.valueOf(page));
        params.addBodyParameter("limit", String.valueOf(AppConstants.listPageSize));
        params.addBodyParameter("accountId", accountUser.getAccountId());
        LogUtil.info(OrderInfoActivity.class, "----------" + page + "------" + AppConstants.listPageSize + "-----" + accountUser.getAccountId());
        loadingHelper.postRequest("/broadBand/findUserAllOrder", params, new OrderInfoListLoadCallback(this, isRefresh));
    }

    void showPaySelectDialog(Double amount, String orderNo, String productName, String productType)
    {
        // The listener receives the arguments in a different order than this method takes them:
        // amount, productType, orderNo, productName.
        paySelectDialog = new CustomPaySelectDialog(currentActivity, R.style.Drive_license, bankCards, onlineAccountId, walletMoney, new OrderInfoPaySelectListener(this, amount, productType, orderNo, productName));
        paySelectDialog.show();
        paySelectDialog.setYiBaoPay(false);
    }

    /**
     * The pin is checked before any request. An empty pin gives one toast, and anything not
     * exactly six characters or equal to "123456" gives another. For example, "12345" and "123456"
     * are rejected, while "654321" is posted.
     */
    final void payOrder(String orderType, String orderId, String money, String payPin, String productName, String productDesc)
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
            params.addBodyParameter("money", money);
            params.addBodyParameter("payPin", payPin);
            params.addBodyParameter("productName", productName);
            params.addBodyParameter("productDesc", productDesc);
            // The progress dialog opens only after validation passes, so the toast paths leave no
            // dialog open.
            ProgressDialogHelper.showDialogWithMessage("", currentActivity);
            loadingHelper.postRequest("/onLinePayOrder", params, new OrderInfoOnlinePayCallback(this));
        } else
        {
            ToastUtils.showToast(currentActivity, "\u8BF7\u8F93\u5165\u6B63\u786E\u5BC6\u7801");
        }
    }

    void refreshOrderList(List<OrderInfo> orders, boolean replace)
    {
        if(replace)
        {
            // replace is true when page 1 was reloaded, so old rows are dropped before the new ones
            // are added.
            orderList.clear();
            orderList.addAll(orders);
        } else
        {
            orderList.addAll(orders);
        }
        // If nothing remains after the merge, the no-data layout shows and the list hides. The
        // else branch only makes the list visible.
        if(orderList.size() <= 0)
        {
            noDataLayout.setVisibility(View.VISIBLE);
            informListView.setVisibility(View.GONE);
        } else
        {
            informListView.setVisibility(View.VISIBLE);
        }
        // The adapter is created once, over orderList itself, so later clear and addAll calls on
        // that same list need only notifyDataSetChanged.
        if(orderAdapter == null)
        {
            orderAdapter = new OrderAdapter(currentActivity, new OrderInfoActionListener(this), orderList);
            informListView.setAdapter(orderAdapter);
        }
        orderAdapter.notifyDataSetChanged();
        MessageUtil.adjustListViewHeight(informListView);
        informListView.setOnItemClickListener(new OrderInfoItemClickListener(this));
    }

    /**
     * This posts with null params, and OrderInfoAccountBalanceCallback receives the reply. In this
     * class it is called only from selectOrder.
     */
    private void queryAccountMoney()
    {
        ProgressDialogHelper.showDialogWithMessage("", this);
        loadingHelper.postRequest("/findAccountMoney", null, new OrderInfoAccountBalanceCallback(this));
    }

    /**
     * This uses the same non-empty guard as cancelOrder, so position must still be in range. Order
     * type 1 gives productType "5" with one unit suffix, and every other type gives "6" with
     * another. For example, type 1, name X and orderNum 3 give "X-3" followed by the first suffix.
     */
    final void selectOrder(int position)
    {
        if(orderList != null && orderList.size() > 0)
        {
            selectedOrder = orderList.get(position);
            LogUtil.debug(OrderInfoActivity.class, "------------" + selectedOrder.toString());
            if(selectedOrder.getOrderType() == 1)
            {
                productName = selectedOrder.getOrderName() + "-" + selectedOrder.getOrderNum() + "\u6876/\u7BB1";
                productType = "5";
            } else
            {
                productName = selectedOrder.getOrderName() + "-" + selectedOrder.getOrderNum() + "\u4E2A\u6708";
                productType = "6";
            }
            queryAccountMoney();
        }
    }

    final void showPassKeyboard()
    {
        // A new keyboard window is built on each call, and OrderInfoPasswordInputListener receives
        // what is typed.
        passKeyboard = new PassCombineKeyBoardWindow(currentActivity, new OrderInfoPasswordInputListener(this));
        // The keyboard slides up from the bottom edge.
        passKeyboard.showAtLocation(informListView, Gravity.BOTTOM, 0, 0);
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
     * Order matters here. inject must come before bindListeners, and orderList is created here so
     * it exists before onResume starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ViewUtils.inject(this);
        loadingHelper = ApiClient.getInstance(this);
        bindListeners();
        bankCards = new ArrayList<>();
        orderList = new ArrayList<>();
        bindTopBarWithTitles((LinearLayout)findViewById(R.id.ll_view_title), "\u6211\u7684\u8BA2\u5355", "", null);
        topBar.setOnClickListener(new OrderInfoFinishClickListener(this));
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view)
    {
        // The page advances before loading, so from pageIndex 1 the first footer pull requests
        // page 2 and appends it.
        pageIndex = pageIndex + 1;
        loadOrders(pageIndex, false);
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view)
    {
        // Going back to page 1 with replace true drops every earlier page from orderList.
        pageIndex = 1;
        loadOrders(pageIndex, true);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // accountUser is read again on each resume, before the refresh, because the load and
        // cancel requests send its account id.
        accountUser = ParkApplication.getInstance().getAccountUser();
        pullToRefreshView.headerRefreshing();
        // listPosition starts at 0, and in this class it is read only here.
        informListView.setSelection(listPosition);
    }

    private List<BankCard> bankCards;
    private AccountUser accountUser;
    private ApiClient loadingHelper;
    int listPosition;
    /**
     * No method in this class assigns this. It is passed into the pay select dialog as it stands.
     */
    double walletMoney;
    int pageIndex;
    private PassCombineKeyBoardWindow passKeyboard;
    String productName;
    String productType;
    CustomPaySelectDialog paySelectDialog;
    CustomPaySuccessDailog paySuccessDialog;

    @ViewInject(R.id.orderInfo_lv_inform)
    ListView informListView;

    /**
     * Created once in onCreate and afterwards only cleared or appended to, because the adapter
     * holds this same list.
     */
    List<OrderInfo> orderList;

    @ViewInject(R.id.orderInfo_ll_noDataLayout)
    RelativeLayout noDataLayout;

    /**
     * Set by selectOrder to the row the user picked.
     */
    OrderInfo selectedOrder;

    @ViewInject(R.id.orderInfo_pullView_pullToRefresh)
    AbPullToRefreshView pullToRefreshView;

    String onlineAccountId;

    private OrderAdapter orderAdapter;
}
