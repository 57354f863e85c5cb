/*
 * Builds and submits an express-delivery order from one form. onCreate injects the views, fills
 * the fixed pay-way and delivery-time option lists, then wires listeners and defaults, and
 * onResume asks the server for a default sender while any sender field is blank. Receiver data
 * comes from typed input, the address book (request 1011) or the city picker (request 100), and
 * sender data comes from SendInfoActivity (request 1021); all of it lands in the shared String
 * fields. submitOrder re-reads the form into those fields, validates them and posts them to
 * /commitExpress. openSubmitIndent forwards the same fields, plus expressNo and commitList, to
 * SubmitIndentActivity.
 */
package com.belvonex.wisdompark.activity.express;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.address.AddressBookActivity;
import com.belvonex.wisdompark.activity.address.CitySelectActivity;
import com.belvonex.wisdompark.activity.address.SendInfoActivity;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.Commit;
import com.belvonex.wisdompark.bean.SpinnerData;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CustomDailogPopupWindow;
import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import util.LogUtil;
import util.StringUtils;

/**
 * 寄快递，邮单页
 *
 */
public class CESendFileActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(value=R.id.express_sendFile_bt_submit)
    private Button submitButton;
    private ApiClient apiClient;
    private String userId;
    /**
     * The sender fields are package-private, so classes in this package can read and set them,
     * such as the callbacks built here with this activity. onResume and submitOrder both test them
     * for emptiness.
     */
    String senderName;
    String senderPhone;
    String senderId;
    String parkName;
    String floorName;
    String senderAddress;
    String senderArea;
    /**
     * submitOrder overwrites the receiver fields from the form, so values from the address book
     * count only through the views they were copied into.
     */
    private String receiverName;
    private String receiverArea;
    private String receiverAddress;
    private String receiverPhone;
    /**
     * Becomes "0" when the insure box is blank.
     */
    private String insureValue;
    /**
     * Set to "1" when smallCheck is ticked, otherwise "2".
     */
    private String isSmall;
    /**
     * Created empty in initSpinnerData and sent as a Serializable to SubmitIndentActivity; this
     * class itself never adds to it.
     */
    List<Commit> commitList;
    /**
     * Passed on to SubmitIndentActivity, but this class does not assign it itself.
     */
    String expressNo;
    /**
     * The last receiver region, filled by the address book or the city picker; openCitySelect
     * hands it back as the picker's starting point.
     */
    private String province;
    @ViewInject(value=R.id.express_sendFile_et_receiveName)
    private EditText receiveNameEdit;
    private String city;
    private String area;
    @ViewInject(value=R.id.express_sendFile_ib_address_book)
    private ImageButton addressBookButton;
    @ViewInject(value=R.id.express_sendFile_et_receivePhone)
    private EditText receivePhoneEdit;
    @ViewInject(value=R.id.tv_area_select2)
    private TextView areaSelectView;
    @ViewInject(value=R.id.express_sendFile_et_receiveAddress)
    private EditText receiveAddressEdit;
    @ViewInject(value=R.id.express_sendFile_et_insure)
    EditText insureEdit;
    @ViewInject(value=R.id.express_sendFile_check_insure)
    private CheckBox insureCheck;
    @ViewInject(value=R.id.express_sendFile_markEdt)
    private EditText markEdit;
    @ViewInject(value=R.id.express_sendFile_cb_isSmall)
    private CheckBox smallCheck;
    @ViewInject(value=R.id.express_sendFile_sendAddressLayout)
    private LinearLayout sendAddressLayout;
    @ViewInject(value=R.id.express_sendFile_sendInfo)
    TextView sendInfoText;
    @ViewInject(value=R.id.express_sendFile_tv_sendName)
    TextView sendNameText;
    @ViewInject(value=R.id.express_sendFile_tv_sendPhone)
    TextView sendPhoneText;
    @ViewInject(value=R.id.express_sendFile_selectSendLayout)
    LinearLayout selectSendLayout;
    @ViewInject(value=R.id.express_sendFile_tv_sendArea)
    TextView sendAreaText;
    @ViewInject(value=R.id.express_sendFile_smallInfo)
    private TextView smallInfoText;
    @ViewInject(value=R.id.express_sendFile_RadioGroup)
    private RadioGroup radioGroup;
    @ViewInject(value=R.id.express_sendFile_time)
    RadioButton timeRadio;
    @ViewInject(value=R.id.express_sendFile_cheap)
    RadioButton cheapRadio;
    @ViewInject(value=R.id.express_sendFile_ll_type)
    LinearLayout typeLayout;
    /**
     * Holds only the most recently opened popup.
     */
    CustomSpinnerPopwindow spinnerPopup;
    @ViewInject(value=R.id.express_sendFile_time_select)
    Button timeSelectButton;
    @ViewInject(value=R.id.express_sendFile_payWay)
    Button payWayButton;
    /**
     * Filled once by initSpinnerData. initViews relies on each list holding at least one item.
     */
    List<SpinnerData> timeList;
    List<SpinnerData> payWayList;
    /**
     * Codes sent with the order. priorityRequire follows the radio group, and timeType and payWay
     * get their defaults in initViews and may be changed by the listeners built here.
     */
    String priorityRequire;
    String timeType;
    String payWay;
    private String remarks;

    /**
     * priorityRequire starts at "1" until SendTypeCheckListener changes it. timeType and payWay stay empty
     * until initViews gives them their defaults.
     */
    public CESendFileActivity() {
        super();
        timeList = new ArrayList<SpinnerData>();
        payWayList = new ArrayList<SpinnerData>();
        priorityRequire = "1";
        timeType = "";
        payWay = "";
        remarks = "";
    }

    /**
     * Shows a message popup with only the OK button visible, since cancel is hidden. It is placed
     * at the window centre, with submitButton as the anchor view.
     */
    private void showDialog(String message) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_pop_check, null);
        CustomDailogPopupWindow popup = new CustomDailogPopupWindow(this, view);
        TextView tv = (TextView)view.findViewById(R.id.popupCheck_tv_title);
        tv.setText(message);
        final Button okButton = (Button)view.findViewById(R.id.popupCheck_tv_ok);
        final Button cancelButton = (Button)view.findViewById(R.id.popupCheck_tv_cancel);
        cancelButton.setVisibility(View.GONE);
        okButton.setOnClickListener(new DialogDismissListener(this, popup));
        cancelButton.setOnClickListener(new DialogCloseListener(this, popup));
        popup.showAtLocation(submitButton, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the option lists in display order with nothing selected; index 0 of each list is the
     * default that initViews selects. A second call would append duplicates, so it runs once from
     * onCreate.
     */
    private void initSpinnerData() {
        // commitList is created here rather than in the constructor, so it stays null until
        // onCreate has run.
        commitList = new ArrayList<Commit>();
        SpinnerData item = new SpinnerData();
        item.setItemText("现金");
        item.setSelectState(false);
        payWayList.add(item);
        item = new SpinnerData();
        item.setItemText("到付");
        item.setSelectState(false);
        payWayList.add(item);
        item = new SpinnerData();
        item.setItemText("线上支付");
        item.setSelectState(false);
        payWayList.add(item);
        item = new SpinnerData();
        item.setItemText("1—2.5天送达");
        item.setSelectState(false);
        timeList.add(item);
    }

    /**
     * Must run after initSpinnerData, because the get(0) calls throw IndexOutOfBoundsException on
     * an empty list.
     */
    private void initViews() {
        // The listener is attached before timeRadio is checked, so if that check changes the
        // group's state, SendTypeCheckListener sees it.
        radioGroup.setOnCheckedChangeListener(new SendTypeCheckListener(this));
        timeRadio.setChecked(true);
        // timeType "2" goes with the single time option selected below.
        timeType = "2";
        timeList.get(0).setSelectState(true);
        timeSelectButton.setText(timeList.get(0).getItemText());
        timeSelectButton.setOnClickListener(this);
        areaSelectView.setOnClickListener(this);
        payWayList.get(0).setSelectState(true);
        payWayButton.setText(payWayList.get(0).getItemText());
        payWayButton.setOnClickListener(this);
        addressBookButton.setOnClickListener(this);
        sendAddressLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        insureCheck.setOnCheckedChangeListener(new FocusToggleListener(this));
        // payWay "0" goes with payWayList index 0, which is selected above.
        payWay = "0";
    }

    /**
     * Posts an empty parameter set; DefaultSenderCallback handles the reply.
     */
    private void loadSenderAddress() {
        LogUtil.log("info/sender", " getCommentAddress");
        RequestParams params = new RequestParams();
        this.apiClient.postRequest("/gainDefaultSenderAddress", params,
                new DefaultSenderCallback(this));
    }

    /**
     * The form is copied into the fields before validation, so even a rejected submit leaves the
     * fields holding the latest input.
     */
    private void submitOrder() {
        this.receiverName = this.receiveNameEdit.getText().toString().trim();
        this.receiverPhone = this.receivePhoneEdit.getText().toString().trim();
        this.receiverAddress = this.receiveAddressEdit.getText().toString().trim();
        // The area is read from the label text. For example, picking province A, city B and area C
        // gives "A-B-C".
        this.receiverArea = this.areaSelectView.getText().toString().trim();
        if(this.smallCheck.isChecked()) {
            this.isSmall = "1";
        }
        else {
            this.isSmall = "2";
        }
        this.insureValue = this.insureEdit.getText().toString().trim();
        if(StringUtils.isEmpty(this.insureValue)) {
            this.insureValue = "0";
        }
        // Unlike the other inputs, the remarks are not trimmed.
        this.remarks = this.markEdit.getText().toString();
        if(StringUtils.isEmpty(this.remarks)) {
            this.remarks = "";
        }
        // The checks run in this order, and only the first missing item is reported. parkName and
        // floorName are not required here, although onResume reloads the sender when they are
        // blank.
        if(StringUtils.isEmpty(this.receiverName)) {
            MessageUtil.showMessage(this, "收件人姓名不能为空");
        }
        else if(StringUtils.isEmpty(this.receiverPhone)) {
            MessageUtil.showMessage(this, "收件人电话不能为空");
        }
        else if(StringUtils.isEmpty(this.receiverArea)) {
            MessageUtil.showMessage(this, "收件人地区不能为空");
        }
        else if(StringUtils.isEmpty(this.receiverAddress)) {
            MessageUtil.showMessage(this, "收件人地址不能为空");
        }
        else if(StringUtils.isEmpty(this.senderName) || StringUtils.isEmpty(this.senderPhone) || StringUtils.isEmpty(this.senderAddress)) {
            MessageUtil.showMessage(this, "发件信息不全");
        }
        else {
            RequestParams params = new RequestParams();
            params.addBodyParameter("userId", this.userId);
            params.addBodyParameter("senderName", this.senderName);
            params.addBodyParameter("senderPhone", this.senderPhone);
            params.addBodyParameter("senderAddress", this.senderAddress);
            params.addBodyParameter("parkName", this.parkName);
            params.addBodyParameter("floorName", this.floorName);
            params.addBodyParameter("receiver", this.receiverName);
            params.addBodyParameter("receiveAddress", this.receiverAddress);
            params.addBodyParameter("receiverPhone", this.receiverPhone);
            params.addBodyParameter("receiverArea", this.receiverArea);
            params.addBodyParameter("priorityRequire", this.priorityRequire);
            params.addBodyParameter("timeType", this.timeType);
            params.addBodyParameter("payWay", this.payWay);
            params.addBodyParameter("insure", this.insureValue);
            params.addBodyParameter("remarks", this.remarks);
            params.addBodyParameter("isSmall", this.isSmall);

            MessageUtil
                    .log("CESendFileActivity", "userId=" + this.userId + ",senderName=" + this.senderName + ",senderPhone" + this.senderPhone + ",sendAddressDateail=" + this.senderAddress + ",receiver=" + this.receiverName + ",receiveAddress=" + this.receiverAddress + ",receiverPhone=" + this.receiverPhone + ",priorityRequire=" + this.priorityRequire + ",timeType=" + this.timeType + ",payWay=" + this.payWay + ",insure=" + this.insureValue + ",remarks=" + this.remarks + ",isSmall=" + this.isSmall + ",receiverArea=" + this.receiverArea + ",parkName=" + this.parkName + ",floorName=" + this.floorName);

            // The dialog is shown before the request, and this class does not hide it itself.
            ProgressDialogHelper.showDialogWithMessage("", this);
            // ExpressNoCallback receives the /commitExpress reply.
            this.apiClient.postRequestOptionalLogin(true, "/commitExpress", params,
                    new ExpressNoCallback(this));
        }
    }

    /**
     * Has no body, so calling it does nothing.
     */
    final void onLoadComplete() {
    }

    final void toast(String msg) {
        MessageUtil.showToast(this, msg);
    }

    /**
     * Sends the order on as string extras: the park name goes under "area", the floor under
     * "floor", and commitList under "commit" in a Bundle. Call it after submitOrder so that the
     * receiver fields reflect the form.
     */
    final void openSubmitIndent() {
        Intent intent = new Intent(this, SubmitIndentActivity.class);
        intent.putExtra("sendName", this.senderName);
        intent.putExtra("sendAddress", this.senderAddress);
        intent.putExtra("sendPhone", this.senderPhone);
        intent.putExtra("senderArea", this.senderArea);
        intent.putExtra("area", this.parkName);
        intent.putExtra("floor", this.floorName);
        intent.putExtra("receiver", this.receiverName);
        intent.putExtra("receiverPhone", this.receiverPhone);
        intent.putExtra("receiverAddress", this.receiverAddress);
        intent.putExtra("receiverArea", this.receiverArea);
        intent.putExtra("priorityRequire", this.priorityRequire);
        intent.putExtra("payWay", this.payWay);
        intent.putExtra("insure", this.insureValue);
        intent.putExtra("remarks", this.remarks);
        intent.putExtra("timeType", this.timeType);
        intent.putExtra("isSmall", this.isSmall);
        intent.putExtra("expressNo", this.expressNo);
        Bundle bundle = new Bundle();
        // The cast holds because commitList is an ArrayList, which is Serializable.
        bundle.putSerializable("commit", ((Serializable)this.commitList));
        intent.putExtras(bundle);
        MessageUtil.log("ABC", "senderArea" + this.senderArea);
        this.startActivity(intent);
    }

    /**
     * Starts the picker at the last chosen region, or at fixed defaults when any of the three
     * parts is empty. The result returns under request code 100.
     */
    private void openCitySelect() {
        Intent intent = new Intent(this, CitySelectActivity.class);
        // If a CitySelectActivity is already in the task, the activities above it are cleared
        // rather than stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(StringUtils.isEmpty(this.province) || StringUtils.isEmpty(this.city) || StringUtils.isEmpty(this.area)) {
            intent.putExtra("province", "广东省");
            intent.putExtra("city", "深圳市");
            intent.putExtra("area", "宝安区");
        }
        else {
            intent.putExtra("province", this.province);
            intent.putExtra("city", this.city);
            intent.putExtra("area", this.area);
        }
        this.startActivityForResult(intent, 100);
    }

    /**
     * A new popup is built on each open and sized to the sender-address row width.
     * TimeSpinnerItemListener receives the selection.
     */
    private void showTimeSpinner() {
        this.spinnerPopup = new CustomSpinnerPopwindow(this);
        this.spinnerPopup.refreshData(this.timeList);
        this.spinnerPopup.setItemListener(new TimeSpinnerItemListener(this));
        this.spinnerPopup.setWidth(this.sendAddressLayout.getWidth());
        this.spinnerPopup.showAsDropDown(this.timeSelectButton, 0, 0);
    }

    /**
     * Same as the time spinner, but it shows payWayList and reports to PayWaySpinnerItemListener.
     */
    private void showPayWaySpinner() {
        this.spinnerPopup = new CustomSpinnerPopwindow(this);
        this.spinnerPopup.refreshData(this.payWayList);
        this.spinnerPopup.setItemListener(new PayWaySpinnerItemListener(this));
        this.spinnerPopup.setWidth(this.sendAddressLayout.getWidth());
        this.spinnerPopup.showAsDropDown(this.payWayButton, 0, 0);
    }

    /**
     * The pick comes back in onActivityResult as request 1011 with result code 1012.
     */
    public void openAddressBook() {
        MessageUtil.log("/sendfile", "goAddressBook");
        Intent intent = new Intent();
        intent.setClass(this, AddressBookActivity.class);
        this.startActivityForResult(intent, 1011);
    }

    /**
     * Passes the current senderId, which is null until something assigns it. The result returns as
     * request 1021 with result code 1022.
     */
    public void openSenderInfo() {
        Intent intent = new Intent();
        intent.setClass(this, SendInfoActivity.class);
        intent.putExtra("id", senderId);
        this.startActivityForResult(intent, 1021);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both its request code and its result code to match. Any other result,
        // such as a plain back press, changes nothing.
        if(requestCode == 1011 && resultCode == 1012) {
            this.receiverName = data.getStringExtra("name");
            this.receiverPhone = data.getStringExtra("phone");
            this.receiverAddress = data.getStringExtra("address");
            this.province = data.getStringExtra("province");
            this.city = data.getStringExtra("city");
            this.area = data.getStringExtra("area");
            // The parts are joined with "-": province A, city B and area C give "A-B-C". A missing
            // extra shows up as "null" through string concatenation.
            this.receiverArea = this.province + "-" + this.city + "-" + this.area;
            this.receiveNameEdit.setText(this.receiverName);
            this.receivePhoneEdit.setText(this.receiverPhone);
            this.receiveAddressEdit.setText(this.receiverAddress);
            this.areaSelectView.setText(this.receiverArea);
            MessageUtil.log("province", "province" + this.province);
            MessageUtil.log("TAG", "receiver" + this.receiverArea);
        }

        if(requestCode == 1021 && resultCode == 1022) {
            this.senderId = data.getStringExtra("id");
            this.senderName = data.getStringExtra("name");
            this.senderPhone = data.getStringExtra("phone");
            this.parkName = data.getStringExtra("buildArea");
            this.floorName = data.getStringExtra("floor");
            this.senderAddress = data.getStringExtra("addressDetail");
            // senderArea joins the parts with no separator, so P, A and C give "PAC". The keys
            // province, area and county differ from those in the receiver branch.
            this.senderArea = data.getStringExtra("province") + data.getStringExtra("area") + data.getStringExtra("county");
            this.sendNameText.setText(this.senderName);
            this.sendPhoneText.setText(this.senderPhone);
            // The visible sender line is parkName plus the detail address. onActivityResult runs
            // before onResume, so when all five sender fields come back non-empty, the
            // default-sender reload is skipped.
            this.sendAreaText.setText(this.parkName + " " + this.senderAddress);
            this.selectSendLayout.setVisibility(View.VISIBLE);
            this.sendInfoText.setText("当前发货地址为");
        }

        if(requestCode == 100) {
            // A cancelled picker leaves the area unchanged.
            if(resultCode == RESULT_OK) {
                if(data != null) {
                    // The label gets the same "-"-joined form as in the address-book branch. The
                    // three parts are kept so the next openCitySelect starts from them.
                    this.areaSelectView.setText(data.getStringExtra("proviceName") + "-" + data.getStringExtra("cityName") + "-" + data.getStringExtra("areaName"));
                    this.province = data.getStringExtra("proviceName");
                    this.city = data.getStringExtra("cityName");
                    this.area = data.getStringExtra("areaName");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only views registered in initViews reach this method; any other id falls through and
        // does nothing.
        switch(view.getId()) {
            case R.id.express_sendFile_ib_address_book: {
                openAddressBook();
                break;
            }
            case R.id.tv_area_select2: {
                openCitySelect();
                break;
            }
            case R.id.express_sendFile_time_select: {
                showTimeSpinner();
                break;
            }
            case R.id.express_sendFile_payWay: {
                showPayWaySpinner();
                break;
            }
            case R.id.express_sendFile_sendAddressLayout: {
                openSenderInfo();
                break;
            }
            case R.id.express_sendFile_bt_submit: {
                submitOrder();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cesend_file);
        // Must follow setContentView so the injected views exist, and must come before initViews,
        // which uses them.
        ViewUtils.inject(this);
        this.bindTopBarWithTitles(((LinearLayout)this.findViewById(R.id.ll_view_title)), "寄快递", "", null);
        this.smallInfoText.setText("(小件<10kg,大件请取消勾选,方便取货准备.)");
        this.apiClient = ApiClient.getInstance(this);
        // The account phone number serves as userId and is posted with the order.
        this.userId = ParkApplication.getInstance().getAccountUser().phoneNumber;
        this.initSpinnerData();
        this.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.log("info/sender", " senderName=" + this.senderName + "; senderPhone=" + this.senderPhone + "\n parkName=" + this.parkName + " ;floorName=" + this.floorName + " ;sendAddressDateail=" + this.senderAddress);
        // Runs on every resume, including returns from the pickers, but requests the default
        // sender only while one of these five fields is empty.
        if(StringUtils.isEmpty(this.senderName) || StringUtils.isEmpty(this.senderPhone) || StringUtils.isEmpty(this.parkName) || StringUtils.isEmpty(this.floorName) || StringUtils.isEmpty(this.senderAddress)) {
            this.loadSenderAddress();
        }
    }
}
