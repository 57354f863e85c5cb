/*
 * Builds a sending address from the park's areas and posts it to "/addAddress". onCreate sets
 * addressId to "0", connects the save text to SaveSendAddressClickListener and requests
 * "/findParkArea" under a loading dialog, with AddSendParkAreaLoadCallback receiving the reply.
 * loadAreaNames turns parkAreas into the spinner's list of names and installs the adapter and the
 * selection listener. submit posts the current field values without checking them, and
 * finishWithResultDelayed runs SetSendAddressResultRunnable one second later.
 */
package com.belvonex.wisdompark.activity.address;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.belvonex.wisdompark.R;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.ParkAreaInfo;
import util.StringUtils;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class AddSendAddressActivity extends BaseActivity
{
  @ViewInject(R.id.et_name2)
  EditText nameEdit;
  @ViewInject(R.id.et_phone2)
  EditText phoneEdit;
  @ViewInject(R.id.et_addressDetail)
  EditText addressDetailEdit;
  @ViewInject(R.id.et_park)
  EditText parkEdit;
  @ViewInject(R.id.et_floor)
  EditText floorEdit;
  @ViewInject(R.id.addressAdd_toggle_isdefault2)
  private ToggleButton defaultToggle;
  @ViewInject(R.id.spinner_sendArea)
  Spinner areaSpinner;
  List<String> areaNames;
  int selectedIndex;
  List<ParkAreaInfo> parkAreas;
  private String addressId;
  String name;
  String phone;
  String parkArea;
  String area;
  String addressDetail;
  String fullAddress;
  String floorName;
  private String category;
  private ArrayAdapter<String> areaAdapter;
  private ApiClient helper;
  /**
   * This value is sent as addressArea on every submit, and nothing in this class changes it.
   */
  private String defaultArea = "广东-深圳市-宝安区";
  /**
   * "2" is the addressType for this screen, unlike the "1" used by the receiving-address form and
   * the address book.
   */
  private String addressTypeValue = "2";
  private String isDefault = "0";
  
  final void loadAreaNames()
  {
    // A fresh list is made on each call, so calling again rebuilds the names instead of appending
    // duplicates.
    this.areaNames = new ArrayList<>();
    if (this.parkAreas != null)
    {
      MessageUtil.log("-----------------------------", this.parkAreas.size() + "----");
      for (int i = 0; i < this.parkAreas.size(); i++)
      {
        String name = this.parkAreas.get(i).getAreaName();
        this.areaNames.add(name);
        // Only an empty area takes a default, and only from index 0. For example, areas named A
        // and B with area empty leave area as A, while a preset area stays unchanged.
        if ((StringUtils.isEmpty(this.area)) && (i == 0)) {
          this.area = name;
        }
      }
    }
    // This runs even when parkAreas is null, in which case the spinner gets an empty list.
    setupAreaSpinner();
  }
  
  private void setupAreaSpinner()
  {
    this.areaAdapter = new AddParkAreaDropDownAdapter(this, this, R.layout.spinner_checked_text2, this.areaNames);
    this.areaSpinner.setOnItemSelectedListener(new BuildingItemSelectedListener(this));
    this.areaSpinner.setAdapter(this.areaAdapter);
  }
  
  private void loadParkAreas()
  {
    ProgressDialogHelper.showDialogWithMessage("加载中..", this);
    this.helper.postRequest("/findParkArea", null, new AddSendParkAreaLoadCallback(this));
  }
  
  final void finishWithResultDelayed()
  {
    // new Handler() binds to the calling thread's Looper, so this must be called on a thread that
    // has one, such as the UI thread.
    new Handler().postDelayed(new SetSendAddressResultRunnable(this), 1000L);
  }
  
  final void submit()
  {
    ProgressDialogHelper.showDialogWithMessage("", this);
    
    RequestParams params = new RequestParams();
    params.addBodyParameter("name", this.name);
    params.addBodyParameter("phone", this.phone);
    params.addBodyParameter("address", this.fullAddress);
    params.addBodyParameter("category", this.category);
    params.addBodyParameter("addressType", this.addressTypeValue);
    params.addBodyParameter("isDefautl", this.isDefault);
    params.addBodyParameter("addressArea", this.defaultArea);
    params.addBodyParameter("addressId", this.addressId);
    
    this.helper.postRequest("/addAddress", params, new AddSendAddressCallback(this));
  }
  
  /**
   * Maps the toggle to "1" when checked and to "0" otherwise; submit sends this value under the
   * isDefautl key.
   */
  public void isCheck(View v)
  {
    if (this.defaultToggle.isChecked()) {
      this.isDefault = "1";
    } else {
      this.isDefault = "0";
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_send_address);
    ViewUtils.inject(this);
    this.helper = ApiClient.getInstance(this);
    // addressId "0" is then posted with every submit from this screen.
    this.addressId = "0";
    
    bindTopBarWithTitles((LinearLayout)findViewById(R.id.ll_view_title), "新增地址", "保存", null);
    this.subtitleView.setOnClickListener(new SaveSendAddressClickListener(this));
    
    loadParkAreas();
  }
}
