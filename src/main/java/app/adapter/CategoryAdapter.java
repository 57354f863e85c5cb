/*
 * Backs a single-choice category list with checkboxes, tracking each row's checked flag in
 * checkedStates keyed by position. The constructor fills every position with false. A name passed
 * in at creation marks its matching row as checked when that row is bound. setCheckedState clears
 * every flag and the initial name, sets one position, and redraws. getSelectedCategory scans the
 * map for a true flag and returns that category.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.GetCategory;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import util.StringUtils;

import app.util.MessageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类单选列表
 */
public class CategoryAdapter extends BaseAdapter {

    private Context context;
    private String selectedName;

    private List<GetCategory> categories;

    /**
     * Keys run from 0 to size minus 1. getView unboxes the value for its position, so every shown
     * position needs an entry.
     */
    public HashMap<Integer, Boolean> checkedStates = null;

    public GetCategory selectedCategory ;


    public CategoryAdapter(Context context, String selectedName, List<GetCategory> categories) {
        this.context = context;
        this.selectedName = selectedName;
        this.categories = categories;
        // This must run before any row is bound, or the unboxing in getView would meet a missing
        // key.
        initCheckStates();
    }

    private void initCheckStates() {
        checkedStates = new HashMap<Integer, Boolean>();
        for (int i = 0; i < categories.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    /**
     * 获得选中的分类，没有选中时返回null
     */
    public GetCategory getSelectedCategory() {

        // Returns the first true entry in the map's iteration order and also stores it in
        // selectedCategory. When no flag is true, the field keeps its old value and null is
        // returned.
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            int index = entry.getKey();
            Boolean state = entry.getValue();
            if (state) {
                selectedCategory = categories.get(index);
                return selectedCategory;
            }
        }
        return null;
    }

    public void setCheckedState(int position, Boolean isChecked) {
        //重置
        selectedName = null;
        for (int i = 0; i < categories.size(); i++) {
            checkedStates.put(i, false);
        }
        //设置指定的状态
        checkedStates.put(position, isChecked);

        MessageUtil.log("info/setStatemap:" , position + ":state=" + isChecked);

        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CategoryHolder holder;
        if(null == convertView){
            convertView = LayoutInflater.from(context).inflate(R.layout.category_item, null);
            holder = new CategoryHolder();
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        }else{
            holder = (CategoryHolder) convertView.getTag();
        }

        GetCategory category = categories.get(position);
        holder.checkBox.setTag(category);
        holder.categoryText.setText(category.getCategory());
        //判断当前项是不是用户选中的分类
        if (!StringUtils.isEmpty(selectedName) && category.getCategory().equals(selectedName)) {
            checkedStates.put(position, true);
        }
        // The checkbox is set on every bind so a recycled row never shows the previous row's
        // state.
        holder.checkBox.setChecked(checkedStates.get(position));

        return convertView;
    }


    public final class CategoryHolder{
        @ViewInject(R.id.item_tv_category)
        public TextView categoryText;

        @ViewInject(R.id.item_check_category)
        public CheckBox checkBox;
    }
}
