/*
 * Shows the activity_address_receiving layout and does nothing else when created.
 */
package com.belvonex.wisdompark.activity.address;

import android.app.Activity;
import android.os.Bundle;

import com.belvonex.wisdompark.R;

public class AddressReceivingActivity extends Activity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_receiving);
  }
}
