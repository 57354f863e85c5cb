/*
 * Response handler for the card list of ICCardServiceActivity that chooses one of three layouts.
 * Failure shows errorLayout. Success hides errorLayout, then shows cardListLayout and sets up the
 * list view when cards exist, or noCardLayout otherwise. Both paths dismiss the progress dialog
 * and set up the title bar.
 */
package com.belvonex.wisdompark.activity.iccard;

import android.view.View;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.ICCardConnectCardInfo;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import org.json.JSONObject;

import app.util.ProgressDialogHelper;

/**
 * Shows the linked cards, the no-card state, or the error state with its refresh.
 */
class CardsQueryCallback extends RequestCallBack<String> {
	final ICCardServiceActivity activity;

	CardsQueryCallback(ICCardServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		ProgressDialogHelper.dismissDialog();
		activity.setupTitleBar();
		activity.errorLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		ProgressDialogHelper.dismissDialog();
		try {
			List<ICCardConnectCardInfo> list = GsonUtil.getGson().fromJson(new JSONObject(responseInfo.result).getString("data"),
					new TypeToken<List<ICCardConnectCardInfo>>() {}.getType());
			// Cards are appended without clearing, so a later successful reply adds to the entries
			// already held.
			activity.cards.addAll(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A caught parse error does not stop this branch: the layout then depends on what cards
		// already held, and an empty list shows noCardLayout.
		activity.errorLayout.setVisibility(View.GONE);
		activity.setupTitleBar();
		if (activity.cards.size() > 0) {
			activity.noCardLayout.setVisibility(View.GONE);
			activity.cardListLayout.setVisibility(View.VISIBLE);
			activity.setupListView();
		} else {
			activity.noCardLayout.setVisibility(View.VISIBLE);
			activity.cardListLayout.setVisibility(View.GONE);
		}
	}
}
