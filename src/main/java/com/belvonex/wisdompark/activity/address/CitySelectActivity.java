/*
 * Lets the user pick a province, city and area on a CityPicker and returns them to the caller.
 * onCreate hides the title, injects the picker, and presets it from the "province", "city" and
 * "area" extras only when all three are non-empty. ok reads the picker's three strings and, for an
 * accepted province, finishes with RESULT_OK and the extras "proviceName", "cityName" and
 * "areaName". These are the keys that AddReceiveAddressActivity reads back.
 */
package com.belvonex.wisdompark.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.address.citySelect.CityPicker;
import util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class CitySelectActivity extends Activity
{
  @ViewInject(R.id.citypicker)
  private CityPicker citypicker;
  private String provinceName;
  private String cityName;
  private String areaName;
  
  @OnClick({R.id.ok})
  public void ok(View v)
  {
    String cityString = this.citypicker.getCity_string();
    String provinceString = this.citypicker.getProvince_string();
    String areaString = this.citypicker.getArea_string();
    // A result is returned only for a province other than "中国". Otherwise the picker stays open.
    if (!provinceString.equals("中国"))
    {
      Intent returnIntent = new Intent();
      returnIntent.putExtra("cityName", cityString);
      returnIntent.putExtra("proviceName", provinceString);
      returnIntent.putExtra("areaName", areaString);
      setResult(RESULT_OK, returnIntent);
      finish();
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The window feature must be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_city_select);
    ViewUtils.inject(this);
    this.provinceName = getIntent().getStringExtra("province");
    this.cityName = getIntent().getStringExtra("city");
    this.areaName = getIntent().getStringExtra("area");
    if ((!StringUtils.isEmpty(this.provinceName)) && (!StringUtils.isEmpty(this.cityName)) && (!StringUtils.isEmpty(this.areaName))) {
      // With any extra missing or empty, the picker keeps its own starting position.
      this.citypicker.setCurrenAddress(this.provinceName, this.cityName, this.areaName);
    }
  }
}
