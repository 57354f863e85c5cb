/*
 * Checks WaterServiceActivity's goods grid against seven goods from the server: the default order,
 * price sorting flipped by tapping twice, switching to sale order, opening WaterSubmitActivity
 * with the tapped good, and the filter drop-down. waitForGoods polls the activity's goodsList, so
 * each check waits for a reload to land. filter walks the drop-down's views to tick options by
 * their text and then press 确定.
 */
package com.belvonex.wisdompark.activity.water;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.WaterGood;

public class WaterServiceActivityTest extends ParkTestCase {

	/** Waits until the grid shows count goods, the first one named first. */
	static void waitForGoods(WaterServiceActivity activity, int count, String first) {
		// A count of 0 skips the name check, so an empty result can be awaited with any first
		// name, such as "".
		waitFor(() -> activity.goodsList.size() == count && (count == 0 || activity.goodsList.get(0).getName().equals(first)));
	}

	/** Ticks the options of those texts in the filter drop-down, then taps its 确定. */
	static void filter(View view, String... texts) {
		// Every TextView whose text is among texts is cast to RadioButton, so each given text must
		// label a RadioButton or a ClassCastException follows.
		if (view instanceof TextView && java.util.Arrays.asList(texts).contains(((TextView) view).getText().toString())) {
			((RadioButton) view).setChecked(true);
		} else if (view instanceof TextView && ((TextView) view).getText().toString().equals("确定")) {
			view.performClick();
		}
		// A depth-first walk over every child, so options nested anywhere in the drop-down are
		// found.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			filter(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	@Test
	public void listsSortsAndOpensGoods() {
		signIn("123456");
		WaterServiceActivity activity = start(WaterServiceActivity.class);
		waitForGoods(activity, 7, "景田18.9L桶装纯净水");
		assertEquals(View.GONE, activity.noDataLayout.getVisibility());
		View cell = activity.gridOrder.getAdapter().getView(0, null, activity.gridOrder);
		assertEquals("18", ((TextView) cell.findViewById(R.id.waterList_good_tv_price)).getText().toString());
		assertEquals("元/桶", ((TextView) cell.findViewById(R.id.waterList_good_tv_priceValue)).getText().toString());

		// The first tap puts 景田550ML瓶装水 first and the second puts 日升11.9L桶装纯净水 first, so the same
		// button is expected to flip the price order.
		tap(activity, R.id.waterService_select_price);
		waitForGoods(activity, 7, "景田550ML瓶装水");
		tap(activity, R.id.waterService_select_price);
		waitForGoods(activity, 7, "日升11.9L桶装纯净水");
		// The sale tap and the item click share one block synchronized on server. The intent is
		// expected to carry 日升11.9L桶装纯净水, the first good before the sale order arrives, and only
		// afterwards does 景田18.9L桶装纯净水 lead.
		synchronized (server) {
			tap(activity, R.id.waterService_select_sale);
			activity.gridOrder.performItemClick(null, 0, 0);
		}
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WaterSubmitActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("日升11.9L桶装纯净水", ((WaterGood) intent.getSerializableExtra("good")).getName());
		waitForGoods(activity, 7, "景田18.9L桶装纯净水");
	}

	@Test
	public void filtersByTypeBrandAndPrice() {
		signIn("123456");
		WaterServiceActivity activity = start(WaterServiceActivity.class);
		waitForGoods(activity, 7, "景田18.9L桶装纯净水");
		tap(activity, R.id.waterService_select_toSelect);
		filter(activity.filterDialog.getContentView(), "18.9L桶装纯净水", "19-22元");
		waitForGoods(activity, 1, "怡宝18.9L桶装纯净水");

		tap(activity, R.id.waterService_select_toSelect);
		// This combination is expected to match nothing, so noDataLayout must become visible, the
		// reverse of the GONE state checked after the first load.
		filter(activity.filterDialog.getContentView(), "350ML瓶装水", "喜士");
		waitForGoods(activity, 0, "");
		assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
	}
}
