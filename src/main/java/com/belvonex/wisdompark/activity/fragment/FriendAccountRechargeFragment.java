/*
 * Lets the user recharge a friend's IC card. The friend's phone number typed into phoneEdit starts
 * a card lookup through FriendSearchEditorListener, and taps on the card-number field go to
 * FriendRechargeClickListener. queryFriendCards checks the number and posts it to
 * "/gainICCardsByPhone", and FriendCardsCallback receives the reply. buildCardSpinnerData turns
 * friendCards into spinner rows and preselects the first card, showSelectedCardNumber copies that
 * card to the screen, and showCardSpinner opens the picker. The listeners and callbacks are handed
 * this fragment, and the working fields and final methods are package-private so they can reach
 * them.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.belvonex.wisdompark.bean.SpinnerData;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CustomSpinnerPopwindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.ProgressDialogHelper;
import app.util.ToastUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendAccountRechargeFragment extends Fragment {


    private ApiClient httpClient;

    FriendAccountRechargeTransactionPwdFragment transactionPwdFragment;

    String phoneInput;
    String moneyInput;
    String cardNumberInput;
    String cardMoneyInput;
    String remarksInput;

    @ViewInject(R.id.et_recharge_friend_phone)
    EditText phoneEdit;

    @ViewInject(R.id.et_recharge_friend_cardNum)
    TextView cardNumText;

    @ViewInject(R.id.et_recharge_friend_money)
    EditText moneyEdit;

    @ViewInject(R.id.et_recharge_friend_say)
    EditText sayEdit;

    @ViewInject(R.id.tv_recharge_friend_ok)
    private Button okButton;

    /**
     * Rows built from friendCards in the same order; it stays null until buildCardSpinnerData
     * runs, and showCardSpinner passes it to the popup as it is.
     */
    List<SpinnerData> cardSpinnerData;
    List<ICCardConnectCardInfo> friendCards;
    /**
     * The chosen card; it is set to the first card whenever a non-empty list is built, and
     * otherwise keeps its previous value.
     */
    ICCardConnectCardInfo selectedCard;
    CustomSpinnerPopwindow cardSpinnerPopup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_account_recharge_friend, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.inject(this, view);

        httpClient = ApiClient.getInstance(getActivity());

        // Starts empty so that buildCardSpinnerData can call size() even before any lookup has
        // returned.
        friendCards = new ArrayList<>();

        initPhoneEditorAction();

        cardNumText.setOnClickListener(new FriendRechargeClickListener(this));

        okButton.setOnClickListener(new FriendRechargeConfirmListener(this));
    }


    private void initPhoneEditorAction() {
        phoneEdit.setOnEditorActionListener(new FriendSearchEditorListener(this));
    }

    /**
     * The checks run in order, and each failure shows a toast and returns without sending a
     * request: empty input first, then a length other than 11 (for example "1380013800", which has
     * 10 characters, is rejected), then the user's own number. Trimming first means surrounding
     * spaces neither count toward the 11 characters nor block the match with the user's own
     * number.
     */
    final void queryFriendCards() {
        phoneInput = phoneEdit.getText().toString().trim();
        String userAccount = ParkApplication.getInstance().getAccountUser().getPhoneNumber();

        if (StringUtils.isEmpty(phoneInput)) {

            ToastUtils.showToast(getActivity(), "手机号不能为空");
            return;
        } else {
            if (phoneInput.length() != 11) {
                ToastUtils.showToast(getActivity(), "请输入正确手机号");
                return;
            } else if (phoneInput.equals(userAccount)) {
                ToastUtils.showToast(getActivity(), "请不要输入自己手机号码");
                return;
            }
        }


        ProgressDialogHelper.showDialogWithMessage(".", getActivity());

        RequestParams params = new RequestParams();
        // userId is the signed-in user's number, while selectedPhone is the friend's number whose
        // cards are wanted.
        params.addBodyParameter("userId", ParkApplication.getInstance().getAccountUser().phoneNumber);
        params.addBodyParameter("page", "1");
        // Only the first page is requested, sized by AppConstants.listPageSize, so cards beyond
        // that page are not fetched.
        params.addBodyParameter("count", String.valueOf(AppConstants.listPageSize));
        params.addBodyParameter("selectedPhone", phoneInput);

        httpClient.postRequestOptionalLogin(true, "/gainICCardsByPhone", params, new FriendCardsCallback(this));
    }


    /**
     * Each card becomes a "name:number" row; for example, name A with number 123 gives "A:123".
     * All rows start unselected, then the first row and first card are marked as chosen. An empty
     * friendCards leaves cardSpinnerData as a new empty list and leaves selectedCard unchanged.
     */
    final void buildCardSpinnerData() {
        cardSpinnerData = new ArrayList<SpinnerData>();
        if (friendCards.size() > 0) {
            for (int i = 0; i < friendCards.size(); i++) {

                SpinnerData spinnerData = new SpinnerData();
                spinnerData.setItemText(friendCards.get(i).getCardName() + ":" + friendCards.get(i).getCardNumber());
                spinnerData.setSelectState(false);
                cardSpinnerData.add(spinnerData);
            }

            cardSpinnerData.get(0).setSelectState(true);
            selectedCard = friendCards.get(0);
        }
    }


    /**
     * Does nothing while no card has been chosen, so the field keeps its previous text.
     */
    final void showSelectedCardNumber() {
        if (selectedCard != null) {
            cardNumText.setText(selectedCard.getCardNumber());
        }
    }

    /**
     * A new popup is built on every call and filled with the current cardSpinnerData.
     * FriendCardSelectListener receives this fragment to handle the pick, and the popup drops down
     * directly under the card-number field with no offset.
     */
    final void showCardSpinner() {
        cardSpinnerPopup = new CustomSpinnerPopwindow(getActivity());
        cardSpinnerPopup.refreshData(cardSpinnerData);

        cardSpinnerPopup.setItemListener(new FriendCardSelectListener(this));

        cardSpinnerPopup.showAsDropDown(cardNumText, 0, 0);
    }
}
