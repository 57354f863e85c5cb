/*
 * Receives the password entered on PassCombineKeyBoardWindow, stores it on the activity as
 * cardPassword and then calls submitRecharge, so the field is set before submission runs;
 * tradeType is ignored.
 */
package com.belvonex.wisdompark.activity.iccard;

import com.belvonex.wisdompark.view.PassCombineKeyBoardWindow;

import app.util.MessageUtil;

/**
 * 密码输入监听
 */
class PasswordInputListener implements PassCombineKeyBoardWindow.OnInputTextListener {
        final CardRechangePayActivity activity;

        PasswordInputListener(CardRechangePayActivity activity) {
            this.activity = activity;
        }

		@Override
		public void inputTextComplete(int tradeType, String password) {
            // A fixed placeholder is logged, so the password itself never reaches the log.
            MessageUtil.logInfo("info/keyBoardWindow :", "password=***");
            this.activity.cardPassword = password;
            this.activity.submitRecharge();
		}
	}
