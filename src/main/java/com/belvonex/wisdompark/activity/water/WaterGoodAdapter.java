/*
 * Binds a list of WaterGood items to grid rows, each showing a square image, the brand name, the
 * price with its unit and the sold count. The list reference passed in is kept without copying, so
 * changes the caller makes to it appear once the view refreshes. getItem returns the WaterGood
 * itself, which GoodItemClickListener casts to Serializable and forwards to WaterSubmitActivity.
 * Rows are recycled through ViewHolder, whose fields ViewUtils.inject fills from the @ViewInject
 * ids.
 */
package com.belvonex.wisdompark.activity.water;

import com.belvonex.wisdompark.utils.app.AppConstants;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.WaterGood;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import util.LogUtil;
import util.StringUtils;

import app.util.BitmapCache;
import app.util.MessageUtil;

import java.util.List;

public class WaterGoodAdapter extends BaseAdapter {

	private Context 		context;
	private List<WaterGood> goodList;
	/**
	 * The screen width in pixels is read once, at construction, and used to size every image.
	 */
	private int  			screenWidth;
	
	public WaterGoodAdapter(Context ctx, List<WaterGood> goodList){
		context = ctx;
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		this.goodList = goodList;
		// Because size() is logged here, the list passed in must not be null.
		LogUtil.log("info/WaterGoodsAdapter ", "goodList size="+goodList.size());
	}
	
	@Override
	public int getCount() {
		return goodList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list is reordered or items are
		// inserted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its holder injected only when no recycled view is offered.
		// Otherwise the holder stored in the view's tag is reused.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_water_list_goods, null);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final WaterGood good = goodList.get(position);
		//设置 图片大小 为屏幕宽度的一半
		holder.goodImage.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2));
		//获取  商品图片
		final String imgPath = good.getImgPath();
		if(!StringUtils.isEmpty(imgPath)){
			String url = AppConstants.serverUrl + "/AppService/waterCarriage/imgShow?imgPath=" + imgPath;
			BitmapUtils bitmapUtils = BitmapCache.getBitmapUtilsByType(this.context, AppConstants.typeThree);
			bitmapUtils.display(holder.goodImage, url);
		}
		
		// trim() requires getName() to be non-null for every item.
		String brand = MessageUtil.formatBrand(good.getName().trim());
		
		//设置 品牌
		holder.brand.setText(brand);
		holder.type.setText("");
		
		
		holder.price.setText(good.getPrice());//设置钱数
		// orderType "1" selects 桶 and any other value selects 箱. For example, price "18",
		// orderType "1" and totalSendNum 25 show "18", "元/桶" and "25桶".
		holder.priceValue.setText("元/" + (good.getOrderType().equals("1") ? "桶" : "箱"));
		holder.saleNumber.setText(good.getTotalSendNum() +
				(good.getOrderType().equals("1") ? "桶" : "箱"));
		return convertView;
	}
	
	//优化加载
	class ViewHolder{
		// 图片
		@ViewInject(R.id.waterList_good_image)
		public ImageView 	goodImage;
		// 品牌
		@ViewInject(R.id.waterList_good_tv_brand)
		public TextView  	brand;
		//类型
		@ViewInject(R.id.waterList_good_tv_type)
		public TextView  	type;
		//钱
		@ViewInject(R.id.waterList_good_tv_price)
		public TextView  	price;
		//元/符号
		@ViewInject(R.id.waterList_good_tv_priceValue)
		public TextView  	priceValue;
		//销量
		@ViewInject(R.id.waterList_good_tv_saleNumber)
		public TextView  	saleNumber;
		
		
		
	}
}
