/*
 * Shows the user's linked IC cards and the entry points to recharge, loss reporting, card
 * application and reloading after an error. Each time the screen resumes, loadCards clears the
 * card list and requests it again by the user's phone, handing the reply to CardsQueryCallback.
 * setupTitleBar and setupListView read the shared cards list, which CardListAdapter renders
 * directly with no copy of its own. The title bar therefore depends on the list having been loaded
 * first.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import app.util.ProgressDialogHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ICCardServiceActivity extends BaseActivity {
	@ViewInject(value = R.id.icCardService_ll_noCardState)
	LinearLayout noCardLayout;
	@ViewInject(value = R.id.icCardService__bt_bundle)
	private Button bundleButton;
	@ViewInject(value = R.id.icCardService_ll_cardListLayout)
	LinearLayout cardListLayout;
	@ViewInject(value = R.id.lv_connect_card)
	ListView cardListView;
	@ViewInject(value=R.id.icCardService_ll_cardReChange)
	private LinearLayout cardRechargeLayout;
	@ViewInject(value=R.id.icCardService_ll_cardLoss)
	private LinearLayout cardLossLayout;
	@ViewInject(value=R.id.icCardService_tv_cardBuild)
	private TextView cardBuildText;
	@ViewInject(value=R.id.icCardService_rl_errorDataLayout)
	RelativeLayout errorLayout;
	@ViewInject(value=R.id.icCardService_ll_errorRefresh)
	private LinearLayout errorRefreshLayout;
	private ApiClient helper;
	List<ICCardConnectCardInfo> cards;
	private CardListAdapter adapter;
	
	/**
	 * The choice depends on the current cards list, so the result reflects whatever the list holds
	 * when this runs. A non-empty list puts the add action on the title subtitle. An empty list
	 * leaves the subtitle blank and wires the bind button in the no-card layout.
	 */
	final void setupTitleBar() {
		LinearLayout headlayout = (LinearLayout) findViewById(R.id.header2_mainLayout);
		if(cards.size()>0){
			bindTopBarWithTitles(headlayout, "园趣卡", "新增＋", null);
			subtitleView.setOnClickListener(new ConnectCardClickListener(this));
		}else{
			bindTopBarWithTitles(headlayout, "园趣卡", "", null);
			bundleButton.setOnClickListener(new ConnectCardButtonListener(this));
		}
		
	}
	private void setupClickListeners(){
		cardRechargeLayout.setOnClickListener(new RechargeEntryClickListener(this));
		cardLossLayout.setOnClickListener(new CardLossEntryClickListener(this));
		cardBuildText.setOnClickListener(new CardBuildEntryClickListener(this));
		errorRefreshLayout.setOnClickListener(new ServiceReloadClickListener(this));
	}	
	/**
	 * Creates a new adapter each time it is called. Turning off list focus keeps the item rows
	 * clickable through the OnItemClickListener.
	 */
	final void setupListView(){
		adapter = new CardListAdapter();
		cardListView.setAdapter(adapter);
		cardListView.setFocusable(false);
		cardListView.setFocusableInTouchMode(false);
		cardListView.setOnItemClickListener(new CardItemClickListener(this));		
	}
	/**
	 * Reads the outer cards list live, so clearing or refilling it changes what the list shows the
	 * next time it redraws.
	 */
	private class CardListAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			return cards.size();
		}
		
		@Override
		public Object getItem(int position) {
			return cards.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled through a CardItemHolder stored in the view tag, so inflation and
			// view injection happen only for new rows.
			CardItemHolder holder=null;
			if(convertView==null){
				convertView=LayoutInflater.from(ICCardServiceActivity.this).inflate(R.layout.lv_connect_card_item,null);
				holder=new CardItemHolder();
                ViewUtils.inject(holder,convertView);
                convertView.setTag(holder);
			}else{
				holder=(CardItemHolder) convertView.getTag();
			}
        
			ICCardConnectCardInfo card=cards.get(position);
            holder.numberText.setText(card.getCardNumber());
            holder.typeText.setText(card.getCardName());
            // A null status or one outside 0 to 4 leaves stateText as it was.
            if(card.getStatus()!=null){
            	switch (card.getStatus()) {
				case 0:
					holder.stateText.setText("正常状态");
					break;
				case 1:
					holder.stateText.setText("损坏状态");
					break;
				case 2:
					holder.stateText.setText("黑卡状态");
					break;	
				case 3:
					holder.stateText.setText("挂失状态");
					break;
				case 4:
					holder.stateText.setText("注销状态");
					break;			
				default:
					break;
           
				}
            }
            return convertView;
		}
		
	}
	static class CardItemHolder{
		@ViewInject(value = R.id.tv_connectCard_number)
        public TextView numberText;
		@ViewInject(value = R.id.tv_connectCard_type)
        public TextView typeText;
		@ViewInject(value = R.id.tv_connectCard_state)
        public TextView stateText;
	}
	/**
	 * Clears the list in place rather than replacing it, so an adapter that is already attached
	 * keeps pointing at the same list object.
	 */
	final void loadCards(){		
		if(cards==null){
			cards=new ArrayList<ICCardConnectCardInfo>();
		}else{
			cards.clear();
		}
		ProgressDialogHelper.showDialogWithMessage("", this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", "1");
		params.addBodyParameter("count", String.valueOf(AppConstants.listPageSize));
		params.addBodyParameter("selectedPhone", ParkApplication.getInstance().getAccountUser().getPhoneNumber());
		helper.postRequest("/gainICCardsByPhone", params, new CardsQueryCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iccard_service);	
		ViewUtils.inject(this);
		helper=ApiClient.getInstance(this);
		cards=new ArrayList<ICCardConnectCardInfo>();
		setupClickListeners();	
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the shared progress dialog so it does not outlive the screen if a request is
		// still pending.
		ProgressDialogHelper.dismissDialog();
	}
	@Override
	protected void onResume() {		
		super.onResume();
		// Runs on every resume, including the first, so the list is refetched after returning from
		// any sub-screen.
		loadCards();
	}	
}
