/*
 * Shows a summary of an express order passed in through intent extras and posts it to the server.
 * onCreate reads the order fields and the list of Commit quotes, fills the text views, and then
 * initView preselects the first quote and builds one SpinnerData entry per quote. The change-offer
 * view opens a popup where SpinnerItemSelectListener swaps the chosen company, id and freight.
 * affirm sends every field to /sendExpress, and SubmitIndentCallback handles the reply. The
 * package-visible fields are the state those helper classes read and replace.
 */
package com.belvonex.wisdompark.activity.express;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.Commit;
import com.belvonex.wisdompark.bean.SpinnerData;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import app.util.BitmapCache;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitIndentActivity extends BaseActivity {
    private String senderName;
    private String senderArea;
    private String senderAddress;
    private String senderPhone;
    /**
     * The only order field not taken from the intent; it is posted unchanged with every
     * submission.
     */
    private String parkArea = "云杉产业园";
    private String parkName;
    private String floorName;
    private String receiverName;
    private String receiverArea;
    private String receiverAddress;
    private String receiverPhone;
    private String priorityRequire;
    private String timeType;
    private String payWay;
    private String insure;
    private String remarks;
    private String isSmall;
    private String expressNo;
    private ApiClient requestService;
    /**
     * Quotes from the commit extra; element i matches spinnerData element i.
     */
    List<Commit> commits;
    List<SpinnerData> spinnerData = new ArrayList<SpinnerData>();
    /**
     * The chosen quote's name, id and first fee. initView sets them from the first Commit,
     * SpinnerItemSelectListener replaces them, and affirm posts them as expressCompany,
     * expressInfoId and freight.
     */
    String expressCompany;
    String expressCompanyId;
    String freight;

    /**
     * Recreated on each showSpinner call; SpinnerItemSelectListener uses it to update and close
     * the popup that is showing.
     */
    CustomSpinnerPopwindow spinnerPopup;

    @ViewInject(R.id.submit_info_companyLog)
    private ImageView companyLog;
    @ViewInject(R.id.submit_info_companyName)
    TextView companyName;
    @ViewInject(R.id.submit_info_tv_modifaction)
    private TextView changeOffer;
    @ViewInject(R.id.submit_info_orderNo)
    private TextView orderNo;
    @ViewInject(R.id.submit_info_sendName)
    private TextView sendName;
    @ViewInject(R.id.submit_info_sendPhone)
    private TextView sendPhone;
    @ViewInject(R.id.submit_info_sendAddressStreet)
    private TextView sendAddress;
    @ViewInject(R.id.submit_info_receiveName)
    private TextView receiveName;
    @ViewInject(R.id.submit_info_receivePhone)
    private TextView receivePhone;
    @ViewInject(R.id.submit_info_receiveAddressArea)
    private TextView receiveArea;
    @ViewInject(R.id.submit_info_receiveAddressStreet)
    private TextView receiveAddress;
    @ViewInject(R.id.submit_info_priorityType)
    private TextView priorityRequirey;
    @ViewInject(R.id.submit_info_payWay)
    private TextView payType;
    @ViewInject(R.id.submit_info_insure)
    private TextView insureType;
    @ViewInject(R.id.submit_info_expectMoney)
    TextView expectMoney;

    /**
     * Needs commits set, so onCreate calls it after reading the extras. With an empty list nothing
     * is preselected and expressCompany stays null, which affirm rejects with a toast.
     */
    private void initView() {
        LinearLayout ll_view_title = (LinearLayout) findViewById(R.id.ll_view_title);
        bindTopBarWithTitles(ll_view_title, "提交订单", "", null);
        // A click on the top bar finishes the activity, as Back does.
        topBar.setOnClickListener(new FinishActivityClickListener(this));
        if (commits.size() > 0) {
            loadCompanyLogo(commits.get(0).getImgPath());
            // For a quote named X with first fee 12 the label reads X(12元); the spinner items
            // below use the same format.
            companyName.setText(commits.get(0).getExpreName() + "(" + commits.get(0).firstFee + "元" + ")");
            expectMoney.setText(commits.get(0).getFirstFee() + "元");
            //默认取第一个
            expressCompany = commits.get(0).getExpreName();
            expressCompanyId = commits.get(0).geteId();
            freight = commits.get(0).getFirstFee();
            // Every item starts unselected; afterwards the first is marked so the popup opens with
            // the preselected quote checked.
            for (int i = 0; i < commits.size(); i++) {
                SpinnerData data = new SpinnerData();
                data.setItemText(commits.get(i).getExpreName() + "(" + commits.get(i).getFirstFee() + "元" + ")");
                data.setSelectState(false);
                spinnerData.add(data);
            }
            //默认选中第一项
            spinnerData.get(0).setSelectState(true);
        }
    }

    /**
     * For path a.png the URL is serverUrl +
     * "/ParkAppService/getpic?imagerName=a.png&isExpress=EXPRESS", which the typeThree BitmapUtils
     * loads into companyLog.
     */
    void loadCompanyLogo(String path) {
        String url = AppConstants.serverUrl + "/ParkAppService/getpic"
                + "?imagerName="
                + path + "&isExpress=EXPRESS";
        BitmapCache.getBitmapUtilsByType(this, AppConstants.typeThree).display(companyLog, url);
    }

    /**
     * Builds a new popup each time, loads the current spinnerData so the last choice stays marked,
     * and drops it below the change-offer view at the full screen width from the display metrics.
     */
    final void showSpinner() {
        spinnerPopup = new CustomSpinnerPopwindow(this);
        spinnerPopup.refreshData(spinnerData);
        spinnerPopup.setItemListener(new SpinnerItemSelectListener(this));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        spinnerPopup.setWidth(width);
        spinnerPopup.showAsDropDown(changeOffer, 0, 0);
    }

    @OnClick(R.id.submit_info_affirm)
    public void affirm(View v) {
        // Only the company is checked here; the other fields are posted as they came from the
        // intent.
        if (StringUtils.isEmpty(expressCompany)) {
            MessageUtil.showToast(this, "快递公司不能为空");
        } else {
            // The progress dialog stays up until SubmitIndentCallback dismisses it, on success or
            // on failure.
            ProgressDialogHelper.showDialogWithMessage("", this);
            RequestParams requestParams = new RequestParams();
            //input 发件人信息
            requestParams.addBodyParameter("senderName", senderName);
            requestParams.addBodyParameter("senderPhone", senderPhone);
            requestParams.addBodyParameter("senderAddress", senderAddress);
            requestParams.addBodyParameter("parkArea", parkArea);
            requestParams.addBodyParameter("parkName", parkName);
            requestParams.addBodyParameter("floorName", floorName);
            //input 收件人信息
            requestParams.addBodyParameter("receiver", receiverName);
            requestParams.addBodyParameter("receiveAddress", receiverAddress);
            requestParams.addBodyParameter("receiverPhone", receiverPhone);
            requestParams.addBodyParameter("receiverArea", receiverArea);
            //input 其他数据
            requestParams.addBodyParameter("priorityRequire", priorityRequire);
            requestParams.addBodyParameter("timeType", timeType);
            requestParams.addBodyParameter("payWay", payWay);
            requestParams.addBodyParameter("insure", insure);
            requestParams.addBodyParameter("remarks", remarks);
            //input 快递数据
            requestParams.addBodyParameter("isSmall", isSmall);
            requestParams.addBodyParameter("expressNo", expressNo);
            requestParams.addBodyParameter("expressCompany", expressCompany);
            requestParams.addBodyParameter("expressInfoId", expressCompanyId);
            requestParams.addBodyParameter("freight", freight);
            MessageUtil.logInfo("info/requestParams: ", "expressCompanyId=" + expressCompanyId
                    + ";expressCompanyName=" + expressCompany + ",freight=" + freight);
            // Sent through the ApiClient that onCreate created.
            requestService.postRequest("/sendExpress", requestParams,
                    new SubmitIndentCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_indent);
        // ViewUtils.inject fills the @ViewInject fields and binds affirm through @OnClick; it must
        // follow setContentView so the ids resolve, and precede any use of those views below.
        ViewUtils.inject(this);
        // sender info.
        senderName = getIntent().getStringExtra("sendName");
        parkName = getIntent().getStringExtra("area");
        floorName = getIntent().getStringExtra("floor");
        senderAddress = getIntent().getStringExtra("sendAddress");
        senderPhone = getIntent().getStringExtra("sendPhone");
        senderArea = getIntent().getStringExtra("senderArea");
        // receiver info.
        receiverName = getIntent().getStringExtra("receiver");
        receiverAddress = getIntent().getStringExtra("receiverAddress");
        receiverPhone = getIntent().getStringExtra("receiverPhone");
        receiverArea = getIntent().getStringExtra("receiverArea");
        // other info.
        priorityRequire = getIntent().getStringExtra("priorityRequire");
        timeType = getIntent().getStringExtra("timeType");
        payWay = getIntent().getStringExtra("payWay");
        insure = getIntent().getStringExtra("insure");
        remarks = getIntent().getStringExtra("remarks");
        // express info.
        isSmall = getIntent().getStringExtra("isSmall");
        expressNo = getIntent().getStringExtra("expressNo");
        // commit must hold a List<Commit>; the unchecked cast takes it as given, and the code
        // below needs it non-null.
        commits = (List<Commit>) getIntent().getExtras().get("commit");
        MessageUtil.logInfo("info/expressAddress: ", "senderArea=" + senderArea
                + " ;sendAddress=" + senderAddress + " ;receiverArea=" + receiverArea
                + " ;receiveAddress=" + receiverAddress);
        MessageUtil.logInfo("info/express:", "payWay=" + payWay + " ;priorityRequire="
                + priorityRequire + " ;timeType=" + timeType);
        MessageUtil.logInfo("info/parkInfo: ", "parkName=" + parkName + " ;parkArea=" + parkArea);
        MessageUtil.logInfo("info/commits: "," commits=" + commits.toString());
        orderNo.setText(expressNo);
        // set sender info.
        sendName.setText(senderName);
        sendPhone.setText(senderPhone);
        sendAddress.setText(senderAddress);
        // set receiver info.
        receiveName.setText(receiverName);
        receivePhone.setText(receiverPhone);
        receiveArea.setText(receiverArea);
        receiveAddress.setText(receiverAddress);
        // set other info.
        if (priorityRequire.equals("1")) {
            priorityRequirey.setText("时效优先");
        } else {
            priorityRequirey.setText("实惠优先");
        }
        // payWay 0, 1 and 3 map to cash, pay on delivery and online payment; any other value
        // leaves the text view unchanged.
        if(payWay.equals("0")){
            payType.setText("现金");
        }else if (payWay.equals("1")) {
            payType.setText("到付");
        } else if (payWay.equals("3")) {
            payType.setText("线上支付");
        }
        // "0" shows none; any other amount is shown with 元 appended, e.g. 200 becomes 200元.
        if (insure.equals("0")) {
            insureType.setText("无");
        } else {
            insureType.setText(insure + "元");
        }

        // requestService must exist before affirm can run, and initView needs the commits read
        // above.
        requestService = ApiClient.getInstance(this);
        initView();
        changeOffer.setOnClickListener(new ShowSpinnerClickListener(this));
        // With a single quote there is nothing to switch to, so the text is blanked and clicks are
        // disabled; this must follow setOnClickListener, which makes the view clickable again.
        if (commits.size() == 1) {
            changeOffer.setText("");
            changeOffer.setClickable(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and is marked handled; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
