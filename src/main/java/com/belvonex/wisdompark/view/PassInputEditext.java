/*
 * EditText that never takes focus, so the system keyboard stays closed, and shows its text masked
 * as a password. A tap creates a PassKeyboardWindow bound to this box on first use and shows it.
 * setEditText and delLastText change the text one character at a time, up to six, and
 * setInputComplete closes the window and hands the text on.
 */
package com.belvonex.wisdompark.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * Six-digit pay-password box typed through its own PassKeyboardWindow, which opens on a tap.
 */
public class PassInputEditext extends EditText implements View.OnClickListener {
	private OnEditTextListener listener;
	private PassKeyboardWindow keyboard;

	public PassInputEditext(Context context) {
		this(context, null);
	}

	public PassInputEditext(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without focus the soft keyboard cannot open, leaving input to the window's keypad.
		setFocusable(false);
		setTransformationMethod(PasswordTransformationMethod.getInstance());
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Created once and reused on later taps.
		if (keyboard == null)
			keyboard = new PassKeyboardWindow(getContext(), this, true);
		keyboard.showPopupWindow(this);
	}

	public void setOnEditTextListener(OnEditTextListener listener) {
		this.listener = listener;
	}

	/**
	 * Appends one digit, up to six.
	 */
	public void setEditText(String digit) {
		// A seventh digit is ignored once six are present.
		if (length() < 6)
			append(digit);
	}

	public void delLastText() {
		if (length() > 0)
			getText().delete(length() - 1, length());
	}

	/**
	 * Closes the keypad and hands the text to the listener.
	 */
	public void setInputComplete() {
		if (keyboard != null)
			keyboard.dismiss();
		if (listener != null)
			listener.inputComplete(0, getText().toString());
	}

	public interface OnEditTextListener {
		void inputComplete(int type, String pass);
	}
}
