/*
 * Shows a dropdown-style popup whose ListView is backed by a SpinnerAdapter of SpinnerData items.
 * refreshData pushes a new list into the adapter, and refreshSelectState marks one item as
 * selected. A tap reports the item's position to an optional listener and closes the popup.
 */
package com.belvonex.wisdompark.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.SpinnerData;

import app.adapter.SpinnerAdapter;

import java.util.List;

public class CustomSpinnerPopwindow extends PopupWindow implements
		AdapterView.OnItemClickListener {
	private Context mContext;
	private ListView mListView;
	private SpinnerAdapter mAdapter;
	private IOnItemSelectListener mItemSelectListener;

	public CustomSpinnerPopwindow(Context context) {
		super(context);
		mContext = context;
		// The list and adapter exist as soon as the constructor returns, so refreshData can be
		// called before the popup is shown.
		innitLayout();
	}

	private void innitLayout() {
		View contentView = LayoutInflater.from(mContext).inflate(
				R.layout.spinner_popupwindow, null);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// Uses a fully transparent background, with alpha 0.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		

		mListView = (ListView) contentView
				.findViewById(R.id.spinner_popup_listView);
		mAdapter = new SpinnerAdapter(mContext);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The listener is optional, and the popup closes on every tap, whether or not a listener
		// is set.
		if (mItemSelectListener != null) {
			mItemSelectListener.onItemClick(position);
		}
		dismiss();

	}

	/**
	 * 设置数据刷新列表
	 */
	public void refreshData(List<SpinnerData> items) {
		// A null list is ignored and the adapter keeps its current items.
		if (items != null && mAdapter != null) {
			mAdapter.setItems(items);
		}
		
	}
	
	/**刷新选中项
	 */
	public List<SpinnerData> refreshSelectState(List<SpinnerData> items,int seletedIndex){
		for (int index = 0; index < items.size(); index++) {
			if (index==seletedIndex) {
				items.get(seletedIndex).setSelectState(true);
			}else{
				items.get(index).setSelectState(false);
			}
		}
		return items;
	}
	/**设置选项点击监听
	 */
	public void setItemListener(IOnItemSelectListener clickListener) {
		this.mItemSelectListener = clickListener;
	}

	public interface IOnItemSelectListener {
		public void onItemClick(int pos);

	}

}
