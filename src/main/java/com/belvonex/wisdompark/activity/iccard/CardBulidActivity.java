/*
 * Drives the card-claiming screen as a five-step progress display. Card status comes from
 * /openCardScheduleQuery, whose CardBuildScheduleCallback receives this activity. The static
 * cardStep and updateSteps mark which steps are done. Results from the card-type and
 * receive-method pickers move the step to 2 or 3.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.CardBuildHandleInfo;
import app.util.ProgressDialogHelper;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 园趣卡领卡
 */
public class CardBulidActivity extends BaseActivity {
    @ViewInject(R.id.tv_authenticed)
    private TextView tvAuthenticed;
    @ViewInject(R.id.tv_go_authentic)
    private TextView tvGoAuthentic;
    @ViewInject(R.id.tv_select_ic_type)
    private TextView tvSelectIcType;
    @ViewInject(R.id.tv_ic_type)
    TextView tvIcType;
    @ViewInject(R.id.tv_select_get_type)
    private TextView tvSelectGetType;
    @ViewInject(R.id.tv_get_type)
    TextView tvGetType;

    @ViewInject(R.id.iv_dot_finish1)
    private ImageView ivDotFinish1;
    @ViewInject(R.id.iv_dot_finish2)
    private ImageView ivDotFinish2;
    @ViewInject(R.id.iv_dot_finish3)
    private ImageView ivDotFinish3;
    @ViewInject(R.id.iv_dot_finish4)
    private ImageView ivDotFinish4;
    @ViewInject(R.id.iv_dot_finish5)
    private ImageView ivDotFinish5;

    @ViewInject(R.id.iv_finish1)
    private ImageView ivFinish1;
    @ViewInject(R.id.iv_finish2)
    private ImageView ivFinish2;
    @ViewInject(R.id.iv_finish3)
    private ImageView ivFinish3;
    @ViewInject(R.id.iv_finish4)
    private ImageView ivFinish4;
    @ViewInject(R.id.iv_finish5)
    private ImageView ivFinish5;

    /**
     * Static, so the step outlives activity re-creation and is shared by all instances; at 0,
     * updateSteps marks nothing.
     */
    static int cardStep = 0;
    CardBuildHandleInfo handleInfo;
    String pendingId;

    private void initTitle() {
        bindTopBarWithTitles((LinearLayout)findViewById(R.id.ll_view_title),"领卡", "", null);
        refreshCardStatus();
    }

    /**
     * No case ends with break, so each step also runs every lower case. For example,
     * updateSteps(3) marks steps 3, 2 and 1 and swaps the type labels in. Values outside 1 to 5
     * change nothing. Views are only ever shown, never reset, so lowering the step leaves the
     * higher marks visible.
     */
    final void updateSteps(int step) {
        switch (step) {
            case 5:
                ivDotFinish5.setBackgroundResource(R.mipmap.service_card_icon03);
                tvGoAuthentic.setVisibility(View.INVISIBLE);
                ivFinish5.setVisibility(View.VISIBLE);
            case 4:
                ivDotFinish4.setBackgroundResource(R.mipmap.service_card_icon03);
                tvGoAuthentic.setVisibility(View.INVISIBLE);
                ivFinish4.setVisibility(View.VISIBLE);
            case 3:
                ivDotFinish3.setBackgroundResource(R.mipmap.service_card_icon03);
                tvSelectGetType.setVisibility(View.INVISIBLE);
                tvGetType.setVisibility(View.VISIBLE);
                ivFinish3.setVisibility(View.VISIBLE);
            case 2:
                ivDotFinish2.setBackgroundResource(R.mipmap.service_card_icon03);
                tvSelectIcType.setVisibility(View.INVISIBLE);
                tvIcType.setVisibility(View.VISIBLE);
                tvGoAuthentic.setVisibility(View.INVISIBLE);
                ivFinish2.setVisibility(View.VISIBLE);
            case 1:
                ivDotFinish1.setBackgroundResource(R.mipmap.service_card_icon03);
                tvGoAuthentic.setVisibility(View.INVISIBLE);
                tvAuthenticed.setVisibility(View.VISIBLE);
                ivFinish1.setVisibility(View.VISIBLE);
        }
    }

    private void refreshCardStatus() {
        // Posts an empty parameter set, and the callback receives this activity so it can apply
        // the result.
        ProgressDialogHelper.showDialogWithMessage("正在加载中...", this);
        RequestParams params = new RequestParams();
        ApiClient.getInstance(this).postRequest(
                "/openCardScheduleQuery", params,
                new CardBuildScheduleCallback(this));
    }

    /**
     * Same endpoint and callback as refreshCardStatus, but without the dialog.
     */
    private void queryCardStatus() {
        RequestParams params = new RequestParams();
        ApiClient.getInstance(this).postRequest(
                "/openCardScheduleQuery", params,
                new CardBuildScheduleCallback(this));
    }

    private void bindClickListeners() {
        // Reads cardStep as it stands when onCreate runs. Because the field is static, it may hold
        // a value from an earlier instance, and then the authentication link gets no listener.
        if (cardStep == 0) {
            tvGoAuthentic.setOnClickListener(new IdentityAuthClickListener(this));
        }
        tvSelectIcType.setOnClickListener(new SelectCardTypeClickListener(this));
        tvSelectGetType.setOnClickListener(new ReceiveTypeClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 carries the chosen card type under "CardTypeName", and code 3 carries the
        // receive method under "CardGetType". Cancelled results and null data are ignored. Setting
        // the step to 3 also re-marks steps 2 and 1 through updateSteps.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            String cardTypeName = data.getStringExtra("CardTypeName");
            cardStep = 2;
            updateSteps(cardStep);
            tvIcType.setText(cardTypeName);
        } else if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            String cardTypeName = data.getStringExtra("CardGetType");
            cardStep = 3;
            updateSteps(cardStep);
            tvGetType.setText(cardTypeName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_bulid);
        super.onCreate(savedInstanceState);
        // Injection must come before initTitle and updateSteps, which use the injected views.
        ViewUtils.inject(this);
        // initTitle already calls refreshCardStatus, so with queryCardStatus and the refresh in
        // onResume, a fresh start requests the status endpoint three times.
        initTitle();
        this.queryCardStatus();
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        // Refreshes the status each time the screen comes back to the front, for example after
        // another screen closes.
        super.onResume();
        this.refreshCardStatus();
    }
}
