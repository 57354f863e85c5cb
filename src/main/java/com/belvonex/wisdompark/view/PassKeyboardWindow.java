/*
 * Provides a digit pad pop-up that types into a PassInputEditext supplied by the caller,
 * optionally reshuffling which digit each key shows every time it opens. The constructor inflates
 * the layout and binds the keys; showPopupWindow then toggles the window, calling updateKeyBoard
 * first when isRandom is set. Digit keys append their current label, delete removes the last
 * character, and confirm tells the edit text that input is complete.
 */
package com.belvonex.wisdompark.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.belvonex.wisdompark.R;

import java.util.Random;

public class PassKeyboardWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private View contentView;
    /**
     * When true, key labels are reshuffled on each opening; when false, the keys keep whatever
     * labels the layout gives them, since nothing else here sets them.
     */
    private boolean isRandom;
    /**
     * Owned by the caller and shared with it; this window only appends to it, deletes from it and
     * signals completion on it.
     */
    PassInputEditext editText;
    private Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9;
    private ImageButton btn_del;
    private Button btn_conf;

    /**
     * The edit text must be non-null before any key is pressed, since every key handler calls into
     * it.
     */
    public PassKeyboardWindow(Context context, PassInputEditext etEditext, boolean isRandom) {
        this.mContext = context;
        this.editText = etEditext;
        this.isRandom = isRandom;
        innitLayout();

    }

    /**
     * Binds the ten digits and confirm to this class's onClick and delete to its own handler; no
     * labels are set here.
     */
    private void findView(View view) {
        btn0 = (Button) view.findViewById(R.id.keyboard_btn0);
        btn1 = (Button) view.findViewById(R.id.keyboard_btn1);
        btn2 = (Button) view.findViewById(R.id.keyboard_btn2);
        btn3 = (Button) view.findViewById(R.id.keyboard_btn3);
        btn4 = (Button) view.findViewById(R.id.keyboard_btn4);
        btn5 = (Button) view.findViewById(R.id.keyboard_btn5);
        btn6 = (Button) view.findViewById(R.id.keyboard_btn6);
        btn7 = (Button) view.findViewById(R.id.keyboard_btn7);
        btn8 = (Button) view.findViewById(R.id.keyboard_btn8);
        btn9 = (Button) view.findViewById(R.id.keyboard_btn9);
        btn_del = (ImageButton) view.findViewById(R.id.keyboard_btn_del);
        btn_conf = (Button) view.findViewById(R.id.keyboard_btn_conf);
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
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.delLastText();
            }
        });
    }

    /**
     * Returns a shuffle of 0-9. Unfilled slots still hold 0, so a drawn zero always matches one
     * and is never stored. Instead, the first zero drawn clears drawing and ends the while loop,
     * leaving that slot at 0. Later zeros are simply redrawn. Example: draws 3, 0, 3, 7 fill the
     * slots with 3, 0, 7.
     */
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
     * Full screen width in pixels, height from the layout, focusable, touchable outside,
     * transparent background; findView runs last, once the content view is in place.
     */
    private void innitLayout() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 导入布局
        contentView = inflater.inflate(R.layout.view_keyboard, null);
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

        findView(contentView);

    }

    /**
     * Writes the shuffled digits onto the keys by position, e.g. num = {3, 0, 7, ...} makes btn0
     * show 3 and btn1 show 0. The label, not the button's field, decides what onClick types.
     */
    private void updateKeyBoard() {
        int[] num = getRandomNum();
        btn0.setText(num[0] + "");
        btn1.setText(num[1] + "");
        btn2.setText(num[2] + "");
        btn3.setText(num[3] + "");
        btn4.setText(num[4] + "");
        btn5.setText(num[5] + "");
        btn6.setText(num[6] + "");
        btn7.setText(num[7] + "");
        btn8.setText(num[8] + "");
        btn9.setText(num[9] + "");
    }


    /**
     * Confirm is checked before the cast because it is a Button too; otherwise its label would be
     * typed. For digits the appended text is the key's current label, so on a shuffled pad
     * pressing btn0 labelled 3 types 3.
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
     * Toggles the window: a call while it is showing dismisses it instead of showing it again.
     * Shuffling happens only when opening, so labels never change while the pad is visible. It
     * appears at the bottom of the window holding view, with no offset.
     */
    public void showPopupWindow(View view) {
        if (!isShowing()) {
            if (isRandom) {
                updateKeyBoard();
            }
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
