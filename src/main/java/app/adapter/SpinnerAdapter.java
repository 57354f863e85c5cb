/*
 * Shows SpinnerData entries as a dropdown list in which selected entries are drawn with orange
 * text and a green check icon. The list starts empty, so getCount is 0 until setItems supplies a
 * list and triggers a redraw. Rows are reused through SpinnerHolder, whose two views are looked up
 * by id once per inflated row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.SpinnerData;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * setItems replaces this with the caller's list rather than copying it, and getCount calls
     * size on it, so it must not be set to null.
     */
    private List<SpinnerData> items = new ArrayList<SpinnerData>();

    public SpinnerAdapter(Context context) {
        this.context = context;
        init(this.context);
    }


    /**
     * Fetches the inflater from the context's system service once so getView can reuse it.
     */
    private void init(Context context){
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItems(List<SpinnerData> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the item's trimmed toString text, not the SpinnerData object itself.
        return items.get(position).toString().trim();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.spinner_item_layout, null);
            holder = new SpinnerHolder();
            holder.labelView = (TextView)convertView.findViewById(R.id.spinner_item_label);
            holder.checkedImageView = (ImageView)convertView.findViewById(R.id.spinner_item_checked_image);

            convertView.setTag(holder);
        }else{
            holder = (SpinnerHolder)convertView.getTag();
        }

        SpinnerData data = items.get(position);
        holder.labelView.setText(data.getItemText());
        // Both branches set text colour and icon so a recycled row never keeps the previous row's
        // selected look.
        if(data.isSelectState()){
            holder.labelView.setTextColor(context.getResources().getColor(R.color.orange));
            holder.checkedImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_select_green));
        }else{
            holder.labelView.setTextColor(context.getResources().getColor(R.color.default_text));
            holder.checkedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.spinner_point_bg));
        }
        return convertView;
    }

    public class SpinnerHolder{
        public TextView labelView;
        public ImageView checkedImageView;
    }
}
