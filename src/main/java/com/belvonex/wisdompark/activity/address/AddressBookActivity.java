/*
 * Lists the user's saved addresses with pull-to-refresh paging and a keyword filter. loadAddresses
 * posts "/gainAllAddressRecords" for one page, and AddressListCallback receives the reply together
 * with the clear flag. onResume and a header pull both restart at page 1 with clear set to true,
 * while a footer pull asks for the next page with clear set to false. filterAddresses and
 * showAllAddresses each put a new AddressListAdapter on the ListView, over a filtered copy or over
 * the full addressList. Each row is bound through a ViewHolder, and its checkbox, row and edit
 * icon get listeners tied to that row's Address.
 */
package com.belvonex.wisdompark.activity.address;

import android.content.Context;
import android.os.Bundle;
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
import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.Address;
import util.StringUtils;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressBookActivity extends BaseActivity
  implements AdapterView.OnItemClickListener, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener
{
  String name;
  String phone;
  String address;
  String category;
  String area;
  List<Address> addressList;
  private List<Address> filteredList;
  String province;
  String district;
  String street;
  String region;
  @ViewInject(R.id.ed_search_edit)
  ClearEditText searchEdit;
  @ViewInject(R.id.pullToRefresh_addressBook)
  AbPullToRefreshView refreshView;
  @ViewInject(R.id.ll_addressBook_noDataLayout)
  RelativeLayout noDataLayout;
  @ViewInject(R.id.lv_address_book)
  ListView addressListView;
  private ApiClient helper;
  /**
   * The same "1" value is what AddReceiveAddressActivity saves as addressType.
   */
  private String addressType = "1";
  AddressListAdapter adapter;
  /**
   * This is set to true once a keyword filter has been applied.
   */
  boolean searching = false;
  int pageNumber = 1;
  HashMap<String, Boolean> checkedStates = new HashMap<>();
  
  private void initTitleBar()
  {
    bindTopBarWithTitles((LinearLayout)findViewById(R.id.ll_view_title), "收货地址本", "新增", AddReceiveAddressActivity.class);
    this.subtitleView.setOnClickListener(new AddressAddClickListener(this));
  }
  
  private void loadAddresses(int page, boolean clear)
  {
    ProgressDialogHelper.showDialogWithMessage("", this);
    
    RequestParams params = new RequestParams();
    // The account's phone number is sent as userId.
    params.addBodyParameter("userId", ParkApplication.getInstance().getAccountUser().getPhoneNumber());
    params.addBodyParameter("addressType", this.addressType);
    params.addBodyParameter("page", String.valueOf(page));
    // count is the fixed page size from AppConstants.
    params.addBodyParameter("count", String.valueOf(AppConstants.listPageSize));
    
    this.helper.postRequestOptionalLogin(true, "/gainAllAddressRecords", params, new AddressListCallback(this, clear));
  }
  
  void filterAddresses(String keyword)
  {
    // A null list or an empty keyword leaves the current adapter and searching untouched.
    if ((this.addressList != null) && (!StringUtils.isEmpty(keyword)))
    {
      this.filteredList = new ArrayList<>();
      for (int i = 0; i < this.addressList.size(); i++)
      {
        Address address = this.addressList.get(i);
        
        // A field matches if it equals the keyword exactly or its trimmed text contains it; for
        // example, keyword "Road" matches address " North Road " through contains. The equals test
        // also catches a keyword with surrounding spaces that equals the untrimmed field.
        boolean nameContainsKeyword = (keyword.equals(address.getName())) || (address.getName().trim().contains(keyword));
        boolean phoneContainsKeyword = (keyword.equals(address.getPhone())) || (address.getPhone().trim().contains(keyword));
        boolean addressContainsKeyword = (keyword.equals(address.getAddress())) || (address.getAddress().trim().contains(keyword));
        if ((nameContainsKeyword) || (phoneContainsKeyword) || (addressContainsKeyword)) {
          this.filteredList.add(address);
        }
      }
      this.searching = true;
      // A new adapter over the filtered copy replaces the old one, so filtering never alters
      // addressList itself.
      this.adapter = new AddressListAdapter(this, this.filteredList);
      this.addressListView.setAdapter(this.adapter);
      this.adapter.notifyDataSetChanged();
    }
  }
  
  private void initPullRefresh()
  {
    this.refreshView.setOnHeaderRefreshListener(this);
    this.refreshView.setOnFooterLoadListener(this);
  }
  
  final void showAllAddresses()
  {
    // This restores the full list, and because the adapter holds the addressList reference, later
    // changes to that list show after a notify.
    this.adapter = new AddressListAdapter(this, this.addressList);
    this.addressListView.setAdapter(this.adapter);
    
    MessageUtil.adjustListViewHeight(this.addressListView);
    this.addressListView.setFocusable(false);
    this.addressListView.setFocusableInTouchMode(false);
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_book);
    this.helper = ApiClient.getInstance(this);
    // addressList is created here so showAllAddresses has a list before the first reply arrives.
    this.addressList = new ArrayList<>();
    ViewUtils.inject(this);
    initTitleBar();
    
    initPullRefresh();
    
    // keyListener is a field initializer, so it already exists here even though it is declared
    // below onCreate, because field initializers run at construction.
    this.searchEdit.setOnKeyListener(this.keyListener);
    this.searchEdit.addTextChangedListener(new AddressSearchTextWatcher(this));
  }
  
  private View.OnKeyListener keyListener = new AddressSearchKeyListener(this);
  
  
  /**
   * Each load-more asks for the next page. pageNumber goes back to 1 on a header refresh and on
   * resume.
   */
  public void onFooterLoad(AbPullToRefreshView view)
  {
    this.pageNumber += 1;
    loadAddresses(this.pageNumber, false);
  }
  
  public void onHeaderRefresh(AbPullToRefreshView view)
  {
    this.pageNumber = 1;
    loadAddresses(this.pageNumber, true);
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // This only redraws the rows and changes no data or selection.
    this.adapter.notifyDataSetChanged();
  }
  
  /**
   * Reloads from page 1 whenever the screen returns, with clear set to true.
   */
  protected void onResume()
  {
    super.onResume();
    this.pageNumber = 1;
    loadAddresses(this.pageNumber, true);
  }
  
  class AddressListAdapter
    extends BaseAdapter
  {
    /**
     * The adapter holds the enclosing activity for code that is given this adapter, such as the
     * row listeners.
     */
    final AddressBookActivity activity = AddressBookActivity.this;
    private Context context;
    private List<Address> addresses;
    
    public AddressListAdapter(Context context, List<Address> addresses)
    {
      this.context = context;
      this.addresses = addresses;
    }
    
    public int getCount()
    {
      return this.addresses.size();
    }
    
    public Object getItem(int position)
    {
      return this.addresses.get(position);
    }
    
    public long getItemId(int position)
    {
      // The position doubles as the id, so ids are not stable when the list is swapped for the
      // filtered copy.
      return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent)
    {
      AddressBookActivity.ViewHolder holder = null;
      // A row view is inflated only when none can be recycled, and its ViewHolder is stored as the
      // tag so later binds skip the findViewById lookups.
      if (convertView == null)
      {
        convertView = View.inflate(AddressBookActivity.this, R.layout.lv_sendinfo_item, null);
        holder = new AddressBookActivity.ViewHolder();
        
        holder.checkBox = ((CheckBox)convertView.findViewById(R.id.cb_book_sendInfo));
        holder.nameView = ((TextView)convertView.findViewById(R.id.tv_book_sendName));
        holder.phoneView = ((TextView)convertView.findViewById(R.id.tv_book_sendPhone));
        holder.addressView = ((TextView)convertView.findViewById(R.id.tv_book_sendAddress));
        holder.editButton = ((ImageView)convertView.findViewById(R.id.ib_book_editAddress));
        holder.itemLayout = ((LinearLayout)convertView.findViewById(R.id.ll_book_sendinfo));
        
        convertView.setTag(holder);
      }
      else
      {
        holder = (AddressBookActivity.ViewHolder)convertView.getTag();
      }
      Address address = this.addresses.get(position);
      
      holder.nameView.setText(address.name);
      holder.phoneView.setText(address.phone);
      holder.addressView.setText(address.address);
      
      // Listeners are created on every bind rather than once per view, so a recycled row's
      // controls act on the Address now at this position rather than the one it first showed.
      holder.checkBox.setOnClickListener(new AddressPickCheckBoxClickListener(this, holder, address));
      holder.itemLayout.setOnClickListener(new AddressPickRowClickListener(this, holder, address));
      holder.editButton.setOnClickListener(new EditAddressClickListener(this, address));
      
      return convertView;
    }
  }
  
  /**
   * One instance exists per inflated row and holds that row's six child views.
   */
  class ViewHolder
  {
    CheckBox checkBox;
    TextView nameView;
    TextView phoneView;
    TextView addressView;
    ImageView editButton;
    LinearLayout itemLayout;
    
    ViewHolder() {}
  }
}
