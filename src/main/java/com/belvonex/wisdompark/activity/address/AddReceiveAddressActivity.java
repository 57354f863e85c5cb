/*
 * Collects a new receiving address and posts it to "/addAddress". Taps on the title bar's save
 * text, the group row and the region row are handed to listener classes. Region and category
 * choices return through onActivityResult, which fills the region text and the category fields.
 * submit validates the form in a fixed order and sends the request only when every check passes,
 * with a progress dialog shown and AddReceiveAddressCallback receiving the reply.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.belvonex.wisdompark.base.BaseActivity;
import util.StringUtils;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AddReceiveAddressActivity extends BaseActivity
{
  @ViewInject(R.id.addressAdd_et_name1)
  private EditText nameEdit;
  @ViewInject(R.id.addressAdd_et_phone1)
  private EditText phoneEdit;
  @ViewInject(R.id.addressAdd_et_city1)
  private LinearLayout cityLayout;
  @ViewInject(R.id.tv_receiver_address)
  private TextView addressText;
  @ViewInject(R.id.addressAdd_et_streetAddress1)
  private EditText streetEdit;
  @ViewInject(R.id.addressAdd_rl_flowRadioGroup)
  private LinearLayout flowLayout;
  @ViewInject(R.id.addressAdd_tv_select)
  private TextView selectText;
  /**
   * category and categoryId start at these defaults and are sent unchanged unless a category
   * result with non-empty text replaces them.
   */
  String category = "默认";
  private ApiClient addressHelper;
  private String name;
  private String phone;
  private String addressArea;
  private String detailAddress;
  /**
   * This is the same addressType value that AddressBookActivity sends when it lists addresses.
   */
  private String addressType = "1";
  private String categoryId = "100000";
  /**
   * These hold the last region result, but submit reads only the joined text in addressText.
   */
  String provinceName;
  String cityName;
  String areaName;
  
  private void initViews()
  {
    bindTopBarWithTitles((LinearLayout)findViewById(R.id.ll_view_title), "新增地址", "保存", null);
    this.subtitleView.setOnClickListener(new AddReceiveAddressClickListener(this));
    this.flowLayout.setOnClickListener(new ChoiceCategoryClickListener(this));
    this.cityLayout.setOnClickListener(new CitySelectClickListener(this));
  }
  
  final void submit()
  {
    // All four values are trimmed, so input made only of spaces is checked as an empty string.
    this.name = this.nameEdit.getText().toString().trim();
    this.phone = this.phoneEdit.getText().toString().trim();
    this.addressArea = this.addressText.getText().toString().trim();
    this.detailAddress = this.streetEdit.getText().toString().trim();
    // The checks run in this order and only the first failure shows its toast. For example, an
    // empty name together with an empty phone reports only the name.
    if (StringUtils.isEmpty(this.name)) {
      MessageUtil.showToast(this, "姓名不能为空");
    } else if (StringUtils.isEmpty(this.phone)) {
      MessageUtil.showToast(this, "联系方式不能为空");
    } else if ((!MessageUtil.isMobileNumber(this.phone)) && (!MessageUtil.isLandlineNumber(this.phone))) {
      MessageUtil.showToast(this, "手机号或固话格式不对");
    } else if (StringUtils.isEmpty(this.addressArea)) {
      MessageUtil.showToast(this, "所在省市不能为空");
    } else if (StringUtils.isEmpty(this.detailAddress)) {
      MessageUtil.showToast(this, "详细地址不能为空");
    } else if (StringUtils.isEmpty(this.categoryId)) {
      MessageUtil.showToast(this, "分组不成为空");
    } else {
      RequestParams params = new RequestParams();
      params.addBodyParameter("name", this.name);
      params.addBodyParameter("phone", this.phone);
      params.addBodyParameter("address", this.detailAddress);
      params.addBodyParameter("category", this.category);
      params.addBodyParameter("addressType", this.addressType);
      // isDefautl is always "0" here, so an address added on this screen is never sent as the
      // default.
      params.addBodyParameter("isDefautl", "0");
      params.addBodyParameter("addressArea", this.addressArea);
      params.addBodyParameter("categoryId", this.categoryId);
      ProgressDialogHelper.showDialogWithMessage("", this);
      this.addressHelper.postRequest("/addAddress", params, new AddReceiveAddressCallback(this));
    }
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // The three names are joined as province-city-area, e.g.
    // "广东-深圳市-宝安区".
    if ((requestCode == 100) && (resultCode == RESULT_OK) && 
      (data != null))
    {
      this.provinceName = data.getStringExtra("proviceName");
      this.cityName = data.getStringExtra("cityName");
      this.areaName = data.getStringExtra("areaName");
      this.addressText.setText(this.provinceName + "-" + this.cityName + "-" + this.areaName);
    }
    else if ((requestCode == 1021) && (resultCode == 1022))
    {
      String category = data.getStringExtra("category");
      String categoryId = data.getStringExtra("categoryId");
      // A category result takes effect only when its category text is non-empty, and categoryId is
      // then copied along with it.
      if (!StringUtils.isEmpty(category))
      {
        this.category = category;
        this.categoryId = categoryId;
        this.selectText.setText(category);
      }
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_address);
    ViewUtils.inject(this);
    // addressHelper is obtained before initViews attaches the listeners, so it already exists by
    // the time the save tap can reach submit.
    this.addressHelper = ApiClient.getInstance(this);
    initViews();
  }
}
