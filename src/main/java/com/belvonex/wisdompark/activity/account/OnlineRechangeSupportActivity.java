/*
 * Builds a fixed page of supported banks. onCreate injects two container layouts, sets the title
 * bar, then fills the credit-card container and the savings-card container from hard-coded name
 * and icon pairs. Each row is the same item layout, inflated fresh, given a logo and a name, and
 * appended, so the order of the blocks is the order on screen. The credit list has 16 rows and the
 * savings list 15. Fourteen names appear in both lists, each paired with the same icon constant in
 * both, so changing a bank's icon means editing both methods.
 */
package com.belvonex.wisdompark.activity.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 支持银行页面
 */
public class OnlineRechangeSupportActivity extends BaseActivity {
    /**
     * This container holds the credit-card rows. Rows are only appended, never cleared, so each
     * add method must run once per page creation or rows would repeat.
     */
    @ViewInject(R.id.supportBank_creditBankLayout)
    private LinearLayout creditBankLayout;
    @ViewInject(R.id.supportBank_subsistenceBankLayout)//储蓄卡区域
    private LinearLayout subsistenceBankLayout;
    /**
     * Created in onCreate before either add method, since both use it for every row.
     */
    private LayoutInflater inflater;

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        bindTopBarWithTitles((LinearLayout) findViewById(R.id.ll_view_title), "支持银行卡", "", null);
    }

    /**
     * 添加信用卡信息
     */
    private void addCreditBanks(){
        // Passing false for attachToRoot means the parent only supplies layout params and the row
        // is attached later by addView. With true, inflate would return the container itself, so
        // the lookups below would search the container and addView would receive the container
        // instead of the row.
        View item1 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView1 = (ImageView) item1.findViewById(R.id.item_support_iv_bankLog);
        TextView textView1 = (TextView) item1.findViewById(R.id.item_support_tv_bankName);
        // Each name is paired with the same icon constant here and in addSubsistenceBanks. A name
        // and icon edit in one method usually needs the matching edit in the other.
        imageView1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_gs));
        textView1.setText("中国工商银行");
        creditBankLayout.addView(item1);

        // Every row needs its own inflated view, because a view can have only one parent; adding
        // item1 a second time would throw. This is row 2 of 16, and also row 2 of the savings
        // list.
        View item2 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView2 = (ImageView) item2.findViewById(R.id.item_support_iv_bankLog);
        TextView textView2 = (TextView) item2.findViewById(R.id.item_support_tv_bankName);
        imageView2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_ny));
        textView2.setText("中国农业银行");
        creditBankLayout.addView(item2);

        // Row 3, matching savings row 3.
        View item3 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView3 = (ImageView) item3.findViewById(R.id.item_support_iv_bankLog);
        TextView textView3 = (TextView) item3.findViewById(R.id.item_support_tv_bankName);
        imageView3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_zg));
        textView3.setText("中国银行");
        creditBankLayout.addView(item3);

        // Row 4, matching savings row 4.
        View item4 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView4 = (ImageView) item4.findViewById(R.id.item_support_iv_bankLog);
        TextView textView4 = (TextView) item4.findViewById(R.id.item_support_tv_bankName);
        imageView4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_js));
        textView4.setText("中国建设银行");
        creditBankLayout.addView(item4);

        // Row 5, matching savings row 5. The first five rows are identical in both lists.
        View item5 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView5 = (ImageView) item5.findViewById(R.id.item_support_iv_bankLog);
        TextView textView5 = (TextView) item5.findViewById(R.id.item_support_tv_bankName);
        imageView5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_zs));
        textView5.setText("招商银行");
        creditBankLayout.addView(item5);

        // Row 6. The same name is row 13 in the savings list, so the two orders diverge from here.
        View item6 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView6 = (ImageView) item6.findViewById(R.id.item_support_iv_bankLog);
        TextView textView6 = (TextView) item6.findViewById(R.id.item_support_tv_bankName);
        imageView6.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_sh));
        textView6.setText("上海银行");
        creditBankLayout.addView(item6);

        // Row 7, which is row 14 in the savings list.
        View item7 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView7 = (ImageView) item7.findViewById(R.id.item_support_iv_bankLog);
        TextView textView7 = (TextView) item7.findViewById(R.id.item_support_tv_bankName);
        imageView7.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_hx));
        textView7.setText("华夏银行");
        creditBankLayout.addView(item7);

        // Row 8, which is row 6 in the savings list.
        View item8 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView8 = (ImageView) item8.findViewById(R.id.item_support_iv_bankLog);
        TextView textView8 = (TextView) item8.findViewById(R.id.item_support_tv_bankName);
        imageView8.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_gd));
        textView8.setText("中国光大银行");
        creditBankLayout.addView(item8);

        // Row 9 has no counterpart in the savings list.
        View item9 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView9 = (ImageView) item9.findViewById(R.id.item_support_iv_bankLog);
        TextView textView9 = (TextView) item9.findViewById(R.id.item_support_tv_bankName);
        imageView9.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_yz));
        textView9.setText("中国邮政储蓄");
        creditBankLayout.addView(item9);

        // Row 10, which is savings row 7. Credit rows 10 to 15 keep the same relative order as
        // savings rows 7 to 12.
        View item10 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView10 = (ImageView) item10.findViewById(R.id.item_support_iv_bankLog);
        TextView textView10 = (TextView) item10.findViewById(R.id.item_support_tv_bankName);
        imageView10.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_xy));
        textView10.setText("兴业银行");
        creditBankLayout.addView(item10);

        // Row 11, matching savings row 8.
        View item11 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView11 = (ImageView) item11.findViewById(R.id.item_support_iv_bankLog);
        TextView textView11 = (TextView) item11.findViewById(R.id.item_support_tv_bankName);
        imageView11.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_gf));
        textView11.setText("广东发展银行");
        creditBankLayout.addView(item11);

        // Row 12, matching savings row 9.
        View item12 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView12 = (ImageView) item12.findViewById(R.id.item_support_iv_bankLog);
        TextView textView12 = (TextView) item12.findViewById(R.id.item_support_tv_bankName);
        imageView12.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_pd));
        textView12.setText("上海浦东发展银行");
        creditBankLayout.addView(item12);

        // Row 13, matching savings row 10.
        View item13 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView13 = (ImageView) item13.findViewById(R.id.item_support_iv_bankLog);
        TextView textView13 = (TextView) item13.findViewById(R.id.item_support_tv_bankName);
        imageView13.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_ms));
        textView13.setText("中国民生银行");
        creditBankLayout.addView(item13);

        // Row 14, matching savings row 11.
        View item14 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView14 = (ImageView) item14.findViewById(R.id.item_support_iv_bankLog);
        TextView textView14 = (TextView) item14.findViewById(R.id.item_support_tv_bankName);
        imageView14.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_zx));
        textView14.setText("中信银行");
        creditBankLayout.addView(item14);

        // Row 15, matching savings row 12.
        View item15 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView15 = (ImageView) item15.findViewById(R.id.item_support_iv_bankLog);
        TextView textView15 = (TextView) item15.findViewById(R.id.item_support_tv_bankName);
        imageView15.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_pa));
        textView15.setText("平安银行");
        creditBankLayout.addView(item15);

        // Row 16 is the last credit row and has no savings counterpart. A block added after it
        // shows at the bottom of the credit list.
        View item16 = inflater.inflate(R.layout.item_list_support_card, creditBankLayout, false);
        ImageView imageView16 = (ImageView) item16.findViewById(R.id.item_support_iv_bankLog);
        TextView textView16 = (TextView) item16.findViewById(R.id.item_support_tv_bankName);
        imageView16.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_bj));
        textView16.setText("北京银行");
        creditBankLayout.addView(item16);

    }

    /**
     * 添加储蓄卡信息
     */
    private void addSubsistenceBanks(){
        // This follows the same inflate, look up, set icon, set name and append steps as the
        // credit list, but into subsistenceBankLayout. Inflate must be given this container as its
        // parent, since the row's layout params come from it.
        View item1 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView1 = (ImageView) item1.findViewById(R.id.item_support_iv_bankLog);
        TextView textView1 = (TextView) item1.findViewById(R.id.item_support_tv_bankName);
        imageView1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_gs));
        textView1.setText("中国工商银行");
        subsistenceBankLayout.addView(item1);

        // Savings row 2 of 15, matching credit row 2.
        View item2 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView2 = (ImageView) item2.findViewById(R.id.item_support_iv_bankLog);
        TextView textView2 = (TextView) item2.findViewById(R.id.item_support_tv_bankName);
        imageView2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_ny));
        textView2.setText("中国农业银行");
        subsistenceBankLayout.addView(item2);

        // Row 3, matching credit row 3.
        View item3 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView3 = (ImageView) item3.findViewById(R.id.item_support_iv_bankLog);
        TextView textView3 = (TextView) item3.findViewById(R.id.item_support_tv_bankName);
        imageView3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_zg));
        textView3.setText("中国银行");
        subsistenceBankLayout.addView(item3);

        // Row 4, matching credit row 4.
        View item4 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView4 = (ImageView) item4.findViewById(R.id.item_support_iv_bankLog);
        TextView textView4 = (TextView) item4.findViewById(R.id.item_support_tv_bankName);
        imageView4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_js));
        textView4.setText("中国建设银行");
        subsistenceBankLayout.addView(item4);

        // Row 5, matching credit row 5.
        View item5 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView5 = (ImageView) item5.findViewById(R.id.item_support_iv_bankLog);
        TextView textView5 = (TextView) item5.findViewById(R.id.item_support_tv_bankName);
        imageView5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_zs));
        textView5.setText("招商银行");
        subsistenceBankLayout.addView(item5);

        // Row 6, which is credit row 8. The names at credit rows 6 and 7 are moved to the end of
        // this list.
        View item6 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView6 = (ImageView) item6.findViewById(R.id.item_support_iv_bankLog);
        TextView textView6 = (TextView) item6.findViewById(R.id.item_support_tv_bankName);
        imageView6.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_gd));
        textView6.setText("中国光大银行");
        subsistenceBankLayout.addView(item6);

        // Row 7, which is credit row 10. No savings row corresponds to credit row 9.
        View item7 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView7 = (ImageView) item7.findViewById(R.id.item_support_iv_bankLog);
        TextView textView7 = (TextView) item7.findViewById(R.id.item_support_tv_bankName);
        imageView7.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_xy));
        textView7.setText("兴业银行");
        subsistenceBankLayout.addView(item7);

        // Row 8, matching credit row 11.
        View item8 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView8 = (ImageView) item8.findViewById(R.id.item_support_iv_bankLog);
        TextView textView8 = (TextView) item8.findViewById(R.id.item_support_tv_bankName);
        imageView8.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_gf));
        textView8.setText("广东发展银行");
        subsistenceBankLayout.addView(item8);

        // Row 9, matching credit row 12.
        View item9 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView9 = (ImageView) item9.findViewById(R.id.item_support_iv_bankLog);
        TextView textView9 = (TextView) item9.findViewById(R.id.item_support_tv_bankName);
        imageView9.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_pd));
        textView9.setText("上海浦东发展银行");
        subsistenceBankLayout.addView(item9);

        // Row 10, matching credit row 13.
        View item10 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView10 = (ImageView) item10.findViewById(R.id.item_support_iv_bankLog);
        TextView textView10 = (TextView) item10.findViewById(R.id.item_support_tv_bankName);
        imageView10.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_ms));
        textView10.setText("中国民生银行");
        subsistenceBankLayout.addView(item10);

        // Row 11, matching credit row 14.
        View item11 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView11 = (ImageView) item11.findViewById(R.id.item_support_iv_bankLog);
        TextView textView11 = (TextView) item11.findViewById(R.id.item_support_tv_bankName);
        imageView11.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_zx));
        textView11.setText("中信银行");
        subsistenceBankLayout.addView(item11);

        // Row 12, matching credit row 15.
        View item12 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView12 = (ImageView) item12.findViewById(R.id.item_support_iv_bankLog);
        TextView textView12 = (TextView) item12.findViewById(R.id.item_support_tv_bankName);
        imageView12.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_pa));
        textView12.setText("平安银行");
        subsistenceBankLayout.addView(item12);

        // Row 13, which is credit row 6.
        View item13 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView13 = (ImageView) item13.findViewById(R.id.item_support_iv_bankLog);
        TextView textView13 = (TextView) item13.findViewById(R.id.item_support_tv_bankName);
        imageView13.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_sh));
        textView13.setText("上海银行");
        subsistenceBankLayout.addView(item13);

        // Row 14, which is credit row 7.
        View item14 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView14 = (ImageView) item14.findViewById(R.id.item_support_iv_bankLog);
        TextView textView14 = (TextView) item14.findViewById(R.id.item_support_tv_bankName);
        imageView14.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_hx));
        textView14.setText("华夏银行");
        subsistenceBankLayout.addView(item14);

        // Row 15 is the last savings row. Its name and icon constant appear only in this list, not
        // in the credit list.
        View item15 = inflater.inflate(R.layout.item_list_support_card, subsistenceBankLayout, false);
        ImageView imageView15 = (ImageView) item15.findViewById(R.id.item_support_iv_bankLog);
        TextView textView15 = (TextView) item15.findViewById(R.id.item_support_tv_bankName);
        imageView15.setImageDrawable(getResources().getDrawable(R.mipmap.icon_bank_gz));
        textView15.setText("广州银行");
        subsistenceBankLayout.addView(item15);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_support);
        // Injection must come before the add methods, because they call addView on the injected
        // containers.
        ViewUtils.inject(this);
        // The inflater must be set before addCreditBanks and addSubsistenceBanks, because each of
        // their rows starts with inflater.inflate.
        inflater = LayoutInflater.from(this);
        initTitleBar();
        // Credit rows go in before savings rows, but the two calls fill separate containers, so
        // swapping them would not change either list.
        addCreditBanks();
        addSubsistenceBanks();
    }
}
