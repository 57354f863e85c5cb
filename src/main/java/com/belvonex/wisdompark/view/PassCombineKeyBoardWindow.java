/*
 * Builds a pop-up payment-password pad whose digit keys show 0 to 9 in fixed order and type into a
 * PassUnFocusableEditext found in its own layout. The constructor inflates the layout, wires the
 * edit text's completion callback, then looks up and binds every key. Digit keys append their
 * label, delete removes the last character, and confirm asks the edit text to finish input. The
 * edit text then reports back through inputComplete, which forwards a non-empty password to the
 * caller's OnInputTextListener and closes the window. Cancel closes it without reporting, and the
 * forget link opens ForgetPayPassWordActivity.
 */
package com.belvonex.wisdompark.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.me.payPwd.ForgetPayPassWordActivity;

import java.util.Random;

public class PassCombineKeyBoardWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Used both to inflate the layout and to start the forget-password activity from the forget
     * link.
     */
    Context mContext;
    private View contentView;
    /**
     * Found in the inflated layout rather than passed in; every key handler writes into it, so it
     * must be assigned before any key can be clicked.
     */
    PassUnFocusableEditext editText;
    private TextView tv_forget;
    private Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9;
    private ImageButton bt_cancel;
    private ImageButton btn_del;
    private Button btn_conf;
    /**
     * Receives the finished password; if it is null, completion neither reports nor dismisses the
     * window.
     */
    OnInputTextListener inputTextListener;

    /**
     * Calling super(context) first gives the PopupWindow its context before innitLayout configures
     * it.
     */
    public PassCombineKeyBoardWindow(Context context, OnInputTextListener onInputTextListener) {
        super(context);
        this.mContext = context;
        this.inputTextListener = onInputTextListener;
        innitLayout();
    }

    /**
     * Looks up each key in the inflated view and binds it: the ten digits and confirm share this
     * class's onClick, while forget, delete and cancel get their own handlers. It ends with
     * updateKeyBoard, which needs the buttons found here.
     */
    private void findView(View view) {
        tv_forget = (TextView) view.findViewById(R.id.keyboard_combine_tv_forget);
        btn0 = (Button) view.findViewById(R.id.keyboard_combine_btn0);
        btn1 = (Button) view.findViewById(R.id.keyboard_combine_btn1);
        btn2 = (Button) view.findViewById(R.id.keyboard_combine_btn2);
        btn3 = (Button) view.findViewById(R.id.keyboard_combine_btn3);
        btn4 = (Button) view.findViewById(R.id.keyboard_combine_btn4);
        btn5 = (Button) view.findViewById(R.id.keyboard_combine_btn5);
        btn6 = (Button) view.findViewById(R.id.keyboard_combine_btn6);
        btn7 = (Button) view.findViewById(R.id.keyboard_combine_btn7);
        btn8 = (Button) view.findViewById(R.id.keyboard_combine_btn8);
        btn9 = (Button) view.findViewById(R.id.keyboard_combine_btn9);
        btn_del = (ImageButton) view.findViewById(R.id.keyboard_combine_btn_del);
        bt_cancel = (ImageButton) view.findViewById(R.id.keyboard_combine_tv_cancel);
        btn_conf = (Button) view.findViewById(R.id.keyboard_combine_btn_conf);
        btn0.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn7.setOnClickListener(this);
        btn8.setOnClickListener(this);
        btn9.setOnClickListener(this);
        btn_conf.setOnClickListener(this);

        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ForgetPayPassWordActivity.class));
            }
        });

        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.delLastText();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        updateKeyBoard();
    }

    private int[] getRandomNum() {
        int[] num = new int[10];
        boolean drawing = true;
        boolean haveZero = true;
        Random r = new Random();
        for (int i = 0; i < 10; i++) {
            drawing = true;
            while (drawing) {
                int randomNum = r.nextInt(10);
                if (randomNum == 0) {
                    if (haveZero) {
                        haveZero = false;
                        drawing = false;
                    }
                }
                boolean isNew = true;
                for (int e : num) {
                    if (randomNum == e) {
                        isNew = false;
                        break;
                    }
                    isNew = true;
                }
                if (isNew) {
                    num[i] = randomNum;
                    break;
                }

            }
        }
        return num;
    }

    /**
     * Sizes the window to the full screen width in pixels and the layout's own height, makes it
     * focusable and touchable outside, and gives it a transparent background. The edit text's
     * callback is set before findView, so the keys are bound to an edit text that already reports
     * completion.
     */
    private void innitLayout() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 导入布局
        contentView = inflater.inflate(R.layout.view_pay_keyboard, null);
        // 获得屏幕的高宽
        int h = mContext.getResources().getDisplayMetrics().heightPixels;
        int w = mContext.getResources().getDisplayMetrics().widthPixels;
        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(w);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        editText = (PassUnFocusableEditext) contentView.findViewById(R.id.keyboard_combine_et_pass);
        // Completion from the edit text, set off by the confirm key, passes the input type and
        // text through unchanged. An empty password is dropped and the window stays open, e.g.
        // pressing confirm with nothing typed does nothing visible.
        editText.setOnEditTextListener(new PassUnFocusableEditext.OnEditTextListener() {
            @Override
            public void inputComplete(int type, String pass) {
                if (inputTextListener != null && pass.length() > 0) {
                    inputTextListener.inputTextComplete(type, pass);
                    dismiss();
                }
            }
        });

        findView(contentView);
    }

    /**
     * Labels the keys in fixed order, key N showing N; onClick appends these labels, so the label
     * is what gets typed.
     */
    private void updateKeyBoard() {
        btn0.setText("0");
        btn1.setText("1");
        btn2.setText("2");
        btn3.setText("3");
        btn4.setText("4");
        btn5.setText("5");
        btn6.setText("6");
        btn7.setText("7");
        btn8.setText("8");
        btn9.setText("9");
    }


    /**
     * Shared by the ten digit keys and confirm. Confirm is tested first because it is also a
     * Button; without the check its label would be appended as if it were a digit.
     */
    @Override
    public void onClick(View v) {
        if (v == btn_conf) {
            editText.setInputComplete();
            return;
        }
        Button b = (Button) v;
        editText.setEditText(b.getText().toString());
    }


    /**
     * Callback for a finished entry; inputType is whatever type the edit text reported.
     */
    public interface OnInputTextListener {
        void inputTextComplete(int inputType, String pass);
    }
}
