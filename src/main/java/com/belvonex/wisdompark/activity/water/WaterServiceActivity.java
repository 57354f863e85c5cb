/*
 * Lists water goods in a paged grid, loaded from "/waterCarriage/brandQuery" with type, brand,
 * price and sort filters held in fields. A header refresh resets to page 1 and replaces the list,
 * and a footer load advances pageNo and appends. The tab clicks and applyFilters change the filter
 * fields and then call headerRefreshing, so every filter change reloads from page 1. Replies go to
 * GoodListCallback, which is given this activity and the refresh flag. showGoods replaces or
 * extends the shared goodsList.
 */
package com.belvonex.wisdompark.activity.water;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.WaterGood;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.view.CustomWaterSelectDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.MessageUtil;

import util.LogUtil;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WaterServiceActivity extends BaseActivity implements OnClickListener,AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {

	/**
	 * Option labels for the filter dialog. applyFilters maps these same labels to codes.
	 */
	private List<String> waterTypeNames;
	private List<String> brandNames;
	/**
	 * Backing list for the grid; showGoods clears or appends to it.
	 */
	List<WaterGood> goodsList;
	private WaterGoodAdapter goodsAdapter;
	CustomWaterSelectDialog filterDialog;
	private ApiClient httpHelper;

	@ViewInject(R.id.waterService_rl_noDataLayout)
	RelativeLayout noDataLayout;
	@ViewInject(R.id.waterService_pullToRefresh)
	AbPullToRefreshView pullToRefresh;
	@ViewInject(R.id.waterService_gv_order)
	GridView gridOrder;
	/** 筛选布局 **/
	@ViewInject(R.id.waterService_main_select)
	private LinearLayout mainSelectLayout;
	@ViewInject(R.id.waterService_tv_all)
	private TextView tvAll;
	@ViewInject(R.id.waterService_select_all)
	private RelativeLayout selectAll;
	@ViewInject(R.id.waterService_tv_sale)
	private TextView tvSale;
	@ViewInject(R.id.waterService_iv_sale)
	private ImageView ivSale;
	@ViewInject(R.id.waterService_select_sale)
	private RelativeLayout selectSale;
	@ViewInject(R.id.waterService_tv_price)
	private TextView tvPrice;
	@ViewInject(R.id.waterService_iv_price)
	private ImageView ivPrice;
	@ViewInject(R.id.waterService_select_price)
	private RelativeLayout selectPrice;
	@ViewInject(R.id.waterService_tv_toSelect)
	private TextView tvToSelect;
	@ViewInject(R.id.waterService_iv_toSelect)
	private ImageView ivToSelect;
	@ViewInject(R.id.waterService_select_toSelect)
	private RelativeLayout selectToSelect;
	
	/**
	 * Current request filters read by loadGoods; "" means no filter.
	 */
	private String typeFilter,brandFilter,priceFilter,sortFilter;
	//销量排序状态，点击时排序参数在4和3之间切换
	private int saleSortState=0;
	//价钱排序状态，点击时排序参数在2和1之间切换
	private int priceSortState=0;
	
	/**
	 * Page last requested: reset to 1 on header refresh and increased on footer load.
	 */
	int pageNo = 1;
	
	/**
	 * @dec 初始化标题栏
	 */
	private void initTitleBar(){
		bindTopBarWithTitles((LinearLayout)findViewById(R.id.ll_view_title),"送水服务","",null);
		initFilterOptions();
	}
	//从服务器获取商品信息
	private void loadGoods(int pageNo,boolean pullRefresh) {
		// Null or empty filters are set to "" so every body parameter is posted with a value.
		if (StringUtils.isEmpty(typeFilter)) {
			typeFilter="";
		}
		if (StringUtils.isEmpty(brandFilter)) {
			brandFilter="";
		}
		if (StringUtils.isEmpty(priceFilter)) {
			priceFilter="";
		}
		if (StringUtils.isEmpty(sortFilter)) {
			sortFilter="";
		}
		
		// 请求参数 页数和页码数
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", String.valueOf(pageNo));
		// Page size comes from AppConstants.listPageSize, and the page number comes from the
		// argument, not the field.
		params.addBodyParameter("limit",String.valueOf(AppConstants.listPageSize));
		params.addBodyParameter("type", typeFilter);
		params.addBodyParameter("brand", brandFilter);
		params.addBodyParameter("price", priceFilter);
		params.addBodyParameter("sort", sortFilter);

		LogUtil.debug("info/brandQuery", " params: type="+typeFilter+" ;brand="+brandFilter+"price="+priceFilter+" ;sort="+sortFilter);
		httpHelper.postRequest("/waterCarriage/brandQuery", params, new GoodListCallback(this,pullRefresh));
	}

	
	/***
	 * 
	 * @param type
	 *            水商品类型
	 * 
	 * @param brand
	 *            水品牌
	 * 
	 * @param price
	 *            水价格
	 **/
	void applyFilters(String type,String brand,int price) {
		/**
		 * 筛选 ： 水商品  水品牌  水价格 
		 */

		if (type.equals("18.9L桶装矿泉水")) {
			// Labels map to codes by position in the option list; for example "550ML瓶装水" gives
			// "05". An unknown type or brand leaves the previous code. type and brand must be
			// non-null because equals is called on them.
			typeFilter="01";
		}else if (type.equals("18.9L桶装纯净水")) {
			typeFilter="02";
		}else if (type.equals("11.9L桶装矿泉水")) {
			typeFilter="03";
		}else if (type.equals("11.9L桶装纯净水")) {
			typeFilter="04";
		}else if (type.equals("550ML瓶装水")) {
			typeFilter="05";
		}else if (type.equals("350ML瓶装水")) {
			typeFilter="06";
		}

		if (brand.equals("喜士")) {
			brandFilter="01";
		}else if (brand.equals("景田")) {
			brandFilter="02";
		}else if (brand.equals("怡宝")) {
			brandFilter="03";
		}else if (brand.equals("益力")) {
			brandFilter="04";
		}else if (brand.equals("哇哈哈")) {
			brandFilter="05";
		}else if (brand.equals("日升")) {
			brandFilter="06";
		}
		
		// price is an index from 0 to 3 into the four ranges and is sent as the range text. Any
		// other value keeps the previous priceFilter.
		switch (price) {
		case 0:
			priceFilter="12-15元";
			break;
		case 1:
			priceFilter="16-18元";
			break;
		case 2:
			priceFilter="19-22元";
			break;
		case 3:
			priceFilter="23元";
			break;
		default:
			break;
		}
		// Starts a header refresh, which reloads page 1 with the new filters.
		pullToRefresh.headerRefreshing();
	}
	
	void showGoods(List<WaterGood> list,boolean pullRefresh) {
		// On refresh the old items are dropped and replaced by list. Otherwise list is appended
		// after them.
		if (pullRefresh) {
			goodsList.clear();
			goodsList.addAll(list);
		}else {
			goodsList.addAll(list);
		}
		
		// A new adapter is built on each call, and the grid height is then readjusted through
		// MessageUtil with 2.
		goodsAdapter = new WaterGoodAdapter(this, goodsList);
		gridOrder.setAdapter(goodsAdapter);
		MessageUtil.adjustGridViewHeight(gridOrder, 2);
	}
	
	private void bindListeners() {
		pullToRefresh.setOnHeaderRefreshListener(this);
		pullToRefresh.setOnFooterLoadListener(this);
		gridOrder.setOnItemClickListener(new GoodItemClickListener(this));
		
		// The four filter tabs share onClick, which tells them apart by view id.
		selectAll.setOnClickListener(this);
		selectSale.setOnClickListener(this);
		selectPrice.setOnClickListener(this);
		selectToSelect.setOnClickListener(this);
	}

	/**
	 * @dec 初始化筛选选项
	 */
	private void initFilterOptions() {
		waterTypeNames = new ArrayList<String>();
		waterTypeNames.add("18.9L桶装矿泉水");
		waterTypeNames.add("18.9L桶装纯净水");
		waterTypeNames.add("11.9L桶装矿泉水");
		waterTypeNames.add("11.9L桶装纯净水");
		waterTypeNames.add("550ML瓶装水");
		waterTypeNames.add("350ML瓶装水");
		
		brandNames = new ArrayList<String>();
		brandNames.add("喜士");
		brandNames.add("景田");
		brandNames.add("怡宝");
		brandNames.add("益力");
		brandNames.add("哇哈哈");
		brandNames.add("日升");
	}
	
	private void showFilterDialog() {
		// Each call builds a new dialog anchored below the filter bar. The dialog's choices come
		// back through WaterSelectFinishListener.
		filterDialog = new CustomWaterSelectDialog(this, new WaterSelectFinishListener(this), waterTypeNames, brandNames);
		filterDialog.showAsDropDown(mainSelectLayout);
	}
	
	/**
	 * Clears all four filters and greys every tab, but keeps saleSortState and priceSortState, so
	 * each sort tab carries on its own toggle.
	 */
	private void resetFilters(){
		typeFilter="";
		brandFilter="";
		priceFilter="";
		sortFilter="";
		tvAll.setTextColor(getResources().getColor(R.color.default_text_deep));
		tvSale.setTextColor(getResources().getColor(R.color.default_text_deep));
		tvPrice.setTextColor(getResources().getColor(R.color.default_text_deep));
		tvToSelect.setTextColor(getResources().getColor(R.color.default_text_deep));
		ivToSelect.setImageResource(R.mipmap.icon_water_sort_screen);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.waterService_select_all://全部
			// "All" starts with an empty list and no filters, then reloads page 1.
			goodsList =new ArrayList<WaterGood>();
			resetFilters();
			tvAll.setTextColor(getResources().getColor(R.color.default_text_green));
			pullToRefresh.headerRefreshing();
			break;
		case R.id.waterService_select_sale://销量
			goodsList =new ArrayList<WaterGood>();
			resetFilters();
			
			// Toggles on each click: the first sends sort "4" with the down icon, the next sends
			// "3" with the up icon, then "4" again.
			if(saleSortState==0){
				sortFilter="4";
				saleSortState=1;
				ivSale.setImageResource(R.mipmap.icon_water_down);
			}else if (saleSortState==1) {
				sortFilter="3";
				saleSortState=0;
				ivSale.setImageResource(R.mipmap.icon_water_up);
			}
			tvSale.setTextColor(getResources().getColor(R.color.default_text_green));
			pullToRefresh.headerRefreshing();
			break;
		case R.id.waterService_select_price://价钱
			goodsList =new ArrayList<WaterGood>();
			resetFilters();
			// Same toggle for price: "2" with the down icon, then "1" with the up icon.
			if(priceSortState==0){
				sortFilter="2";
				priceSortState=1;
				ivPrice.setImageResource(R.mipmap.icon_water_down);
			}else if (priceSortState==1) {
				sortFilter="1";
				priceSortState=0;
				ivPrice.setImageResource(R.mipmap.icon_water_up);
			}
			tvPrice.setTextColor(getResources().getColor(R.color.default_text_green));
			pullToRefresh.headerRefreshing();
			break;
		case R.id.waterService_select_toSelect://筛选
			// Filters are cleared before the dialog opens. Unlike the other tabs, this one keeps
			// goodsList and starts no reload itself.
			resetFilters();
			
			tvToSelect.setTextColor(getResources().getColor(R.color.default_text_green));
			ivToSelect.setImageResource(R.mipmap.icon_water_sort_green);
			
			// A second click while the dialog is showing closes it.
			if (filterDialog!=null && filterDialog.isShowing()) {
				filterDialog.dismiss();
			}else if (waterTypeNames.size()>0 && brandNames.size()>0) {
				showFilterDialog();
			}
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_water_service);
		ViewUtils.inject(this);
		// Must follow inject. It also fills the option lists the filter tab needs.
		initTitleBar();
		bindListeners();
		// Set here, before onResume starts the first load.
		httpHelper = ApiClient.getInstance(this);
		goodsList=new ArrayList<WaterGood>();
		goodsAdapter = new WaterGoodAdapter(this, goodsList);
		gridOrder.setAdapter(goodsAdapter);
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// Asks for the next page, which showGoods appends.
		pageNo++;
		loadGoods(pageNo, false);
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		pageNo=1;
		loadGoods(pageNo, true);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// No load happens in onCreate, so each resume reloads page 1 with the current filters.
		pullToRefresh.headerRefreshing();
	}

}
