/*
 * Links a new plate number to the account. onCreate creates the ApiClient and an empty plate list,
 * then setupViews sets the title, posts "/gainCar" through loadCarNums with CarRelevanceCallback,
 * and attaches the OK-button listener. submitCarNum checks the typed text locally for emptiness,
 * format and duplicates against carNums. It then shows a progress dialog and posts "/addCarNum"
 * with the plate as "carNo", and AddCarNumCallback handles the reply.
 */
package com.belvonex.wisdompark.activity.car;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.CarNum;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 车辆关联车牌号
 * @类名称：CarRelevanceActivity
 */
public class CarRelevanceActivity extends BaseActivity {

	@ViewInject(R.id.carRelevance_et_carNum)
	private EditText carRelevance_et_carNum;
		
	@ViewInject(R.id.carRelevance_bt_ok)
	private Button carRelevance_bt_ok;
	
	//http工具类
	ApiClient helper; 
	//输入的车牌号
	private String carNum;
	
	//车牌号列表
	List<CarNum> carNums;
	
	private void setupViews() {
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.ll_view_title);
		this.bindTopBarWithTitles(layout, "车辆关联", "", null);
		// Runs only after onCreate has assigned helper and carNums, which this request and the
		// later duplicate check use.
		loadCarNums();
		carRelevance_bt_ok.setOnClickListener(new CarRelevanceClickListener(this));
	}

	/**
	 * 网络请求，加载绑定的车牌号
	 */
	private void loadCarNums() {
		RequestParams params = new RequestParams();
		helper.postRequest("/gainCar", params,new CarRelevanceCallback(this));
	}
	
	/**
	 * 将输入的车牌号进行校验。
	 * 正则验证：“^[\u4e00-\u9fa5|WJ]{1}[A-Z0-9]{6}$”   只有数字字母汉字
	 * 
	 */
	final void submitCarNum(){
		
		carNum = carRelevance_et_carNum.getText().toString();
		// Only the empty string is rejected here. Whitespace-only text goes on to the regex, whose
		// first character class does not include a space, so it fails there.
		if (carNum.isEmpty()) {
			app.util.MessageUtil.showToast(this, "请输入车牌号!");
		} else {
			//车牌号格式，数字、字母、汉字
			String regex = "^[\u4e00-\u9fa5|WJ]{1}[A-Z0-9]{6}$";
			Pattern pattern = Pattern.compile(regex);
			Matcher m = pattern.matcher(carNum);
			if(!m.matches()){
				app.util.MessageUtil.showToast(this, "该车牌号格式不正确");
				return;
			}
			// Case-sensitive linear comparison against the plates held in carNums when OK is
			// pressed. If the list is still empty at that point, no duplicate is found here.
			for (int i = 0; i < carNums.size(); i++) {
				if (carNum.equals(carNums.get(i).getCarNum())) {
					app.util.MessageUtil.showToast(this,"该车牌号服务器已关联");
					return;
				}
			}
			app.util.ProgressDialogHelper.showDialogWithMessage("", this);
			RequestParams params = new RequestParams();
			params.addBodyParameter("carNo", carNum);
			// AddCarNumCallback is built with this activity and receives the reply.
			helper.postRequest("/addCarNum", params,new AddCarNumCallback(this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_relevance);
		ViewUtils.inject(this);
		
		helper = ApiClient.getInstance(this);
		carNums = new ArrayList<CarNum>();
		setupViews();	
	}
}
