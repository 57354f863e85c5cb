/*
 * Shows the tracking history for one shipment. onCreate reads the number and company from the
 * intent extras "expressKDNo" and "expressCompany". If the number is empty, it shows a placeholder
 * and sends no request. Otherwise loadTrends checks the company and posts both values to
 * "/gainExpressTrend", passing this activity to ExpressTrendCallback. showTrends adds one row per
 * trend entry to addInfoLayout, and the first entry is highlighted in green.
 */
package com.belvonex.wisdompark.activity.express;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.ExpressTrend;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

public class ExpressTailActivity extends BaseActivity {

    @ViewInject(R.id.expressTail_company)
    private TextView companyView;
    @ViewInject(R.id.expressTail_orderNo)
    private TextView orderNoView;
    @ViewInject(R.id.expressTail_addInfoLayout)
    private LinearLayout addInfoLayout;

    private LayoutInflater inflater;
    private ApiClient httpHelper;

    private String expressNo;
    private String expressCompany;

    /**
     * Created empty in onCreate. showTrends works on its own parameter, not on this field.
     */
    List<ExpressTrend> trends;

    private void initTitleBar() {
        LinearLayout ll_head = (LinearLayout) findViewById(R.id.ll_view_title);
        bindTopBarWithTitles(ll_head, "快件跟踪", "", null);
    }

    /**
     * Rows are appended without clearing addInfoLayout, so a second call adds duplicates. For
     * example, three trends add three rows, and only row 0 is recoloured.
     */
    void showTrends(List<ExpressTrend> trends) {
        for (int i = 0; i < trends.size(); i++) {
            // The row is inflated against addInfoLayout without being attached, so it gets that
            // parent's layout params. It is then added explicitly.
            View view = inflater.inflate(R.layout.item_cheap_expresstail, addInfoLayout, false);
            ImageView point = (ImageView) view.findViewById(R.id.item_expressTail_image);
            TextView context = (TextView) view.findViewById(R.id.item_expressTail_context);
            TextView time = (TextView) view.findViewById(R.id.item_expressTail_time);
            // Only the first entry gets green text and a green point. The other rows keep the
            // colours from their layout.
            if(i == 0){
                context.setTextColor(getResources().getColor(R.color.default_text_green));
                time.setTextColor(getResources().getColor(R.color.default_text_green));
                point.setImageDrawable(getResources().getDrawable(R.mipmap.icon_express_record_green));
                context.setText(trends.get(i).getContent());
                time.setText(trends.get(i).getAcceptTime());
                addInfoLayout.addView(view);
            }else{
                context.setText(trends.get(i).getContent());
                time.setText(trends.get(i).getAcceptTime());
                addInfoLayout.addView(view);
            }
        }
    }

    private void loadTrends() {
        RequestParams params = new RequestParams();
        // An empty company shows a message and sends no request, and the progress dialog is not
        // shown.
        if (StringUtils.isEmpty(expressCompany)) {
            MessageUtil.showMessage(ExpressTailActivity.this, "快递公司编号不正确");
        } else {
            ProgressDialogHelper.showDialogWithMessage("", this);
            params.addBodyParameter("expressNo", expressNo);
            params.addBodyParameter("expressCompany", expressCompany);
            httpHelper.postRequest("/gainExpressTrend", params, new ExpressTrendCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheap_expresstail);
        ViewUtils.inject(this);

        httpHelper = ApiClient.getInstance(this);
        // The inflater must exist before showTrends can build rows.
        inflater = LayoutInflater.from(this);
        trends = new ArrayList<ExpressTrend>();

        initTitleBar();
        expressNo = getIntent().getStringExtra("expressKDNo");
        expressCompany = getIntent().getStringExtra("expressCompany");
        companyView.setText(expressCompany);
        // Tracking is requested only when a number exists.
        if(StringUtils.isEmpty(expressNo)){
            orderNoView.setText("运单号待生成");
        }else{
            orderNoView.setText(expressNo);
            loadTrends();
        }
    }
}
