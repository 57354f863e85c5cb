/*
 * Recharges the user's own IC card. As soon as the view is created, it shows a progress dialog and
 * posts the user's own phone number to "/gainICCardsByPhone", and ICCardsCallback receives the
 * reply. buildCardSpinnerData turns icCards into spinner rows, and showSelectedCardNumber copies
 * selectedCard's number to the screen. The confirm text is handled by ICRechargeClickListener, and
 * the package-private fields and final methods are reachable from these helpers, which receive
 * this fragment.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.bean.SpinnerData;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class ICAccountRechargeFragment extends Fragment {


    @ViewInject(R.id.et_recharge_ic_cardNum)
    TextView cardNumText;

    @ViewInject(R.id.et_recharge_ic_money)
    EditText moneyEdit;

    @ViewInject(R.id.tv_recharge_ic_ok)
    private TextView okText;

    String money;

    String cardNumber;
    String cardMoney;

    List<ICCardConnectCardInfo> icCards;
    private List<SpinnerData> cardSpinnerData;
    ICCardConnectCardInfo selectedCard;


    ICAccountRechargeTransactionPwdFragment transactionPwdFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_recharge_ic, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lookup started in onViewCreated shows a dialog; dismissing it here keeps the dialog
        // from staying on screen if the fragment is destroyed before the reply arrives.
        ProgressDialogHelper.dismissDialog();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.inject(this, view);

        // Both lists are made non-null before the lookup starts, so code that runs before the
        // reply never meets a null list.
        icCards = new ArrayList<>();

        cardSpinnerData = new ArrayList<>();

        // Runs on every view creation, so coming back to a recreated view repeats the lookup.
        queryIcCards();

        okText.setOnClickListener(new ICRechargeClickListener(this));
    }

    private void queryIcCards() {

        ProgressDialogHelper.showDialogWithMessage("", getActivity());

        RequestParams params = new RequestParams();
        params.addBodyParameter("page", "1");
        params.addBodyParameter("count", String.valueOf(AppConstants.listPageSize));
        params.addBodyParameter("selectedPhone", ParkApplication.getInstance().getAccountUser().getPhoneNumber());

        ApiClient.getInstance(getActivity()).postRequest("/gainICCardsByPhone", params, new ICCardsCallback(this));
    }

    /**
     * Rows follow icCards order as "name:number", and only index 0 starts selected. Unlike the
     * friend screen, this method does not assign selectedCard, so showSelectedCardNumber shows
     * nothing until something else sets it. An empty icCards yields an empty list.
     */
    final void buildCardSpinnerData() {
        cardSpinnerData = new ArrayList<SpinnerData>();

        for (int i = 0; i < icCards.size(); i++) {

            SpinnerData spinnerData = new SpinnerData();
            spinnerData.setItemText(icCards.get(i).cardName + ":" + icCards.get(i).getCardNumber());

            if (i == 0) {
                spinnerData.setSelectState(true);
            } else {
                spinnerData.setSelectState(false);
            }
            cardSpinnerData.add(spinnerData);
        }
    }

    final void showSelectedCardNumber() {
        if (selectedCard != null) {
            cardNumText.setText(selectedCard.getCardNumber());
        }
    }
}
