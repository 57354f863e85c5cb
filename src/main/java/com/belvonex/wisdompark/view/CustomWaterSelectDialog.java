/*
 * Full-width popup built in code. It stacks three titled RadioGroups, for the caller's types and
 * brands and four fixed price bands, above a confirm button, all inside a ScrollView. Pressing the
 * button reads each group's checked button, reports the type and brand text plus the price band's
 * index to the listener, and dismisses the popup. Touching outside only closes the popup and
 * reports nothing.
 */
package com.belvonex.wisdompark.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Water filter drop-down: one type, one brand and one price range, confirmed with 确定. What is
 * not chosen comes back as "" (price -1).
 */
public class CustomWaterSelectDialog extends PopupWindow implements View.OnClickListener {
	private OnFinishClickListener listener;
	private RadioGroup typeGroup, brandGroup, priceGroup;

	public CustomWaterSelectDialog(Context context, OnFinishClickListener listener, List<String> typeNames, List<String> brandNames) {
		super(context);
		this.listener = listener;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		typeGroup = addGroup(layout, "类型", typeNames);
		brandGroup = addGroup(layout, "品牌", brandNames);
		priceGroup = addGroup(layout, "价格", Arrays.asList("12-15元", "16-18元", "19-22元", "23元"));
		Button ok = new Button(context);
		ok.setText("确定");
		ok.setOnClickListener(this);
		layout.addView(ok);
		ScrollView scrollView = new ScrollView(context);
		scrollView.addView(layout);
		setContentView(scrollView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// PopupWindow needs a background to close on an outside touch; colour 0 keeps it fully
		// transparent.
		setBackgroundDrawable(new ColorDrawable(0));
	}

	private RadioGroup addGroup(LinearLayout layout, String title, List<String> names) {
		TextView titleView = new TextView(layout.getContext());
		titleView.setText(title);
		layout.addView(titleView);
		RadioGroup group = new RadioGroup(layout.getContext());
		// RadioGroup gives each added button a generated id, which is what getCheckedRadioButtonId
		// and findViewById rely on later.
		for (String name : names) {
			RadioButton button = new RadioButton(layout.getContext());
			button.setText(name);
			group.addView(button);
		}
		layout.addView(group);
		return group;
	}

	private String checkedText(RadioGroup group) {
		// With nothing checked the id is -1, findViewById finds nothing, and the result is "".
		RadioButton button = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
		return button == null ? "" : button.getText().toString();
	}

	@Override
	public void onClick(View v) {
		// With no band checked, findViewById returns null and indexOfChild(null) gives -1.
		// Otherwise this is the band's position, e.g. "16-18元" gives 1.
		int price = priceGroup.indexOfChild(priceGroup.findViewById(priceGroup.getCheckedRadioButtonId()));
		listener.OnFinishClick(checkedText(typeGroup), checkedText(brandGroup), price);
		dismiss();
	}

	/**
	 * priceIndex counts from 0 in the order the bands are added, and is -1 when none is checked.
	 */
	public interface OnFinishClickListener {
		void OnFinishClick(String typeName, String brandName, int priceIndex);
	}
}
