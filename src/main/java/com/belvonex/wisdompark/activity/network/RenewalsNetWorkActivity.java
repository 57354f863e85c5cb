/*
 * Screen for renewing broadband. The user enters a phone number, the renewable application for it
 * is looked up, and a number of months is chosen and paid for. queryRenewApply posts
 * /broadBand/getCanRenewApply with RenewalsQueryCallback. showRenewApply displays the masked
 * record, uses its expiry date as startDate and reapplies the current month choice. selectOption
 * is the one place that sets payMonths and refreshes the end date and fee; the preset buttons
 * reach it through onClick and the custom box through SelfMonthTextWatcher. submitRenewal needs a
 * phone, a loaded canRenewApply and a non-zero payMonths before it posts /broadBand/applyRenew
 * with RenewalsOrderCallback.
 */
package com.belvonex.wisdompark.activity.network;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.lym.view.ClearEditText;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.CanRenewApply;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import util.DateFormatter;
import util.LogUtil;
import util.StringUtils;

public class RenewalsNetWorkActivity extends BaseActivity implements View.OnClickListener {
	
	@ViewInject(R.id.ct_it_phone)
    private ClearEditText ct_it_phone;
	
	
	@ViewInject(R.id.tv_real_name)
	private TextView tv_real_name;
	
	@ViewInject(R.id.tv_id_number)
	private TextView tv_id_number;
	
	
	@ViewInject(R.id.tv_insert_address)
	private TextView tv_insert_address;
	
	@ViewInject(R.id.tv_month_number)
	private TextView tv_month_number;
	
	@ViewInject(R.id.tv_start_date)
	private TextView tv_start_date;
	
	@ViewInject(R.id.tv_end_date)
	private TextView tv_end_date;
	
	@ViewInject(R.id.btn_pay_order)
	private TextView btn_pay_order;
	
	
	
    @ViewInject(R.id.cardPay_rb_month_1)
    private Button cardPay_rb_month_1;
    
    @ViewInject(R.id.cardPay_rb_month_2)
    private Button cardPay_rb_month_2;

    
    @ViewInject(R.id.cardPay_rb_month_3)
    private Button cardPay_rb_month_3;

    
    @ViewInject(R.id.cardPay_rb_month_6)
    private Button cardPay_rb_month_6;
    
    

    @ViewInject(R.id.cardPay_rb_month_12)
    private Button cardPay_rb_month_12;

    
    @ViewInject(R.id.cardPay_et_month_self)
    private EditText cardPay_et_month_self;

    @ViewInject(R.id.ll_user_data)
    private LinearLayout ll_user_data;

    @ViewInject(R.id.tv_user_NoData)
    private TextView tv_user_NoData;
    
    @ViewInject(R.id.tv_order_total_money)
    private TextView tv_order_total_money;

    private ApiClient mApiClient;
    
    

    /**
     * Base date for the end date: the current date at creation, then the record's expiry date
     * after a lookup.
     */
    private Date startDate;

    
    /**
     * Adds monthNum calendar months to startDate and formats the result as yyyy-MM-dd. A null
     * startDate is first set to the current date, and a monthNum of 0 returns the start date
     * itself.
     */
    private String calculateEndDate(int monthNum){
    	
    	Calendar calendar  = Calendar.getInstance();
    	
    	if(startDate==null){
    		startDate = new Date();
    	}
    	
    	calendar.setTime(startDate);
    	
    	calendar.add(Calendar.MONTH, monthNum);
    	
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    
    /**
     * This class only reads the field; submitRenewal refuses to send while it is null.
     */
    CanRenewApply canRenewApply;
    
    /**
     * The phone must be non-empty and pass StringUtils.isPhoneNumber; otherwise a message is shown
     * and nothing is sent.
     */
    final void queryRenewApply(){
    	
    	String phone = ct_it_phone.getText().toString();
    	
    	  if(StringUtils.isEmpty(phone)){
              MessageUtil.showMessage(currentActivity, "请输入手机号码");
          }else{
          	if(!StringUtils.isPhoneNumber(phone)){
          		 MessageUtil.showMessage(currentActivity, "请输入正确的手机号码");
          	}else{
          		
          		ProgressDialogHelper.showDialog(currentActivity);
                  
				RequestParams params = new RequestParams();
				
				params.addBodyParameter("telPhone", phone);
				
				mApiClient.postRequest("/broadBand/getCanRenewApply", params, new RenewalsQueryCallback(this));
          		
          	}
          }
    	
    }
    
    
    /**
     * Prices the whole order at a tiered monthly rate: 150 for up to 5 months, 120 for 6 to 11,
     * and 110 for 12 or more. For example, 5 months gives 750, 6 gives 720 and 12 gives 1320. The
     * first branch also catches 0 and negative counts, so 0 gives 0 and -2 gives -300. The three
     * branches cover every int, so the starting 0.00 is always replaced.
     */
    private String calculateFee(int monthNum){
    	
        Double amount = 0.00;
        
        if (monthNum <= 5) {
            amount = monthNum*150.0;
        }else if(monthNum>=6&&monthNum<=11) {
        	amount = monthNum*120.0;
        } else if (monthNum>=12) {
        	amount = monthNum*110.0;
        }
            
        return StringUtils.formatMoney(amount)+"元";
    	
    }
    
    
    /**
     * Checks run in order: phone present, phone format, a looked-up application, then non-zero
     * months; only the first failure is reported. The phone is reread from the box, so it can
     * differ from the one used in the lookup.
     */
    private void submitRenewal(){
    	
    	String phone = ct_it_phone.getText().toString();
    	
    	if(StringUtils.isEmpty(phone)){
            MessageUtil.showMessage(currentActivity, "请输入手机号码");
        }else{
        	if(!StringUtils.isPhoneNumber(phone)){
        		 MessageUtil.showMessage(currentActivity, "请输入正确的手机号码");
        	}else{
        		if(canRenewApply==null){
        			MessageUtil.showMessage(currentActivity, "请输入手机号码确定");
        		}else{
        			if(payMonths==0){
        				MessageUtil.showMessage(currentActivity, "请选择续费时间");
        			}else{
        				
                		ProgressDialogHelper.showDialog(currentActivity);
                        
        				RequestParams params = new RequestParams();
        				
        				params.addBodyParameter("telPhone", phone);
        				
        				params.addBodyParameter("applyId", canRenewApply.getApplyId());
        				
        				params.addBodyParameter("accountId", ParkApplication.getInstance().getAccountUser().getAccountId());
        				
        				params.addBodyParameter("payMonth", String.valueOf(payMonths));
        				
        				mApiClient.postRequest("/broadBand/applyRenew", params, new RenewalsOrderCallback(this));
        			}
        		}
        		
        	}
        }
    	
    	
    }
    
    
    /**
     * Each text change reselects option 5, which reparses the box, so typing there clears the
     * highlight from every preset button.
     */
    class SelfMonthTextWatcher implements TextWatcher {

        public void afterTextChanged(Editable s) {
        	
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        		selectOption(5); 

        }
    }
     
    
    /**
     * The closing onClick runs while startDate is still null, so calculateEndDate sets it to the
     * current date; onCreate sets startDate again right after this call.
     */
    private void bindListeners() {
    	cardPay_rb_month_1.setOnClickListener(this); 
    	cardPay_rb_month_2.setOnClickListener(this);
    	cardPay_rb_month_3.setOnClickListener(this);
    	cardPay_rb_month_6.setOnClickListener(this);
    	cardPay_rb_month_12.setOnClickListener(this);
        cardPay_et_month_self.addTextChangedListener(new SelfMonthTextWatcher());
        btn_pay_order.setOnClickListener(this);
        onClick(cardPay_rb_month_1);
    }

    /**
     * A value of 0 means no valid choice, and submitRenewal rejects it. The default branch of
     * selectOption and an empty or unreadable custom box set 0.
     */
    private int payMonths = 1;
    
    /**
     * Resets all five buttons, then highlights one and sets payMonths: index 0 gives 1 month, 1
     * gives 2, 2 gives 3, 3 gives 6 and 4 gives 12. Index 5 reads the custom box, and any other
     * index gives 0. Only index 5 and the default write the month label, since onClick writes it
     * for 0 to 4. Every path then recomputes the end date and fee from payMonths.
     */
    final void selectOption(int selection) {
        Resources resources = this.getResources();
        resetMonthOptionButtons();
        switch (selection) {
        
        case 0:
            cardPay_rb_month_1.setBackgroundDrawable(resources.getDrawable(R.drawable.border_round_green));
            cardPay_rb_month_1.setTextColor(resources.getColor(R.color.white));
            payMonths = 1;
            cardPay_et_month_self.clearFocus();
            break;
        case 1:
            cardPay_rb_month_2.setBackgroundDrawable(resources.getDrawable(R.drawable.border_round_green));
            cardPay_rb_month_2.setTextColor(resources.getColor(R.color.white));
            payMonths = 2;
            cardPay_et_month_self.clearFocus();
            break;
        case 2:
            cardPay_rb_month_3.setBackgroundDrawable(resources.getDrawable(R.drawable.border_round_green));
            cardPay_rb_month_3.setTextColor(resources.getColor(R.color.white));
            payMonths = 3;
            cardPay_et_month_self.clearFocus();
            break;  
        case 3:
            cardPay_rb_month_6.setBackgroundDrawable(resources.getDrawable(R.drawable.border_round_green));
            cardPay_rb_month_6.setTextColor(resources.getColor(R.color.white));
            payMonths = 6;
            cardPay_et_month_self.clearFocus();
            break;
        case 4:
            cardPay_rb_month_12.setBackgroundDrawable(resources.getDrawable(R.drawable.border_round_green));
            cardPay_rb_month_12.setTextColor(resources.getColor(R.color.white));
            payMonths = 12;
            cardPay_et_month_self.clearFocus();
            break;
        case 5:
        	// An empty box, or one that holds no int (trimmed), gives 0 months.
        	String self = cardPay_et_month_self.getText().toString().trim();
        	try {
        		payMonths = self.isEmpty() ? 0 : Integer.parseInt(self);
        	} catch (NumberFormatException e) {
        		payMonths = 0;
        	}
        	tv_month_number.setText(payMonths+"个月");
            // Focus stays in the box so typing can go on; the preset cases clear it instead.
            cardPay_et_month_self.requestFocus();
            break;
        default:
            payMonths = 0;
            tv_month_number.setText(payMonths+"个月");
            cardPay_et_month_self.clearFocus();
            break;
        }
        
        // Both of these read the payMonths just set, so they must stay after the switch.
        tv_end_date.setText(calculateEndDate(payMonths));
        
        tv_order_total_money.setText(calculateFee(payMonths));
    }

    /**
     * selectOption calls this before highlighting, so at most one preset stays highlighted, and
     * none while the custom box is in use.
     */
    private void resetMonthOptionButtons() {
        Resources resources = this.getResources();
        cardPay_rb_month_1.setBackgroundDrawable(resources.getDrawable(R.drawable.border_white_green));
        cardPay_rb_month_1.setTextColor(resources.getColor(R.color.default_text_green));
        cardPay_rb_month_2.setBackgroundDrawable(resources.getDrawable(R.drawable.border_white_green));
        cardPay_rb_month_2.setTextColor(resources.getColor(R.color.default_text_green));
        cardPay_rb_month_3.setBackgroundDrawable(resources.getDrawable(R.drawable.border_white_green));
        cardPay_rb_month_3.setTextColor(resources.getColor(R.color.default_text_green));
        cardPay_rb_month_6.setBackgroundDrawable(resources.getDrawable(R.drawable.border_white_green));
        cardPay_rb_month_6.setTextColor(resources.getColor(R.color.default_text_green));
        cardPay_rb_month_12.setBackgroundDrawable(resources.getDrawable(R.drawable.border_white_green));
        cardPay_rb_month_12.setTextColor(resources.getColor(R.color.default_text_green));
    }
    

    /**
     * A null record, or one with an empty phone, hides the details and shows the no-data text.
     * Otherwise it fills the name, ID, phone and address and takes startDate from the expiry date.
     * The parameter shadows the canRenewApply field, which this method does not set.
     */
    public void showRenewApply(CanRenewApply canRenewApply){
    	
    	
    	if(canRenewApply==null||StringUtils.isEmpty(canRenewApply.getTelPhone())){
    		
        	ll_user_data.setVisibility(View.GONE);
        	tv_user_NoData.setVisibility(View.VISIBLE);
    	}else{
    		
    		tv_user_NoData.setVisibility(View.GONE);
        	ll_user_data.setVisibility(View.VISIBLE);
        	
    		LogUtil.debug(RenewalsNetWorkActivity.class, "-------------"+canRenewApply.toString());
    		
        	String name = StringUtils.nullToEmpty(canRenewApply.getApplyUser());
        	
        	// Mask the name, keeping only its first and last characters
        	if(name.length()==2){
        		
        		tv_real_name.setText("*"+name.substring(name.length()-1));
        		
        	}else if(!StringUtils.isEmpty(name)){
        		
        		tv_real_name.setText(name.substring(0, 1));
        		
        		int nameLength = name.length();
        		
        		for(int i=0;i<nameLength-2;i++){
        			tv_real_name.append("*");
        		}
        		
        		tv_real_name.append(name.substring(name.length()-1));

        	}
        	
        	
        	int idLength = canRenewApply.getIdCard().length();
        	
            // IDs of 15 characters or more are masked: first 4, six stars, last 4. An
            // 18-character ID shows 14 characters. Shorter IDs leave the field unchanged.
            if(idLength>=15){
        		String start = canRenewApply.getIdCard().substring(0, 4);
        		String end = canRenewApply.getIdCard().substring(idLength-4, idLength);
        		tv_id_number.setText(start+"******"+end);
        	}
        	
            ct_it_phone.setText(StringUtils.nullToEmpty(canRenewApply.getTelPhone()));
            tv_insert_address.setText(StringUtils.nullToEmpty(canRenewApply.getFullAddress()));
        	
        	
        	
            // If this yields null, calculateEndDate later falls back to the current date.
            startDate = DateFormatter.parse(canRenewApply.getExpireDate(), "yyyy-MM-dd");
        	
        	tv_start_date.setText(DateFormatter.format(startDate, "yyyy-MM-dd"));
        
        	// Reapplies the current choice so that the end date follows the new startDate. A count
        	// that matches a preset goes through onClick, which refreshes its label; any other
        	// count, 0 included, goes to selectOption(5), which reparses the custom box.
        	if(payMonths==1){
            	onClick(cardPay_rb_month_1);
            }else if(payMonths==2){
            	onClick(cardPay_rb_month_2);
            }else if(payMonths==3){
            	onClick(cardPay_rb_month_3);
            }else if(payMonths==6){
            	onClick(cardPay_rb_month_6);
            }else if(payMonths==12){
            	onClick(cardPay_rb_month_12);
            }else{
            	selectOption(5);
            }
    	}
 
    	
    	
    }
    
    
    
    
    /**
     * The presets map to selectOption indices 0 to 4 and then overwrite the month label; the pay
     * button submits. bindListeners and showRenewApply also call this directly, passing a button.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.cardPay_rb_month_1:
        	
        	selectOption(0);
        	tv_month_number.setText("1个月");
        	
        	break;
        	
        case R.id.cardPay_rb_month_2:
        	
            selectOption(1);
            tv_month_number.setText("2个月");

            break;
        	
        case R.id.cardPay_rb_month_3:
        	
            selectOption(2);
            tv_month_number.setText("3个月");

            break;	
            
        case R.id.cardPay_rb_month_6:
        	
            selectOption(3);
            tv_month_number.setText("6个月");

            break;	
            
        case R.id.cardPay_rb_month_12:
        	
            selectOption(4);
            tv_month_number.setText("12个月");

            break;	    
            
        case R.id.btn_pay_order:
        	submitRenewal();
        	break;

        }

    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_renewals_network);
        ViewUtils.inject(this);
        mApiClient = ApiClient.getInstance(this);
        super.bindTopBarWithTitles((LinearLayout) super.findViewById(R.id.ll_view_title), "宽带缴费", "", null);
        // bindListeners needs the injected views. The two lines after it overwrite the start date
        // that its opening selection computed.
        bindListeners();	
        startDate = new Date();
        tv_start_date.setText(DateFormatter.formatNow("yyyy-MM-dd"));
        tv_end_date.setText(calculateEndDate(payMonths));
        
        ct_it_phone.setOnEditorActionListener(new RenewalsEditorActionListener(this));
        // Both the record panel and the no-data text start hidden until a lookup reply arrives.
        ll_user_data.setVisibility(View.GONE);
        tv_user_NoData.setVisibility(View.GONE);
    }
}
