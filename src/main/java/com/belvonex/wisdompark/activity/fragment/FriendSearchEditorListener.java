/*
 * On the keyboard's Done action, hides the soft keyboard, gives the fragment a new empty
 * friendCards list and queries the cards again.
 */
package com.belvonex.wisdompark.activity.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;

import java.util.ArrayList;

class FriendSearchEditorListener implements TextView.OnEditorActionListener {
    final FriendAccountRechargeFragment fragment;

    FriendSearchEditorListener(FriendAccountRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // A new list is assigned rather than the old one cleared, so any code still holding
            // the old list keeps its cards.
            fragment.friendCards = new ArrayList<ICCardConnectCardInfo>();
            fragment.queryFriendCards();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
