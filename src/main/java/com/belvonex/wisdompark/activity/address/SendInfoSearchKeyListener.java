/*
 * Runs the address search when Enter is pressed in the search box, hiding the soft keyboard first.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import util.LogUtil;

class SendInfoSearchKeyListener implements View.OnKeyListener {

    final SendInfoActivity activity;

    SendInfoSearchKeyListener(SendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 是否是回车键
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 影藏软键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The hide call runs only when the input method reports an active view.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            LogUtil.info(
                    SendInfoActivity.class,
                    "点击搜索");
            // The raw text is passed to filterAddresses without trimming.
            String keyword = activity.searchEdit.getText().toString();
            activity.filterAddresses(keyword);
            // Returning true consumes the Enter key-down. The matching key-up and every other key
            // return false and pass through.
            return true;
        }
        return false;
    }
}
