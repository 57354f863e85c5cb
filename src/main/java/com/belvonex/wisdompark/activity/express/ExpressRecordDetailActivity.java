/*
 * Shows the full details of one express record. onCreate reads "expressId" from the launching
 * intent, and loadDetail posts it to "/gainExpressRecordDetail", passing this activity to
 * ExpressRecordDetailCallback. fillViews copies recordDetail into the injected text views. It
 * fills empty fields with placeholders or 0.00, maps pay-way codes to labels, and builds a total
 * and a fee breakdown. recordDetail must be assigned before fillViews runs.
 */
package com.belvonex.wisdompark.activity.express;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.RecordsDetail;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import util.StringUtils;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

public class ExpressRecordDetailActivity extends BaseActivity {

    @ViewInject(R.id.expressRecordDetail_sendName)
    private TextView sendNameView;
    @ViewInject(R.id.expressRecordDetail_sendPhone)
    private TextView sendPhoneView;
    @ViewInject(R.id.expressRecordDetail_sendAddressArea)
    private TextView sendAreaView;
    @ViewInject(R.id.expressRecordDetail_sendAddressStreet)
    private TextView sendStreetView;
    @ViewInject(R.id.expressRecordDetail_receiveName)
    private TextView receiveNameView;
    @ViewInject(R.id.expressRecordDetail_receivePhone)
    private TextView receivePhoneView;
    @ViewInject(R.id.expressRecordDetail_addressArea)
    private TextView receiveAreaView;
    @ViewInject(R.id.expressRecordDetail_addressStreet)
    private TextView receiveStreetView;
    @ViewInject(R.id.expressRecordDetail_expressNo)
    private TextView expressNoView;
    @ViewInject(R.id.expressRecordDetail_weight)
    private TextView weightView;
    @ViewInject(R.id.expressRecordDetail_company)
    private TextView companyView;
    @ViewInject(R.id.expressRecordDetail_payWay)
    private TextView payWayView;
    @ViewInject(R.id.expressRecordDetail_costDetail)
    private TextView costDetailView;
    @ViewInject(R.id.expressRecordDetail_cost)
    private TextView costView;
    private String expressId;
    /**
     * Null until assigned from outside this class. fillViews dereferences it immediately.
     */
    RecordsDetail recordDetail;

    private ApiClient httpHelper;
    private void initTitleBar() {
        LinearLayout ll_head = (LinearLayout) findViewById(R.id.ll_view_title);
        bindTopBarWithTitles(ll_head, "查看详情", "", null);
    }

    private void loadDetail(){
        ProgressDialogHelper.showDialogWithMessage("", this);
        RequestParams params = new RequestParams();
        // If the intent had no "expressId" extra, expressId is null and is sent as it is.
        params.addBodyParameter("expressId",expressId);
        httpHelper.postRequest("/gainExpressRecordDetail", params, new ExpressRecordDetailCallback(this));
    }

    /**
     * The record fields used in the parse calls must be empty or numeric. A non-numeric weight or
     * fee throws NumberFormatException.
     */
    final void fillViews(){
        MessageUtil.log("/gainExpressRecordDetail","initFunction="+recordDetail.toString());
        sendNameView.setText(recordDetail.getSenderName());
        sendPhoneView.setText(recordDetail.getSenderPhone());
        sendAreaView.setText(recordDetail.getSenderArea());
        sendStreetView.setText(recordDetail.getSendAddress());
        receiveNameView.setText(recordDetail.getReceive());
        receivePhoneView.setText(recordDetail.getReceivePhone());
        receiveAreaView.setText(recordDetail.getReceiveArea());
        receiveStreetView.setText(recordDetail.getReceiveAddress());
        // With no express number yet, a placeholder is shown in its place.
        if (StringUtils.isEmpty(recordDetail.getExpressNo())){
            expressNoView.setText("待生成运单号");
        }else{
            expressNoView.setText(recordDetail.getExpressNo());
        }
        MessageUtil.log("weight","weight="+recordDetail.getWeight());
        if (StringUtils.isEmpty(recordDetail.getWeight())){
            weightView.setText("0kg");
        }else{
            // The weight is parsed and appended as a double. For example, "2" shows as "2.0kg" and
            // "1.5" shows as "1.5kg".
            weightView.setText(Double.parseDouble(recordDetail.getWeight())+"kg");
        }
        companyView.setText(recordDetail.getExpressCompany());
        // Codes "0" to "3" map to four labels. Any other code leaves the view's existing text
        // unchanged. A null pay way throws NullPointerException.
        if (recordDetail.getPayWay().equals("0")){
            payWayView.setText("现金");
        }else if(recordDetail.getPayWay().equals("1")){
            payWayView.setText("到付");
        }else if(recordDetail.getPayWay().equals("2")){
            payWayView.setText("寄付月结");
        }else if(recordDetail.getPayWay().equals("3")){
            payWayView.setText("线上支付");
        }
        // Each empty fee counts as "0.00". The total is fare + priceFee + otherFee. For example,
        // fare "10", priceFee "1.5" and otherFee "" give 11.5, which formatAmount then formats.
        String fareValue="0.00",priceFeeValue="0.00",otherFeeValue="0.00";

        if (StringUtils.isEmpty(recordDetail.getFare())){
            fareValue="0.00";
        }else {
            fareValue=recordDetail.getFare();
        }
        if (StringUtils.isEmpty(recordDetail.getPriceFee())){
            priceFeeValue="0.00";
        }else {
            priceFeeValue=recordDetail.getPriceFee();
        }
        if (StringUtils.isEmpty(recordDetail.getOtherFee())){
            otherFeeValue="0.00";
        }else {
            otherFeeValue=recordDetail.getOtherFee();
        }
        Double total=Double.parseDouble(fareValue)+Double.parseDouble(priceFeeValue)+Double.parseDouble(otherFeeValue);
        costView.setText("¥"+StringUtils.formatAmount(total));
        // The breakdown redoes the empty checks and adds priceMoney, labelled as the insured-value
        // fee. priceMoney is listed here but is not part of the total above.
        String fare,money,priceFee,otherFee;
        if(StringUtils.isEmpty(recordDetail.getFare())){
            fare="0.00";
        }else{
            fare=recordDetail.getFare();
        }
        if(StringUtils.isEmpty(recordDetail.getPriceMoney())){
            money="0.00";
        }else{
            money=recordDetail.getPriceMoney();
        }
        if(StringUtils.isEmpty(recordDetail.getPriceFee())){
            priceFee="0.00";
        }else{
            priceFee=recordDetail.getPriceFee();
        }
        if(StringUtils.isEmpty(recordDetail.getOtherFee())){
            otherFee="0.00";
        }else{
            otherFee=recordDetail.getOtherFee();
        }
        costDetailView.setText("(运费:¥"+ StringUtils.formatAmount(Double.parseDouble(fare))+" 保价费:¥"+StringUtils.formatAmount(Double.parseDouble(money))+" 保价手续费:¥"+StringUtils.formatAmount(Double.parseDouble(priceFee))+" 其他费用:¥"+ StringUtils.formatAmount(Double.parseDouble(otherFee))+")");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheap_record_detail);
        ViewUtils.inject(this);

        httpHelper = ApiClient.getInstance(this);
        initTitleBar();
        // expressId must be read before loadDetail, which sends it.
        expressId = getIntent().getStringExtra("expressId");
        loadDetail();
    }
}
