/*
 * Binds order rows for an order list and routes each row's cancel and pay buttons to an
 * OrderActionListener. getView fills in number, name, price and date, and the order status code
 * picks which layouts and status text appear. The order type picks between a remote product image
 * with an item count and a fixed icon with a duration in months. Every bind attaches a new
 * CancelClickListener and PayClickListener holding the adapter and position. At click time they
 * read the package-private listener field and call it with that position.
 */
package app.adapter;

import com.belvonex.wisdompark.utils.app.AppConstants;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.OrderInfo;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import util.DateFormatter;
import util.StringUtils;

import app.util.BitmapCache;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-private so the click listener classes can read it at click time. It may be null, in
     * which case clicks do nothing.
     */
    OrderActionListener listener;


    private List<OrderInfo> orders;

    /**
     * Receives the position of the row whose cancel or pay button was clicked.
     */
    public interface OrderActionListener {
        public abstract void onCancelClick(int position);

        public abstract void onPayClick(int position);
    }

    public OrderAdapter(Context context, OrderActionListener listener, List<OrderInfo> orders) {
        this.context = context;
        this.listener = listener;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderHolder holder;


        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_info, null);

            holder = new OrderHolder();
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderHolder) convertView.getTag();
        }
        OrderInfo info = orders.get(position);

        //订单号
        holder.orderNoView.setText(info.getOrderNo());

        //状态
        String status = "";
        // Status 0 shows payLayout and the statusView label. Statuses 1 and 2 show notPayLayout
        // with statusView hidden and a coloured statusTextView. Any other code changes no
        // visibility and sets statusView to an empty string.
        if (info.getOrderStatus() == 0) {
            status = "待支付";
            holder.notPayLayout.setVisibility(View.GONE);
            holder.payLayout.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.VISIBLE);

        } else if (info.getOrderStatus() == 1) {
            holder.notPayLayout.setVisibility(View.VISIBLE);
            holder.payLayout.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
             status = "已支付";
            holder.statusTextView.setText("已支付");
            holder.statusTextView.setTextColor(context.getResources().getColor(R.color.default_text_green));
        } else if (info.getOrderStatus() == 2) {
            holder.notPayLayout.setVisibility(View.VISIBLE);
            holder.payLayout.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
            status = "已撤单";
            holder.statusTextView.setText("已撤单");
            holder.statusTextView.setTextColor(context.getResources().getColor(R.color.default_text));
        }
        holder.statusView.setText(status);

        //订单名
        holder.nameView.setText(info.getOrderName());

        //价格
        holder.priceView.setText("￥" + StringUtils.formatAmount(info.getOrderMoney()));

        //时间
        holder.dateView.setText(DateFormatter.formatDate(info.getCreateDate(), "yyyy-MM-dd"));

        //物品数量
        if (info.getOrderType() == 1) {

            holder.numView.setText("x " + info.getOrderNum());

            String url = AppConstants.serverUrl + "/AppService/waterCarriage/imgShow?imgPath=" + info.getImgPath();

            // typeThree selects the loading and error placeholders. getBitmapUtilsByType builds a new
            // instance on every call, so one is created on each bind of this row.
            BitmapUtils utils = BitmapCache.getBitmapUtilsByType(context, AppConstants.typeThree);
            utils.display(holder.imageView, url);
        } else {
            // The drawable is cleared because a recycled row may still hold a type-1 image that
            // would cover the background icon.
            holder.imageView.setImageDrawable(null);
            holder.imageView.setBackgroundResource(R.mipmap.icon_me_order_network);
            holder.numView.setText("时长:" + info.getOrderNum() + "个月");
        }


        // New listeners are attached on each bind so a recycled row's buttons report the position
        // it now shows, not the one it showed before.
        holder.cancelButton.setOnClickListener(new CancelClickListener(this, position));
        holder.payButton.setOnClickListener(new PayClickListener(this, position));

        return convertView;
    }


    /**
     * The status-row field statusTextView is bound to the ll_item_order_status id. Fields are
     * filled by ViewUtils.inject.
     */
    private class OrderHolder {
        @ViewInject(R.id.item_order_no)
        TextView orderNoView;

        @ViewInject(R.id.item_order_status)
        TextView statusView;

        @ViewInject(R.id.item_order_name)
        TextView nameView;

        @ViewInject(R.id.item_iv_order_image)
        ImageView imageView;

        @ViewInject(R.id.item_order_price)
        TextView priceView;

        @ViewInject(R.id.item_order_date)
        TextView dateView;

        @ViewInject(R.id.item_order_num)
        TextView numView;

        @ViewInject(R.id.item_btn_cancel_order)
        Button cancelButton;

        @ViewInject(R.id.item_btn_pay_order)
        Button payButton;

        @ViewInject(R.id.ll_not_pay)
        LinearLayout notPayLayout;

        @ViewInject(R.id.ll_yes_pay)
        LinearLayout payLayout;

         @ViewInject(R.id.ll_item_order_status)
        TextView statusTextView;
    }

}
