/*
 * Lets the user order one water good chosen in the goods list. onCreate injects the views, gets
 * the ApiClient and sends the default-address request, then reads the "good" extra, shows it and
 * starts the quantity at 1. The package-private address fields are shared state.
 * SenderAddressCallback or onActivityResult (returning from SendInfoActivity) write them, and
 * submitOrder reads them. Submitting validates the form, posts the order and leaves the response
 * to OrderSubmitCallback.
 */
package com.belvonex.wisdompark.activity.water;

import com.belvonex.wisdompark.utils.app.AppConstants;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.lym.view.ClearEditText;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.address.SendInfoActivity;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.WaterGood;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.BitmapCache;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import app.util.ToastUtils;

import util.LogUtil;
import util.StringUtils;

public class WaterSubmitActivity extends BaseActivity implements View.OnClickListener {

	// 商品信息
	@ViewInject(R.id.waterSubmit_iv_good)
	private ImageView	 	 		goodImage;
	@ViewInject(R.id.waterSubmit_tv_goodName)
	private TextView 				goodName;
	@ViewInject(R.id.waterSubmit_tv_goodInfo)
	private TextView 				goodInfo;
	@ViewInject(R.id.waterSubmit_tv_goodName02)
	private TextView 				goodName2;
	@ViewInject(R.id.waterSubmit_tv_goodPrice)
	private TextView				goodPrice;
	@ViewInject(R.id.waterSubmit_tv_selectNum)
	private TextView    			selectNum;
	@ViewInject(R.id.waterSubmit_bt_reduce)
	private Button					reduceButton;
	@ViewInject(R.id.waterSubmit_bt_add)
	private Button 					addButton;
	//收件人 姓名  电话
	@ViewInject(R.id.waterSubmit_et_inputName)
	ClearEditText 					inputName;
	@ViewInject(R.id.waterSubmit_et_inputPhone)
	ClearEditText 					inputPhone;
	//选择地址
	@ViewInject(R.id.waterSubmit_tv_selectAddress)
	TextView    			selectAddress;
	// 应付金额
	@ViewInject(R.id.waterSubmit_tv_payMoney)
	private TextView 				payMoney;
	@ViewInject(R.id.waterSubmit_bt_submit)
	private Button 					submitButton;
	
	/**
	 * The quantity to order, kept between 0 and 30 by changeCount; showGood raises it to 1 on
	 * entry.
	 */
	private int 					count = 0;
	//   单价
	private double 					price = 0;
	//  总价
	private double 					totalPrice = 0;
	//  商品信息
	private WaterGood 				good; 
	//   请求接口 
	private ApiClient 				requestHelper;
	//    寄件人地址 ID 姓名 电话
	String 	senderAddressId, parkName, buildArea, floor, addressDetail,
			receiverName, receiverPhone;
	
	/**
	 * Reads the good that GoodItemClickListener put in the "good" extra, shows it and attaches the
	 * click handlers. The views must already be injected.
	 */
	private void initViews(){
		LinearLayout head = (LinearLayout)findViewById(R.id.ll_view_title);
		bindTopBarWithTitles(head, "送水服务", "", null);
		goodInfo.setVisibility(View.GONE);
		good = (WaterGood)this.getIntent().getSerializableExtra("good");
		showGood();
		bindClickListeners();
	}
	
	/**
	 * 加减数量   true  +    false  - 
	 * @param increase
	 */
	private void changeCount(boolean increase){
		// Pressing add at the cap only pins count to 30 and keeps add disabled. Otherwise both
		// buttons are enabled before the step, and reaching 30 disables add. For example, count 29
		// becomes 30 with add greyed out.
		if(increase){
			if(count >= 30){
				count = 30;
				addButton.setClickable(false);
				addButton.setBackgroundResource(R.mipmap.icon_count_add_f);
				selectNum.setText(count+"");
			}else{
				addButton.setClickable(true);
				addButton.setBackgroundResource(R.mipmap.icon_count_add);
				reduceButton.setClickable(true);
				reduceButton.setBackgroundResource(R.mipmap.icon_count_reduction);
				count++;
				selectNum.setText(count+"");
				
				if(count == 30){
					addButton.setClickable(false);
					addButton.setBackgroundResource(R.mipmap.icon_count_add_f);
				}
			}
		}else{
			// Lowering mirrors this at 0. Count 1 becomes 0 and reduce is disabled, and any
			// further press only pins 0 again.
			if(count <= 0){
				count = 0;
				reduceButton.setClickable(false);
				reduceButton.setBackgroundResource(R.mipmap.icon_count_reduction_f);
				selectNum.setText(count+"");
			}else{
				addButton.setClickable(true);
				addButton.setBackgroundResource(R.mipmap.icon_count_add);
				reduceButton.setClickable(true);
				reduceButton.setBackgroundResource(R.mipmap.icon_count_reduction);
				count--;
				selectNum.setText(count+"");
				if(count == 0){
					reduceButton.setClickable(false);
					reduceButton.setBackgroundResource(R.mipmap.icon_count_reduction_f);
				}
			}
		}
		//计算总价
		totalPrice = price * count;
		
		
		// The total is recomputed on every call. For example, price 18.5 and count 3 give 55.5,
		// which is passed to formatPrice before "元" is appended.
		payMoney.setText(StringUtils.formatPrice(totalPrice)+"元");
	}
	
	/**
	 * 显示商品信息
	 */
	private void showGood (){
		// With no good in the intent nothing is shown, and both price and count stay 0.
		if(good != null){
			//  设置商品信息显示
			goodName.setText("" + good.getName());
			goodName2.setText("" + good.getName());
			
			// An empty price string keeps price at 0. A non-numeric one makes Double.parseDouble
			// throw NumberFormatException.
			if (StringUtils.isEmpty(good.getPrice())) {
			}else
				price = Double.parseDouble(good.getPrice());
			
			goodPrice.setText(StringUtils.formatPrice(price) + "元/" + (good.getOrderType().equals("1") ? "桶" : "箱"));
			// Starts the quantity at 1, enables both buttons and sets the first total.
			changeCount(true);
			
			//  获取  商品  图片
			String imgPath = good.getImgPath();
			if(!StringUtils.isEmpty(imgPath)){
				String url = AppConstants.serverUrl + "/AppService/waterCarriage/imgShow?imgPath=" + imgPath;
				BitmapUtils bitmapUtils = BitmapCache.getBitmapUtilsByType(WaterSubmitActivity.this, AppConstants.typeThree);
				bitmapUtils.display(goodImage, url);
			}
		}
	}
	
	private void bindClickListeners(){
		addButton.setOnClickListener(this);
		reduceButton.setOnClickListener(this);
		selectAddress.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
	/**
	 * Asks for the default sender address. SenderAddressCallback fills the address fields and
	 * views when the reply arrives.
	 */
	private void loadDefaultSender(){
		RequestParams params = new RequestParams();
		requestHelper.postRequest("/gainDefaultSenderAddress", params, new SenderAddressCallback(this));
	}
	
	/**
	 * 提交订单
	 */
	private void submitOrder(){

		String orderName = inputName.getText().toString().trim();
		String orderPhone = inputPhone.getText().toString().trim();

		// The checks run in the order address, name, phone, phone format, quantity. The first
		// failure shows a toast and returns without sending anything.
		if(StringUtils.isEmpty(buildArea) || StringUtils.isEmpty(floor) || StringUtils.isEmpty(addressDetail)){
			ToastUtils.showToast(this, "收货地址不可为空");
			return;
		}
		if(StringUtils.isEmpty(orderName)){
			ToastUtils.showToast(this, "请输入收件人姓名");
			return;
		}
		if(StringUtils.isEmpty(orderPhone)){
			ToastUtils.showToast(this, "请输入手机号");
			return;
		}else{
			if(!MessageUtil.isMobileNumber(orderPhone)){
				ToastUtils.showToast(this, "请输入正确的手机号");
				return;
			}
		}
		if(count <= 0){
			ToastUtils.showToast(this, "订购数量不可为零");
			return;
		}
		// 提交订单
		ProgressDialogHelper.showDialog(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("brand",good.getName());//商品
		// String.valueOf(double) sends, for example, 18.0 as "18.0".
		params.addBodyParameter("price",String.valueOf(price));//单价
		params.addBodyParameter("payCount",String.valueOf(count));//数量
		params.addBodyParameter("name",orderName);//收件人姓名
		params.addBodyParameter("phoneNo",orderPhone);//收件人电话
		params.addBodyParameter("address",addressDetail);//住址
		// Floor is sent with the 楼 suffix, so "3" becomes "3楼".
		params.addBodyParameter("floor",floor+"楼");//楼层
		params.addBodyParameter("area",buildArea);//地区
		params.addBodyParameter("parkName",parkName);//园区名字
		params.addBodyParameter("waterBrandId", good.getWaterBrandId());   //  品牌ID
		params.addBodyParameter("orderType", good.getOrderType());   // 桶 箱
		
		LogUtil.log("info/orderSubmit", " params: brand="+good.getName()+" ;parkName="+parkName+" ;orderType="+good.getType());

		requestHelper.postRequest("/waterCarriage/orderSubmit", params, new OrderSubmitCallback(this));
	}

	/**
	 * 选择地址管理页面跳转回来时处理
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
 
        // Only a return from the SendInfoActivity request started in onClick (1021) with result
        // code 1022 is handled. Any other result leaves the address fields as they were.
        if (requestCode == 1021 && resultCode == 1022) {
			senderAddressId = data.getStringExtra("id");
			receiverName = data.getStringExtra("name");
			receiverPhone = data.getStringExtra("phone");
			parkName = data.getStringExtra("parkName");
			buildArea = data.getStringExtra("buildArea");
			floor = data.getStringExtra("floor");
			addressDetail = data.getStringExtra("addressDetail");
			
			// The extras above replace every address field, including senderAddressId, so the next
			// submit uses the picked address.
			inputName.setText(receiverName);
			inputPhone.setText(receiverPhone);
			//地址显示格式  区域 楼层  具体地址
			selectAddress.setText(buildArea + floor +"楼"+ addressDetail);
		}
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.waterSubmit_bt_reduce:
			changeCount(false);
			break;
		case R.id.waterSubmit_bt_add:
			changeCount(true);
			break;
			/////////选择 地址信息
		case R.id.waterSubmit_tv_selectAddress:
			// Passes the current senderAddressId, which stays null until a default address or a
			// picked one has been stored.
			Intent intent = new Intent(this, SendInfoActivity.class);
			intent.putExtra("id", senderAddressId);
			startActivityForResult(intent, 1021);
			break;
		case R.id.waterSubmit_bt_submit:
			submitOrder();
			break;
		default:
			break;
		}		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_water_submit);
		// Injection must run before initViews or any callback touches a view, and requestHelper
		// must be set before loadDefaultSender uses it.
		ViewUtils.inject(this);
		requestHelper = ApiClient.getInstance(this);
		// The default-address request goes out before initViews. Its reply is handled later by
		// SenderAddressCallback.
		loadDefaultSender();
		initViews();
	}
}
