/*
 * Lets the user pick how to receive the card from two options that exclude each other, each
 * selectable by its row or its checkbox. Confirming posts the address and the pending id from the
 * "id" extra to /uploadUserReceiveType. It then returns the chosen option's label under
 * "CardGetType" with RESULT_OK and closes.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import app.util.MessageUtil;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 园趣卡领卡方式选择界面
 *
 */
public class CardGetSelectActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(value = R.id.ll_card_get1)
    private LinearLayout llCardGet1;
    @ViewInject(value = R.id.ll_card_get2)
    private LinearLayout llCardGet2;
    @ViewInject(value = R.id.cb_card_get1)
    private CheckBox cbCardGet1;
    @ViewInject(value = R.id.cb_card_get2)
    private CheckBox cbCardGet2;
    @ViewInject(value = R.id.tv_card_get1)
    private TextView tvCardGet1;
    @ViewInject(value = R.id.tv_card_get2)
    private TextView tvCardGet2;

    @ViewInject(value = R.id.et_getCardAddress)
    private EditText etGetCardAddress;
    @ViewInject(value = R.id.tv_ok)
    private TextView tvOk;


    private String getType; //领卡方式
    private String pendingId;
    /**
     * Sent as the address. It is read from the field only when option 2 is confirmed, so otherwise
     * it keeps its earlier value, which is null unless an earlier option-2 attempt read a blank
     * field.
     */
    private String address = null; //领卡地址

    /**
     * 初始化视图
     */
    private void initView() {
        bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "领卡", "", null);
        pendingId = getIntent().getStringExtra("id");
        MessageUtil.log("id",pendingId);
        // Option 1 starts checked and getType takes its label, so confirming without touching
        // anything returns option 1.
        cbCardGet1.setChecked(true);
        getType = tvCardGet1.getText().toString();
    }

    private void uploadReceiveType(String address) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("uerdAddress",address);
        params.addBodyParameter("id",pendingId);
        ApiClient.getInstance(this).postRequest(
                "/uploadUserReceiveType", params,
                new ReceiveTypeUploadCallback(this));
    }

    private void initExtras() {

    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        llCardGet1.setOnClickListener(this);
        llCardGet2.setOnClickListener(this);
        cbCardGet1.setOnClickListener(this);
        cbCardGet2.setOnClickListener(this);
        tvOk.setOnClickListener(this);

    }

    //控件点击事件监听实现
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_card_get1:
            case R.id.cb_card_get1: {
                // The checkboxes are not grouped, so each branch sets both boxes itself to keep
                // exactly one checked.
                cbCardGet1.setChecked(true);
                cbCardGet2.setChecked(false);
                getType = tvCardGet1.getText().toString();
            }
            break;
            case R.id.ll_card_get2:
            case R.id.cb_card_get2: {
                cbCardGet2.setChecked(true);
                cbCardGet1.setChecked(false);
                getType = tvCardGet2.getText().toString();
            }
            break;
            case R.id.tv_ok:
            {
                // Option 2 needs a non-blank address. A blank one shows a toast, and the break
                // leaves the switch before uploading or finishing.
                if (cbCardGet2.isChecked()) {
                    address = etGetCardAddress.getText().toString();
                    if ((address == null) || (address.trim().equals(""))) {
                        MessageUtil.showToast(CardGetSelectActivity.this, "请填写领卡地址");
                        break;
                    }
                }
                // The result is set and the screen closed right after the request is posted; the
                // response goes to ReceiveTypeUploadCallback.
                uploadReceiveType(address);
                Intent intent = new Intent();
                // CardBulidActivity reads this key under request code 3 and shows it as the
                // receive method.
                intent.putExtra("CardGetType", getType);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_get_select);
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        initView();
        initExtras();
        bindListeners();
    }
}
