/*
 * Lists the IC cards linked to the signed-in phone number and lets the user report one as lost.
 * onCreate starts with an empty cardInfos list and calls loadCards, which posts
 * /gainICCardsByPhone and hands the response to CardLossQueryCallback. CardLossAdapter reads
 * cardInfos directly to draw each row, with an icon chosen by card type and a label chosen by
 * status. Only rows in status 0 show the report link, whose click goes to LossCardClickListener.
 * showLossConfirm opens a confirmation dialog tied to one card number, and reportCardLoss posts
 * /frozen with the result going to LossResultCallback.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CustomCheckDailog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class CardLossActivity extends BaseActivity {


    /**
     * Null until ViewUtils.inject runs in onCreate, so setupAdapter must not be called before
     * then.
     */
    @ViewInject(R.id.lv_card_loss)
    private ListView listView;
    /**
     * Shared with CardLossAdapter, which holds no copy. getCount and getView read this field on
     * every call, so replacing or filling it changes what the list shows once the adapter is
     * notified or rebuilt.
     */
    List<ICCardConnectCardInfo> cardInfos;
    CardLossAdapter adapter;

    private void initTitle() {
        bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "线上挂失", "", null);
    }

    /**
     * Overwritten by each showLossConfirm call, so it refers only to the most recent confirmation
     * dialog.
     */
    CustomCheckDailog checkDialog;

    /**
     * The card number is captured in LossConfirmListener when the dialog is built, so each dialog
     * stays tied to the card it was opened for. The dialog is centred over the view v that was
     * passed in.
     */
    void showLossConfirm(String cardNum, View v) {

        checkDialog = new CustomCheckDailog(this, new LossConfirmListener(this, cardNum));
        checkDialog.setTitleText("确认挂失");
        checkDialog.setInfoText("你确定要挂失此账户吗,挂失通过后将冻结此账户所有资金及操作!");
        checkDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts the freeze request with the given type. A null card number only closes the dialog and
     * shows a message, and nothing is posted.
     */
    void reportCardLoss(String cardNum, String type) {

        // The progress dialog opens before the null check. The null branch closes it at once,
        // while the other branch leaves it open after posting.
        ProgressDialogHelper.showDialog(this);
        RequestParams params = new RequestParams();
        if (cardNum == null) {
            ProgressDialogHelper.dismissDialog();
            MessageUtil.showMessage(this, "卡号为空！卡片数据出错");
        } else {
            // The type is sent exactly as the caller passed it; no value is checked or mapped
            // here.
            params.addBodyParameter("type", type);
            params.addBodyParameter("cardNumber", cardNum);
            MessageUtil.log("/frozen", "type:" + type + ",cardNum:" + cardNum);
            ApiClient.getInstance(this).postRequest("/frozen", params, new LossResultCallback(this));
        }
    }


    /**
     * 加载手机拥有的园趣卡
     */
    final void loadCards() {
        ProgressDialogHelper.showDialogWithMessage("", this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", "1");
        // Only the first page is requested, so at most AppConstants.listPageSize cards are listed.
        // No later pages are fetched here.
        params.addBodyParameter("count", String.valueOf(AppConstants.listPageSize));
        params.addBodyParameter("selectedPhone", ParkApplication.getInstance().getAccountUser().getPhoneNumber());
        ApiClient.getInstance(this).postRequest("/gainICCardsByPhone", params, new CardLossQueryCallback(this));
    }

    /**
     * Each call creates a new adapter and attaches it, which redraws the list from the current
     * contents of cardInfos.
     */
    final void setupAdapter() {
        adapter = new CardLossAdapter();
        listView.setAdapter(adapter);
    }

    class CardLossAdapter extends BaseAdapter {
        private CardLossAdapter() {
        }

        @Override
        public int getCount() {
            return cardInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ICCardConnectCardInfo info;
            View view = convertView;
            CardLossViewHolder holder;
            // Row views are inflated only when no recycled view is offered. The holder is kept in
            // the view's tag so that recycled rows skip the findViewById lookups.
            if (view == null) {
                view = View.inflate(CardLossActivity.this, R.layout.lv_cardloss_item, null);
                holder = new CardLossViewHolder();
                holder.icon = (ImageView) view.findViewById(R.id.cardLoss_iv);
                holder.titleView = (TextView) view.findViewById(R.id.cardLoss_tv_title);
                holder.stateView = (TextView) view.findViewById(R.id.cardLoss_tv_state);
                holder.blockedLineView = (TextView) view.findViewById(R.id.cardLoss_tv_blocked_line);
                view.setTag(holder);
            } else {
                holder = (CardLossViewHolder) view.getTag();
            }
            // getCardType must be a numeric string, because Integer.parseInt throws on null or
            // non-digits. A number other than 1, 2 or 3 sets no icon, so a recycled row keeps the
            // icon from the card it showed before.
            info = cardInfos.get(position);
            //1银行联名卡2园趣卡3:异形卡
            if (Integer.parseInt(info.getCardType()) == 1) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_card_bank));
            } else if (Integer.parseInt(info.getCardType()) == 2) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_card_small));
            } else if (Integer.parseInt(info.getCardType()) == 3) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_card_park));
            }
            holder.titleView.setText(info.getCardNumber());
            // A null status, or one outside 0–4, leaves the state text and link visibility
            // unchanged, so a recycled row keeps the values from its previous card.
            if (info.getStatus() != null) {
                switch (info.getStatus()) {
                    case 0://正常
                        holder.stateView.setText("正常状态");
                        // Status 0 is the only case that shows the report link. Cards that are
                        // damaged, blacklisted, already lost or cancelled hide it.
                        holder.blockedLineView.setVisibility(View.VISIBLE);
                        break;
                    case 1://损坏
                        holder.stateView.setText("损坏状态");
                        holder.blockedLineView.setVisibility(View.GONE);
                        break;
                    case 2://黑卡
                        holder.stateView.setText("黑卡状态");
                        holder.blockedLineView.setVisibility(View.GONE);
                        break;
                    case 3://挂失
                        holder.stateView.setText("挂失状态");
                        holder.blockedLineView.setVisibility(View.GONE);
                        break;
                    case 4://注销
                        holder.stateView.setText("注销状态");
                        holder.blockedLineView.setVisibility(View.GONE);
                        break;
                }
            }

            // A new listener is bound on every getView call with the current row's info, so a
            // recycled view never reports the card it showed before.
            holder.blockedLineView.setOnClickListener(new LossCardClickListener(CardLossActivity.this, info));
            return view;
        }
    }

    static class CardLossViewHolder {
        ImageView icon;
        TextView titleView;
        TextView stateView;
        TextView blockedLineView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_loss);
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        // Created before loadCards so the adapter sees an empty list, not null, whenever it is
        // attached.
        cardInfos = new ArrayList<ICCardConnectCardInfo>();
        initTitle();
        loadCards();
    }

}
