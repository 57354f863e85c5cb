/*
 * Lists sending addresses (`addressType` "2") a page at a time from "/gainAllAddressRecords" in a
 * pull-to-refresh list, with search, selection and editing. `onResume` triggers the pull view's
 * header refresh, and `onHeaderRefresh` reloads page 1, while `onFooterLoad` asks for the
 * following pages. `AddressListLoadCallback` receives each reply along with the refresh flag.
 * `returnSelected` hands a chosen address back to the caller through `setResult(1022)` and
 * finishes, and `openEditAddress` opens the editor. `checkedStates` maps list positions to
 * checkbox states and must hold an entry for every position shown.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.lym.view.ClearEditText;
import com.ab.view.pullview.AbPullToRefreshView;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.Address;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.StringUtils;
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

public class SendInfoActivity extends BaseActivity
		implements
		AdapterView.OnItemClickListener,AbPullToRefreshView.OnFooterLoadListener,AbPullToRefreshView.OnHeaderRefreshListener {
	@ViewInject(R.id.lv_address)
	ListView addressListView;
	@ViewInject(R.id.ed_search_edit1)
	ClearEditText searchEdit;
	@ViewInject(R.id.pullToRefresh_sendInfo)
	AbPullToRefreshView refreshView;
	@ViewInject(R.id.ll_sendInfo_noDataLayout)
	RelativeLayout noDataLayout;
	
	
	/**
	 * Rows loaded so far. It starts as an empty list in `onCreate`, so `filterAddresses` can run
	 * before the first reply.
	 */
	List<Address> addresses;
	AddressListAdapter adapter;
	private String name;
	private String phone;
	private String parkName;
	private String floorName;
	private String parkArea;
	private String addressDetail;
	private String isDefault;
	private String addressId;
	private String fullAddress;
	private String province;
	private String addressArea;
	private String addressType = "2";
	private String county;
	private ApiClient appHelper;
	/**
	 * Search result list; `filterAddresses` swaps the adapter over to it.
	 */
	private List<Address>filteredAddresses;
	/**
	 * Maps position to checked flag for the list the adapter currently shows. `getView` unboxes
	 * these values, so `initCheckedStates` must fill the map before an adapter is set.
	 */
	HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	/**
	 * Id from the "id" extra. The row with this id is shown checked and stored in
	 * `selectedAddress`.
	 */
	String selectedAddressId;
	/**
	 * Page last requested: a header refresh resets it to 1, and each footer load raises it by one.
	 */
	int pageIndex = 1;
	Address selectedAddress;

	private void initViews() {
		LinearLayout headerView = (LinearLayout) findViewById(R.id.ll_view_title);
		bindTopBarWithTitles(headerView, "我的地址", "新增", AddSendAddressActivity.class);
		topBar.setOnClickListener(new SendInfoBackClickListener(this));
		subtitleView.setOnClickListener(new AddSendAddressClickListener(this));
	}

	/**
	 * Sends the page number and `AppConstants.listPageSize` with `addressType` "2", and passes the
	 * refresh flag on to `AddressListLoadCallback`. Example: a header refresh asks for page 1, and
	 * two footer loads then ask for pages 2 and 3.
	 */
	private void loadAddresses(int page,final boolean refresh) {
		ProgressDialogHelper.showDialogWithMessage("", this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("addressType", addressType );
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("count", String.valueOf(AppConstants.listPageSize));
		appHelper.postRequest("/gainAllAddressRecords", params, new AddressListLoadCallback(this,refresh));
	}

	/**
	 * Note the key mapping: "parkName" carries the park area and "buildArea" carries the park
	 * name.
	 */
	void returnSelected(Address address) {
		addressId = address.getAddressId();
		name = address.getName();
		phone = address.getPhone();
		parkArea = address.getParkArea();
		parkName = address.getParkName();
		floorName = address.getFloorName();
		addressDetail = address.getAddress();
		province = address.getProvince();
		addressArea = address.getArea();
		county = address.getCounty();
		MessageUtil.log("TAG", " name"+name);
		Intent intent = new Intent();
		intent.putExtra("id", addressId);
		intent.putExtra("name", name);
		intent.putExtra("phone", phone);
		intent.putExtra("parkName", parkArea);
		intent.putExtra("buildArea", parkName);
		intent.putExtra("floor", floorName);
		intent.putExtra("addressDetail", addressDetail);
		intent.putExtra("province", province);
		intent.putExtra("area", addressArea);
		intent.putExtra("county", county);
		MessageUtil.log("info/sender",
				"------跳转返回--------" + parkName);
		// The caller receives result code 1022 with these extras, and `finish` returns to it right
		// away.
		setResult(1022, intent);
		finish();
	}
	/**
	 * Keeps an address when the keyword equals, or is contained in, its trimmed name, phone or
	 * address; the match is case-sensitive. Example: "138" keeps an address whose phone is
	 * "13800001111". A null list or an empty keyword leaves the current list untouched.
	 */
	void filterAddresses(String keyword){
		if(addresses == null){
			return;
		}
		if (StringUtils.isEmpty(keyword)) {
			return;
		} 	
		filteredAddresses = new ArrayList<>();
		for(int i =0;i<addresses.size();i++){
			Address address = addresses.get(i);
			boolean isName = keyword.equals(address.getName()) || address.getName().trim().contains(keyword);
			boolean isTel = keyword.equals(address.getPhone()) ||address.getPhone().trim().contains(keyword);
			boolean isAddress = keyword.equals(address.getAddress()) || address.getAddress().trim().contains(keyword);
			if(isName|| isTel || isAddress){
				filteredAddresses.add(address);
			}
			
		}
		// Positions now index filteredAddresses, so checkedStates is rebuilt for them.
		initCheckedStates(filteredAddresses);
		adapter = new AddressListAdapter(this, filteredAddresses);
		addressListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
	}
	/**
	 * Sets positions 0 to size-1 to false; keys beyond that size keep their old values.
	 */
	void initCheckedStates(List<Address> addresses) {
		for (int i = 0; i < addresses.size(); i++) {
			checkedStates.put(i, false);
		}
	}
	/**
	 * This activity handles both pull directions itself, through `onHeaderRefresh` and
	 * `onFooterLoad`.
	 */
	private void setupRefresh(){
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterLoadListener(this);
	}
	/**
	 * Created with the instance, before `onCreate`, which attaches it to the search box.
	 */
	private View.OnKeyListener searchKeyListener = new SendInfoSearchKeyListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection must come before `initViews`, `setupRefresh` and the search listeners, since
		// they all use injected views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_info);
		appHelper = ApiClient.getInstance(this);
		addresses = new ArrayList<>();
		ViewUtils.inject(this);
		selectedAddressId = getIntent().getStringExtra("id");
		initViews();
		setupRefresh();
		searchEdit.setOnKeyListener(searchKeyListener);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}
	/**
	 * Starts `EditSendAddressActivity` with exactly the keys its `onCreate` reads: name, phone,
	 * buildArea, floor, address, parkArea, isDefault and addressId. The park name is sent under
	 * "buildArea".
	 */
	void openEditAddress(Address address){		
		addressId = address.getAddressId();
		name = address.getName();
		phone = address.getPhone();
		parkName = address.getParkName();
		floorName = address.getFloorName();
		addressDetail = address.getAddress();
		isDefault = address.getIsDefautl();
		province = address.getProvince();
		addressArea = address.getAddressArea();
		county = address.getCounty();
		fullAddress = province + "-" + county + "-" + addressArea;
		Intent intent = new Intent(this, EditSendAddressActivity.class);
		intent.putExtra("name", name);
		intent.putExtra("phone", phone);
		intent.putExtra("buildArea", parkName);
		intent.putExtra("floor", floorName);
		intent.putExtra("address", addressDetail);
		intent.putExtra("parkArea", address.getParkArea());
		intent.putExtra("isDefault", isDefault);
		intent.putExtra("addressId", addressId);
		MessageUtil.log("SendInfoActivity.class", "------跳转编辑--------" + parkName);
		startActivity(intent);
	}
	
	/**
	 * Checked states are reset before the adapter is bound, since `getView` reads one for each
	 * position.
	 */
	void setupList() {
		initCheckedStates(addresses);
		adapter = new AddressListAdapter(this, addresses);
		addressListView.setAdapter(adapter);
		MessageUtil.fitListViewHeight(addressListView);
		addressListView.setFocusable(false);
		addressListView.setFocusableInTouchMode(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshView.headerRefreshing();
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2001 && resultCode == 2002) {
			data.getStringExtra("buildArea");
			data.getStringExtra("floor");
		}
	}

	/**
	 * Adapter over whichever list it is given, the full list or the filtered one; its positions
	 * index both that list and `checkedStates`.
	 */
	class AddressListAdapter extends BaseAdapter {
		final SendInfoActivity activity = SendInfoActivity.this;
		private Context context;
		private List<Address> addresses;

		public AddressListAdapter(Context context, List<Address> addresses) {
			this.context = context;
			this.addresses = addresses;
		}

		@Override
		public int getCount() {
			return addresses.size();
		}

		@Override
		public Object getItem(int position) {
			return addresses.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Item ids are just the positions.
			return position;
		}

		/**
		 * Reuses the row and its holder when `convertView` is given. Listeners are created on
		 * every bind, so a recycled row acts on its current address and position.
		 */
		@Override
		public View getView(final int position, View convertView,final ViewGroup parent) {
			AddressViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(SendInfoActivity.this,
						R.layout.lv_sendinfo_item, null);
				holder = new AddressViewHolder();				
				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.cb_book_sendInfo);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.tv_book_sendName);
				holder.phoneText = (TextView) convertView
						.findViewById(R.id.tv_book_sendPhone);
				holder.addressText = (TextView) convertView
						.findViewById(R.id.tv_book_sendAddress);
				holder.editImage = (ImageView) convertView
						.findViewById(R.id.ib_book_editAddress);
				holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.ll_book_sendinfo);
				convertView.setTag(holder);
			} else {
				holder = (AddressViewHolder) convertView.getTag();
			}
			final Address address = addresses.get(position);
			holder.nameText.setText(address.name);
			holder.phoneText.setText(address.phone);
			// A default address ("1") gets a red "(默认)" prefix through `Html.fromHtml`.
			if (address.isDefautl.equals("1")) {
				holder.addressText.setText(Html
						.fromHtml("<font color=red>(默认)</font>"
								+ address.address));
				} else {
					holder.addressText.setText(address.address);
			}
			// Each time its row is bound, the caller's selected address is marked checked and
			// stored in `selectedAddress`.
			if(!StringUtils.isEmpty(selectedAddressId) && address.getAddressId().equals(selectedAddressId)){
				selectedAddress = address;
				checkedStates.put(position, true);
				holder.checkBox.setChecked(checkedStates.get(position));
			}
			holder.itemLayout.setOnClickListener(new AddressRowClickListener(this,holder,address,position));
			holder.checkBox
				.setOnClickListener(new AddressCheckBoxClickListener(this,position,address));
			// Set on every bind so that a recycled row does not keep another row's checkbox state.
			holder.checkBox.setChecked(checkedStates.get(position));
			holder.editImage.setOnClickListener(new OpenEditSendAddressClickListener(this,address));
			return convertView;
		}
		class AddressViewHolder {
			CheckBox checkBox;
			TextView nameText;
			TextView phoneText;
			TextView addressText;
			ImageView editImage;
			LinearLayout itemLayout;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A list item click only redraws the rows.
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and is marked handled; other keys get default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SendInfoActivity.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// Pulling down restarts at page 1 with refresh set to true.
		pageIndex = 1;
		loadAddresses(pageIndex, true);
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// Pulling up asks for the next page with refresh set to false; for example, after page 1
		// this requests page 2.
		pageIndex++;
		loadAddresses(pageIndex, false);

		
	}
	
}
