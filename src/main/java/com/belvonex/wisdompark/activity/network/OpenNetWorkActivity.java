/*
 * Form for applying for broadband. onCreate prefills the name, ID and phone from the logged-in
 * account and posts /findParkArea. ParkAreaCallback stores the reply in parkAreas and calls
 * extractLandAreaStrings, which fills the area spinner; loadFloors rebuilds the floor spinner for
 * an area index. The rent way is picked on NetWorkRentWayActivity, started for a result, and
 * onActivityResult stores the returned code in selectWay. The submit button validates the fields
 * in order and passes them to submitApply, which posts /broadBand/applyBroad with
 * OpenNetWorkCallback.
 */
package com.belvonex.wisdompark.activity.network;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ab.lym.util.IdCardUtil;
import com.ab.lym.view.ClearEditText;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.bean.ParkAreaInfo;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import util.LogUtil;
import util.StringUtils;

public class OpenNetWorkActivity extends BaseActivity implements View.OnClickListener{
     
	 /**
	  * Used both to start the rent-way picker and to recognise its result in onActivityResult.
	  */
	 public static int requestCode = 10010;
	 
	 private ApiClient httpHelper ;
	
	@ViewInject(R.id.ct_real_name)
	private ClearEditText ct_real_name;
	
	@ViewInject(R.id.ct_id_number)
	private ClearEditText ct_id_number;
	
	@ViewInject(R.id.ct_contact_num)
	private ClearEditText ct_contact_num;
	
	@ViewInject(R.id.tv_park)
	private TextView tv_park;
	
	@ViewInject(R.id.sp_send_area)
	Spinner sp_send_area;
	
	
	@ViewInject(R.id.sp_floor_num)
	Spinner sp_floor_num;
	
	@ViewInject(R.id.ct_insert_address)
	private ClearEditText ct_insert_address;

	@ViewInject(R.id.btn_sub_req)
	private Button btn_sub_req;
	
	@ViewInject(R.id.ll_select_way)
	private LinearLayout ll_select_way;
	
	@ViewInject(R.id.tv_way_text)
	private TextView tv_way_text;
	
	@ViewInject(R.id.tv_way_money)
	private TextView tv_way_money;
	
	
	private AccountUser accountUser;
	
	
	/**
	 * Written directly by ParkAreaCallback from the /findParkArea reply; it is null until that
	 * reply arrives.
	 */
	List<ParkAreaInfo> parkAreas;
	
	private ArrayAdapter<String> landAreaAdapter;
	
	private ArrayAdapter<String> floorNumAdapter;
	
	/**
	 * Package-visible, so code outside this class can set it; submitApply sends areaName and
	 * floorName as they stand, and both start as null.
	 */
	String areaName;
	
	int selectAreaCode;
	
	String floorName;
	
	List<String> landAreaStrings;
	
	List<String> floorNumStrings;
	
	/**
	 * Rent-way code "1", "2" or "3". It starts at "1", is sent to the picker as "current", is
	 * replaced by the picker's result and goes out as rentWay.
	 */
	private String selectWay = "1";
	
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 super.setContentView(R.layout.activity_open_network);
		 ViewUtils.inject(this);
		 httpHelper = ApiClient.getInstance(this);
		 this.accountUser = ParkApplication.getInstance().getAccountUser();
		 super.bindTopBarWithTitles((LinearLayout)super.findViewById(R.id.ll_view_title), "宽带申请", "", null);
		 btn_sub_req.setOnClickListener(this);
		 ll_select_way.setOnClickListener(this);
		 // The request runs asynchronously, so the prefill below runs before any areas arrive.
		 requestParkAreas();
		 
		 LogUtil.debug(OpenNetWorkActivity.class, "---"+accountUser.toString());
		 ct_real_name.setText(accountUser.getRealName());
		 ct_id_number.setText(accountUser.getCertificateNo());
		 ct_contact_num.setText(accountUser.getPhoneNumber());
     }
	
	 
	/**
	 * Shows a progress dialog that ParkAreaCallback dismisses on both success and failure; the
	 * request sends no body parameters.
	 */
	private void requestParkAreas(){
		 ProgressDialogHelper.showDialogWithMessage("加载中..", this);
		 httpHelper.postRequest("/findParkArea", null, new ParkAreaCallback(this));
	}
	
	
	/**
	 * Builds one label per floor for the area at position and rebinds the floor spinner. The count
	 * is parsed from the area's floor-number string, so a non-numeric value throws
	 * NumberFormatException; for example, "3" gives 1楼, 2楼, 3楼. With no areas loaded, the list
	 * stays empty but the spinner is still rebound.
	 */
	void loadFloors(int position){
		 floorNumStrings = new ArrayList<String>();
		 
		 if(parkAreas!=null&&parkAreas.size()>0){
			 int floorNum = Integer.parseInt(parkAreas.get(position).getFloorNum());
			 // A floor count of 0 falls back to 50 floors
			 if(floorNum==0){
				 floorNum = 50;
			 }
			 
			 // A negative count makes the loop run zero times, leaving the list empty.
			 for(int i=1;i<=floorNum;i++){
				 floorNumStrings.add(i+"楼"); 
			 }
			 
			 LogUtil.debug(OpenNetWorkActivity.class, "----楼层---"+floorNumStrings.size()+"=== SIZE == "+floorNum);
		}
		 
		 setupFloorSpinner();
	}

	
	/**
	 * Posts the application with broadBandType fixed at "1" and the account id added. The argument
	 * order differs from the order of the body keys: phone comes first, then name and ID, so
	 * callers must keep to it.
	 */
	private void submitApply(String telPhone,String applyUser,String idCard,String address,
			String parkName,String areaName,String floorName,String rentWay) {
		
		LogUtil.debug(OpenNetWorkActivity.class, "------"+telPhone+"--"+applyUser+"----"+idCard+"----"+address+"----"+parkName+"----"+applyUser+"----"+floorName+"---"+rentWay);

			ProgressDialogHelper.showDialog(currentActivity);
			
			RequestParams params = new RequestParams();
			
			params.addBodyParameter("applyUser", applyUser);
			
			params.addBodyParameter("idCard", idCard);
			
			params.addBodyParameter("telPhone", telPhone);
			
			params.addBodyParameter("parkName", parkName);
			
			params.addBodyParameter("areaName", areaName);
			
			params.addBodyParameter("floorName", floorName);
		
			params.addBodyParameter("address", address);
			
			params.addBodyParameter("broadBandType", "1");

			params.addBodyParameter("rentWay", rentWay);

			params.addBodyParameter("accountId", accountUser.getAccountId());
			
			httpHelper.postRequest("/broadBand/applyBroad", params, new OpenNetWorkCallback(this));
		
	}
	 
	 
	 
	/**
	 * Copies the area names in list order, so a spinner position can serve directly as an index
	 * into parkAreas, as loadFloors uses it. A null parkAreas gives an empty spinner.
	 */
	final void extractLandAreaStrings(){
		
		landAreaStrings = new ArrayList<String>();
		
		String landName ;
		
		if(parkAreas!=null){
			
			for(int i=0;i<parkAreas.size();i++){
				landName = parkAreas.get(i).getAreaName();
				landAreaStrings.add(landName);
		    }	
		}
		 
		 setupLandAreaSpinner();
	}
	 
	/**
	 * Both the adapter and the selection listener get this activity; setSelection(0) starts on the
	 * first area.
	 */
	private void setupLandAreaSpinner(){
		 landAreaAdapter = new AreaSpinnerAdapter(
				this,
				this,
				R.layout.spinner_checked_text3,
				landAreaStrings);
		 sp_send_area.setOnItemSelectedListener(new AreaItemSelectListener (this));
		 sp_send_area.setAdapter(landAreaAdapter);
		 sp_send_area.setSelection(0);
	}
	 
	private void setupFloorSpinner(){
		 floorNumAdapter = new FloorSpinnerAdapter(
				this,
				this,
				R.layout.spinner_checked_text3,
				floorNumStrings);
		 sp_floor_num.setOnItemSelectedListener(new FloorItemSelectListener(this));
		 sp_floor_num.setAdapter(floorNumAdapter);
		 sp_floor_num.setSelection(0);
	}
	 
	 /**
	  * Only a RESULT_OK reply with data for this request code changes anything, so backing out of
	  * the picker keeps the previous selectWay and labels. The amount defaults to 0 when the extra
	  * is missing. A code other than "1" to "3" still replaces selectWay and the amount but leaves
	  * the way label as it was.
	  */
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data);
         if (OpenNetWorkActivity.requestCode == requestCode&&RESULT_OK==resultCode&&data!=null) {
        	    selectWay = data.getStringExtra("selectWay");
        	    Double wayMoney = data.getDoubleExtra("wayMoney",0);
        	    if(selectWay.equals("1")){
        	    	tv_way_text.setText("包月");
        	    }else if(selectWay.equals("2")){
        	    	tv_way_text.setText("包半年");
        	    }else if(selectWay.equals("3")){
        	    	tv_way_text.setText("包年");
        	    }
            	tv_way_money.setText(StringUtils.formatMoney(wayMoney));
         }
	}

	@Override
	public void onClick(View v) {
		   switch (v.getId()) {
		   case R.id.ll_select_way:
			   // The current code is passed so that the picker shows its check mark on the current
			   // choice.
			   Intent intent = new Intent(OpenNetWorkActivity.this,NetWorkRentWayActivity.class);
			   intent.putExtra("current", selectWay);
			   startActivityForResult(intent, OpenNetWorkActivity.requestCode);    
			   break;
           case R.id.btn_sub_req:
        	   
        	    String inputRealName  = ct_real_name.getText().toString();
        	    String inputIdNumber  = ct_id_number.getText().toString();
        	    String contactNum  = ct_contact_num.getText().toString();
	            
	            String address = ct_insert_address.getText().toString();
	            // The park name is taken from the label as displayed and is not validated.
	            String parkName = tv_park.getText().toString();
	            
	            // Checks run in a fixed order, and each failure shows a toast and breaks out of
	            // the switch, so only the first problem is reported and nothing is sent.
	            if(StringUtils.isEmpty(inputRealName)){
	            	MessageUtil.showToast(this, "请输入真实姓名");
	            	break;
	            }
	            
	            if(StringUtils.isEmpty(inputIdNumber)){
	            	MessageUtil.showToast(this, "请输入身份证号码");
	            	break;
	            }
	            
	            
	            // Only IDs of 15 or 18 characters are accepted, and each length gets its own
	            // IdCardUtil check; a 16-character ID, for example, gets the generic message.
	            if(inputIdNumber.length()==15||inputIdNumber.length()==18){
	            	
	                if(inputIdNumber.length()==15){ 
	                	if(!IdCardUtil.isValid15(inputIdNumber)){
	                		LogUtil.debug(OpenNetWorkActivity.class, "15位身份证号码--"+inputIdNumber);
	                		MessageUtil.showToast(this, "身份证号码格式不正确");
		            		break;
                		}
	                	
	                }else{
	                	if(!IdCardUtil.isValid18(inputIdNumber)){
	                		LogUtil.debug(OpenNetWorkActivity.class, "18位身份证号码--"+inputIdNumber);
	                		MessageUtil.showToast(this, "身份证号码格式不正确");
		            		break;
	                	}	                	
	                }	            	
	            }else{
               	    MessageUtil.showToast(this, "请输入正确的身份证号码");
		            break;
	            }
               
	            
	            // Only emptiness and a maximum of 11 characters are checked here, so "12345"
	            // passes.
	            if(StringUtils.isEmpty(contactNum)||contactNum.length()>11){
	            	MessageUtil.showToast(this, "请输入手机号码");
	            	break;
	            }
	            
	            if(StringUtils.isEmpty(address)){
	            	MessageUtil.showToast(this, "请输入安装地址");
	            	break;
	            }

	            // The name, ID and phone are sent as typed, without trimming.
	            submitApply(contactNum,inputRealName,inputIdNumber,address,parkName,areaName,floorName,selectWay);
	            break;
            }	    
	}

}
