/*
 * Displays a car number passed in by the caller and makes the normal monthly-card row clickable;
 * the number comes from the "carNo" argument, and the click is handled by CarCardClickListener,
 * which receives this fragment.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CarNomalCardFragment extends Fragment {


    @ViewInject(R.id.item_ll_nomal_month_card)
    private LinearLayout nomalMonthCardLayout;

    @ViewInject(R.id.car_pay_tv_carNo)
    private TextView carNoText;

    /**
     * Set from the arguments in onViewCreated and null before that call.
     */
    String carNo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_car_pay_money_nomal, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.inject(this, view);

        // getArguments() must have been given a Bundle by the creator, or this line throws
        // NullPointerException; a missing "carNo" key yields null, which setText shows as empty
        // text.
        carNo = getArguments().getString("carNo");
        carNoText.setText(carNo);

        nomalMonthCardLayout.setOnClickListener(new CarCardClickListener(this));
    }


}
