/*
 * Opens the city picker under request code 100, seeding it with the chosen province, city and
 * district.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Intent;
import android.view.View;

import util.StringUtils;

class CitySelectClickListener implements View.OnClickListener {

    final AddReceiveAddressActivity activity;

    CitySelectClickListener(AddReceiveAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CitySelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // All three names must be non-empty to be sent. If any one is empty, all three are
        // replaced by a fixed default province, city and district, so a partial selection is never
        // passed.
        if (!StringUtils.isEmpty(activity.provinceName) && !StringUtils.isEmpty(activity.cityName) && !StringUtils.isEmpty(activity.areaName)) {
            intent.putExtra("province", activity.provinceName);
            intent.putExtra("city", activity.cityName);
            intent.putExtra("area", activity.areaName);
        } else {
            intent.putExtra("province", "广东省");
            intent.putExtra("city", "深圳市");
            intent.putExtra("area", "宝安区");
        }
        activity.startActivityForResult(intent, 100);
    }
}
