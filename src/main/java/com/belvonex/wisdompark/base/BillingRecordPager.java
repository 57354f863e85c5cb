/*
 * Builds a pull-to-refresh page of billing records fetched from a server path and shows them in a
 * list. Each constructor inflates the view, registers itself for header and footer events and
 * starts the first load. A header refresh asks for page 1 and replaces the rows, and a footer load
 * asks for the next page and appends. Replies arrive in BillingRecordsCallback or
 * TransactionRecordsCallback, which write back into the package-private records, pageNo and view
 * fields and call updateRecords.
 */
package com.belvonex.wisdompark.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.BillingRecordInfo;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util.MessageUtil;
import util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillingRecordPager
  implements AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener
{
  /**
   * Inflated with no parent, so the owner has to add it to a container for the page to appear.
   */
  public View rootView;

  @ViewInject(R.id.ll_baseRecordPager_noDataLayout)
  RelativeLayout noDataLayout;

  @ViewInject(R.id.pullToRefresh_baseRecordPager)
  AbPullToRefreshView pullToRefreshView;

  @ViewInject(R.id.lv_baseRecordPager)
  ListView listView;
  private RecordAdapter adapter;
  List<BillingRecordInfo> records;
  // 0: records queried without a card number, 1: records of a single card
  private int mode = 0;
  private String cardNumber;
  private String queryType;
  private String icTransRecord;
  /**
   * Page number of the last request, starting at 1. Footer loads raise it before sending, and the
   * callbacks lower it again when that request fails.
   */
  int pageNo = 1;
  List<BillingRecordInfo> pendingRecords;
  Context context;
  /**
   * Server path without the leading slash; the load methods prepend "/" before posting.
   */
  String apiPath;

  /**
   * Builds a page in mode 0 with no card number, so later header and footer events go through
   * loadRecords. icTransRecord must be non-null because equals is called on it. Only "0" starts
   * through the refresh header; any other value starts with a direct page-1 load.
   */
  public BillingRecordPager(Context context, String apiPath, String queryType, String icTransRecord)
  {
    this.context = context;
    this.apiPath = apiPath;
    this.queryType = queryType;
    this.icTransRecord = icTransRecord;
    this.pendingRecords = new ArrayList<>();
    this.mode = 0;

    initView();
    setupRefreshListeners();

    if (icTransRecord.equals("0"))
      this.pullToRefreshView.headerRefreshing();
    else
      loadRecords(this.pageNo, true);
  }

  /**
   * Builds a page in mode 1 for one card. The request path on later refreshes depends on whether
   * cardNumber is null, while row colouring follows mode, so a null cardNumber here gives mode 1
   * colours with loadRecords requests.
   */
  public BillingRecordPager(Context context, String apiPath, String cardNumber, String queryType, String icTransRecord)
  {
    this.context = context;
    this.cardNumber = cardNumber;
    this.queryType = queryType;
    this.icTransRecord = icTransRecord;
    this.apiPath = apiPath;
    this.pendingRecords = new ArrayList<>();
    this.mode = 1;

    initView();
    setupRefreshListeners();

    if (icTransRecord.equals("0"))
      this.pullToRefreshView.headerRefreshing();
    else
      loadRecordsByCard(this.pageNo, true);
  }

  /**
   * With refresh the rows are replaced; otherwise the new page is appended after the existing
   * rows. Either way a new adapter is built over the whole list.
   */
  void updateRecords(List<BillingRecordInfo> resultList, boolean refresh)
  {
    if (refresh) {
      this.records.clear();
      this.records.addAll(resultList);
    } else {
      this.records.addAll(resultList);
    }
    setupListView();
  }

  /**
   * Sends the same body as loadRecords plus cardNumber, with the account phone number as userId
   * and AppConstants.listPageSize as count. The reply goes to TransactionRecordsCallback along
   * with the refresh flag.
   */
  private void loadRecordsByCard(int pageNo, final boolean refresh) {
    RequestParams reqParams = new RequestParams();
    reqParams.addBodyParameter("userId", ParkApplication.getInstance().getAccountUser().phoneNumber);
    reqParams.addBodyParameter("page", String.valueOf(pageNo));
    reqParams.addBodyParameter("count", String.valueOf(AppConstants.listPageSize));
    reqParams.addBodyParameter("icTransRecord", this.icTransRecord);
    reqParams.addBodyParameter("cardNumber", this.cardNumber);
    reqParams.addBodyParameter("queryType", this.queryType);

    ApiClient apiClient = ApiClient.getInstance(this.context);
    apiClient.postRequestOptionalLogin(true, "/" + this.apiPath, reqParams, new TransactionRecordsCallback(this, refresh));
  }

  private void setupRefreshListeners()
  {
    this.pullToRefreshView.setOnHeaderRefreshListener(this);
    this.pullToRefreshView.setOnFooterLoadListener(this);
  }

  public void initView() {
    this.rootView = LayoutInflater.from(this.context).inflate(R.layout.base_billing_record_pager, null);

    ViewUtils.inject(this, this.rootView);

    this.records = new ArrayList<>();
  }

  public void loadRecords(int pageNo, final boolean refresh) {
    RequestParams reqParams = new RequestParams();
    reqParams.addBodyParameter("userId", ParkApplication.getInstance().getAccountUser().phoneNumber);
    reqParams.addBodyParameter("page", String.valueOf(pageNo));
    reqParams.addBodyParameter("count", String.valueOf(AppConstants.listPageSize));
    reqParams.addBodyParameter("icTransRecord", this.icTransRecord);
    reqParams.addBodyParameter("queryType", this.queryType);
    ApiClient apiClient = ApiClient.getInstance(this.context);
    apiClient.postRequestOptionalLogin(true, "/" + this.apiPath, reqParams, new BillingRecordsCallback(this, refresh));
  }

  /**
   * Runs after every update with a fresh adapter over records, then resizes the list view through
   * MessageUtil and turns off its focus.
   */
  public void setupListView() {
    this.adapter = new RecordAdapter();
    this.listView.setAdapter(this.adapter);

    MessageUtil.adjustListViewHeight(this.listView);
    this.listView.setFocusable(false);
    this.listView.setFocusableInTouchMode(false);
  }

  /**
   * Raises pageNo before the request, so with pageNo 3 the request asks for page 4. If that
   * request fails, the callback brings pageNo back to 3.
   */
  public void onFooterLoad(AbPullToRefreshView view) {
    this.pageNo += 1;
    if (this.cardNumber == null) {
      loadRecords(this.pageNo, false);
    }
    else {
      MessageUtil.log("info/onFooterLoad", "/start=" + this.pageNo);
      loadRecordsByCard(this.pageNo, false);
    }
  }

  public void onHeaderRefresh(AbPullToRefreshView view) {
    this.pageNo = 1;
    if (this.cardNumber == null) {
      loadRecords(this.pageNo, true);
    }
    else
      loadRecordsByCard(this.pageNo, true);
  }

  private class RecordAdapter extends BaseAdapter
  {
    public int getCount()
    {
      return BillingRecordPager.this.records.size();
    }

    public Object getItem(int position) {
      return BillingRecordPager.this.records.get(position);
    }

    public long getItemId(int position) {
      return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      // Rows are recycled. A new row inflates the item layout and stores its views in a ViewHolder
      // tag, and a reused row reads them back from the tag.
      BillingRecordPager.ViewHolder holder = null;
      if (convertView == null) {
        convertView = View.inflate(BillingRecordPager.this.context, R.layout.lv_base_billing_record_item, null);
        holder = new BillingRecordPager.ViewHolder();

        holder.typeView = ((TextView)convertView.findViewById(R.id.item_baseRecord_tv_type));
        holder.nodeView = ((TextView)convertView.findViewById(R.id.item_baseRecord_tv_node));
        holder.moneyView = ((TextView)convertView.findViewById(R.id.item_baseRecord_tv_money));
        holder.timeView = ((TextView)convertView.findViewById(R.id.item_baseRecord_tv_time));
        convertView.setTag(holder);
      } else {
        holder = (BillingRecordPager.ViewHolder)convertView.getTag();
      }
      BillingRecordInfo record = BillingRecordPager.this.records.get(position);
      holder.typeView.setText( record.getTradeContext());
      // tradeMoney must be a numeric string, since Double.parseDouble throws on anything else.
      String money = StringUtils.formatMoney(Double.parseDouble(record.getTradeMoney()));

      String tradeType = record.getTradeType();

      // The two modes differ only for type "30103". In mode 0 it shows as red with "-", and in
      // mode 1 as green with "+". Any other type shows the bare amount in the default colour.
      holder.moneyView.setTextColor(BillingRecordPager.this.context.getResources().getColor(R.color.default_text));
      holder.moneyView.setText(money);
      if (BillingRecordPager.this.mode == 0) {
        if ((tradeType.equals("10001")) || (tradeType.equals("10009")) || (tradeType.equals("30101"))) {
          holder.moneyView.setTextColor(BillingRecordPager.this.context.getResources().getColor(R.color.default_text_green));
          holder.moneyView.setText("+" + money);
        } else if ((tradeType.equals("30103")) || (tradeType.equals("10002")) || (tradeType.equals("10007")) || (tradeType.equals("10012")) || (tradeType.equals("50302"))) {
          holder.moneyView.setTextColor(BillingRecordPager.this.context.getResources().getColor(R.color.red2));
          holder.moneyView.setText("-" + money);
        }
      }
      else if (BillingRecordPager.this.mode == 1) {
        if ((tradeType.equals("10001")) || (tradeType.equals("30103")) || (tradeType.equals("10009")) || (tradeType.equals("30101"))) {
          holder.moneyView.setTextColor(BillingRecordPager.this.context.getResources().getColor(R.color.default_text_green));
          holder.moneyView.setText("+" + money);
        } else if ((tradeType.equals("10002")) || (tradeType.equals("10007")) || (tradeType.equals("10012")) || (tradeType.equals("50302"))) {
          holder.moneyView.setTextColor(BillingRecordPager.this.context.getResources().getColor(R.color.red2));
          holder.moneyView.setText("-" + money);
        }

      }

      // tradeDate is read as a fourteen-digit year-month-day-hour-minute-second string and shown
      // with dashes, a space and colons. If parsing fails, the stack trace is printed and the time
      // text is set to null.
      String time = record.getTradeDate();
      SimpleDateFormat tradeDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

      String timeText = null;
      try {
        Date date = tradeDateFormat.parse(time);

        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        timeText = timeFormat.format(date);
      } catch (ParseException e) {
        e.printStackTrace();
      }

      holder.timeView.setText(timeText);

      return convertView;
    }
  }

  /**
   * Holds the four text views of one row, so a recycled row skips the findViewById calls.
   */
  static class ViewHolder
  {
    TextView typeView;
    TextView nodeView;
    TextView moneyView;
    TextView timeView;
  }
}
