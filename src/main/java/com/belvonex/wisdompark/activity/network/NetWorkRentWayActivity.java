/*
 * Shows a three-row choice of rent way and returns the pick to the screen that started it for a
 * result. On create, the "current" extra decides which of the three check images is visible. Each
 * row then gets its own listener, and each listener calls returnSelectedWay with a fixed code and
 * amount. That method packs the pair into a result intent, sets RESULT_OK and finishes, so the
 * caller reads the pair in onActivityResult.
 */
package com.belvonex.wisdompark.activity.network;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class NetWorkRentWayActivity extends Activity{
     
     @ViewInject(R.id.ll_way_month)
     private LinearLayout ll_way_month;
     
     @ViewInject(R.id.ll_way_six_months)
     private LinearLayout ll_way_six_months;
     
     @ViewInject(R.id.ll_way_year)
     private LinearLayout ll_way_year;
     
     @ViewInject(R.id.iv_way_month)
     private ImageView iv_way_month;
     
     @ViewInject(R.id.iv_way_six_months)
     private ImageView iv_way_six_months;
     
     @ViewInject(R.id.iv_way_year)
     private ImageView iv_way_year;
     
     
     
     
     
    
     protected void onCreate(Bundle savedInstanceState) {
     	super.onCreate(savedInstanceState);
     	this.setContentView(R.layout.dialog_network_rent_way);
     	ViewUtils.inject(this);
     	
     	// Any value other than "1", "2" or "3", including a missing extra, leaves the check images
     	// as the layout defines them.
     	String current = getIntent().getStringExtra("current");
     	if("3".equals(current)){
     		iv_way_year.setVisibility(View.VISIBLE);
     		iv_way_month.setVisibility(View.INVISIBLE);
     		iv_way_six_months.setVisibility(View.INVISIBLE);
     	}else if("2".equals(current)){
     		iv_way_six_months.setVisibility(View.VISIBLE);
     		iv_way_month.setVisibility(View.INVISIBLE);
     		iv_way_year.setVisibility(View.INVISIBLE);
     	}else if("1".equals(current)){
     		iv_way_month.setVisibility(View.VISIBLE);
     		iv_way_six_months.setVisibility(View.INVISIBLE);
     		iv_way_year.setVisibility(View.INVISIBLE);
     	}
     	
     	// Monthly, half-year and yearly rows return codes "1", "2" and "3" with amounts 150.0,
     	// 120.0 and 110.0.
     	ll_way_month.setOnClickListener(new MonthWayClickListener(this));
     	
     	ll_way_six_months.setOnClickListener(new SixMonthsWayClickListener(this));
     	
     	ll_way_year.setOnClickListener(new YearWayClickListener(this));
     }
    
     
     /**
      * The keys "selectWay" and "wayMoney" must match the ones OpenNetWorkActivity reads in
      * onActivityResult, so a rename has to happen on both sides.
      */
     final void returnSelectedWay(String selectWay,Double wayMoney){
    	 Intent intent = new Intent();  
         intent.putExtra("selectWay", selectWay);  
         intent.putExtra("wayMoney", wayMoney); 
         // setResult has to come before finish so that the caller receives RESULT_OK with this
         // intent and not a cancelled result.
         this.setResult(RESULT_OK, intent); 
         this.finish();
     }
}
