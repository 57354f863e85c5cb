/*
 * Lets the user pick one of three card types, keeping exactly one checkbox checked so they behave
 * like radio buttons. Clicks on each row layout and on its checkbox go to the same onClick case,
 * which records the label text of the chosen row. On OK, submitCardType maps that label to a code
 * and posts it with the "id" extra to /uploadUserCardType. The screen then finishes with RESULT_OK
 * and returns the label as "CardTypeName".
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.MessageUtil;

public class CardSelectTypeActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.ll_card_type1)
    private LinearLayout cardType1Layout;
    @ViewInject(R.id.ll_card_type2)
    private LinearLayout cardType2Layout;
    @ViewInject(R.id.ll_card_type3)
    private LinearLayout cardType3Layout;

    @ViewInject(R.id.cb_card_type1)
    private CheckBox cardType1Box;
    @ViewInject(R.id.cb_card_type2)
    private CheckBox cardType2Box;
    @ViewInject(R.id.cb_card_type3)
    private CheckBox cardType3Box;

    @ViewInject(R.id.tv_ok)
    private TextView okButton;

    @ViewInject(R.id.tv_card_type1_name)
    private TextView cardType1Name;
    @ViewInject(R.id.tv_card_type2_name)
    private TextView cardType2Name;
    @ViewInject(R.id.tv_card_type3_name)
    private TextView cardType3Name;


    private String targetId;
    /**
     * Holds the label text shown for the checked row, not a code; submitCardType turns it into a
     * code.
     */
    private String selectedType;

    /**
     * 设置标题
     */
    private void initDefaults() {
        // Type 1 is checked by default, so pressing OK always has a selection.
        bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "领卡", "", null);
        cardType1Box.setChecked(true);
        selectedType = cardType1Name.getText().toString();
    }


    /**
     * 提交个人选择的卡片类型
     */
    private void submitCardType(String cardTypeName) {
        // The mapping compares against exact label text, so the layout strings must match these
        // literals. For example, "异形卡" gives "3", while a label matching none of them sends an
        // empty cardType.
        String cardType = "";
        if (cardTypeName.equals("民生银行联名卡")) {
            cardType = "1";
        } else if (cardTypeName.equals("园趣卡-普通卡")) {
            cardType = "2";
        } else if (cardTypeName.equals("异形卡")) {
            cardType = "3";
        }

        RequestParams params = new RequestParams();
        params.addBodyParameter("cardType", cardType);
        // Comes from the "id" Intent extra and is null when the extra is missing.
        params.addBodyParameter("id", targetId);
        ApiClient.getInstance(this).postRequest("/uploadUserCardType", params, new CardTypeUploadCallback(this));
    }

    private void readIntentId() {
        targetId = getIntent().getStringExtra("id");
        MessageUtil.log("id", targetId);
    }

    private void bindListeners() {
        cardType1Layout.setOnClickListener(this);
        cardType2Layout.setOnClickListener(this);
        cardType3Layout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cardType1Box.setOnClickListener(this);
        cardType2Box.setOnClickListener(this);
        cardType3Box.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_select);
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        initDefaults();
        readIntentId();
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_card_type1:
            case R.id.cb_card_type1:
                // Clicking a checkbox toggles it, so all three are set explicitly here. This keeps
                // exactly one checked, even when the user clicks a box that is already checked.
                cardType1Box.setChecked(true);
                cardType2Box.setChecked(false);
                cardType3Box.setChecked(false);
                selectedType = cardType1Name.getText().toString();
                break;
            case R.id.ll_card_type2:
            case R.id.cb_card_type2:
                cardType1Box.setChecked(false);
                cardType2Box.setChecked(true);
                cardType3Box.setChecked(false);
                selectedType = cardType2Name.getText().toString();
                break;
            case R.id.ll_card_type3:
            case R.id.cb_card_type3:
                cardType1Box.setChecked(false);
                cardType2Box.setChecked(false);
                cardType3Box.setChecked(true);
                selectedType = cardType3Name.getText().toString();
                break;
            // finish follows directly after postRequest returns, so the result sent back to the
            // caller carries the chosen label whatever the upload's outcome.
            case R.id.tv_ok:
                submitCardType(selectedType);
                Intent intent = new Intent();
                intent.putExtra("CardTypeName", selectedType);
                CardSelectTypeActivity.this.setResult(RESULT_OK, intent);
                CardSelectTypeActivity.this.finish();
                break;
        }
    }

}
