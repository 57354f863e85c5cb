/*
 * Shows the user's categories from the server in a list and lets the user add new ones or delete
 * existing ones. onCreate creates the ApiClient and an empty categories list, then loadCategories
 * posts "/gainAllCategories" and passes this activity to EditCategoryCallback. The list, the
 * adapter and hasCategory all read the shared categories field directly. The listener and callback
 * classes are each given this activity, so they can reach its package-visible fields and methods,
 * such as setupListView, addCategory, showDeleteConfirm and deleteCategory. Adding uses a dialog,
 * and deleting uses a confirmation popup.
 */
package com.belvonex.wisdompark.activity.express;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.GetCategory;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CustomDailogPopupWindow;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;

public class EditCategoryActivity extends BaseActivity {

    /**
     * Filled by ViewUtils.inject(this) in onCreate, and null before that call.
     */
    @ViewInject(R.id.select_lv_edit)
    private ListView selectListView;

    private Gson gson;
    private ApiClient httpHelper;
    /**
     * Created empty in onCreate, before any request is sent. CategoryAdapter reads this list on
     * every call rather than keeping its own copy.
     */
    List<GetCategory> categories;
    /**
     * addCategory sends whatever this field holds when it is called, so it must be set first.
     */
    String categoryName;
    String pendingText;
    /**
     * These three dialog views are replaced each time showAddCategoryDialog runs, so they always
     * point at the most recently built dialog.
     */
    EditText categoryNameInput;
    private TextView confirmView;
    private TextView cancelView;
    GetCategory selectedCategory;

    private void initTitleBar() {
        LinearLayout ll_head = (LinearLayout) findViewById(R.id.ll_view_title);
        bindTopBarWithTitles(ll_head, "编辑分类", "保存", null);

        // The listener is attached after bindTopBarWithTitles has built the bar.
        subtitleView.setOnClickListener(new CategoryDoneClickListener(this));
    }

    @OnClick(R.id.edit_bt_addCategory)
    public void add(View v) {
        showAddCategoryDialog();
    }

    /**
     * Its row count and rows come straight from the activity's categories list.
     */
    public class CategoryAdapter extends BaseAdapter {
        final EditCategoryActivity activity = EditCategoryActivity.this;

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
            // The position doubles as the id, so ids are not stable when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses the view-holder pattern: a new row is inflated and injected only when there is
            // no recycled view; otherwise the holder is taken from the row's tag.
            CategoryViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(EditCategoryActivity.this).inflate(
                        R.layout.category_edt_item, null);
                viewHolder = new CategoryViewHolder();

                ViewUtils.inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CategoryViewHolder) convertView.getTag();
            }

            GetCategory category = categories.get(position);
            viewHolder.titleView.setText(category.getCategory());
            // A new listener is set on every bind, so a recycled row carries the position it now
            // shows and not the one it was created for.
            viewHolder.deleteView.setOnClickListener(new CategoryItemClickListener(this, position));
            return convertView;
        }

        private class CategoryViewHolder {

            @ViewInject(R.id.item_tv_categoryEdt)
            private TextView titleView;
            @ViewInject(R.id.item_tv_delectCategoryEdt)
            private TextView deleteView;
        }
    }

    final void loadCategories() {
        // The progress dialog is shown before the request goes out. The request itself carries no
        // parameters.
        ProgressDialogHelper.showDialogWithMessage(".", this);
        RequestParams params = new RequestParams();
        httpHelper.postRequest("/gainAllCategories", params, new EditCategoryCallback(this));
    }

    final void setupListView() {
        // A new adapter is built on every call, so calling this again after the list changes
        // rebuilds the rows.
        CategoryAdapter adapter = new CategoryAdapter();
        selectListView.setAdapter(adapter);
        // Called after setAdapter, so it works on the list with its rows in place.
        MessageUtil.fitListViewHeight(selectListView);
        // Turning focus off keeps the list from taking focus.
        selectListView.setFocusable(false);
        selectListView.setFocusableInTouchMode(false);
    }

    final void addCategory() {
        RequestParams params = new RequestParams();
        // The userId sent is the logged-in account's phone number.
        params.addBodyParameter("userId", ParkApplication.getInstance().getAccountUser().getPhoneNumber());
        params.addBodyParameter("category", categoryName);
        ProgressDialogHelper.showDialogWithMessage("", EditCategoryActivity.this);
        httpHelper.postRequestOptionalLogin(true, "/addCategory", params, new AddCategoryCallback(this));
    }

    public void showAddCategoryDialog() {
        View dialogLayout = View.inflate(this, R.layout.activity_add_category, null);
        final Dialog dialog = new Dialog(this,
                R.style.Drive_license);
        dialog.setContentView(dialogLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        categoryNameInput = (EditText) dialogLayout.findViewById(R.id.et_categoryName);
        confirmView = (TextView) dialogLayout.findViewById(R.id.tv_ok);
        cancelView = (TextView) dialogLayout.findViewById(R.id.tv_cancel);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The x offset is half the display width. For example, on a 1080-pixel-wide display lp.x
        // is 540. The window itself spans the full width.
        lp.x = getWindowManager().getDefaultDisplay().getWidth() / 2;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);

        // Touching outside the dialog does not close it. The listeners set below receive the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();

        confirmView.setOnClickListener(new SaveCategoryClickListener(this, dialog));
        cancelView.setOnClickListener(new DismissDialogClickListener(this, dialog));
    }

    /**
     * Does a linear, case-sensitive exact match on category names and stops at the first hit. For
     * example, with ["默认", "工作"], hasCategory("工作") returns true at i = 1. The argument must not
     * be null, because equals is called on it.
     */
    boolean hasCategory(String category) {
        boolean bRet = false;
        // For an empty list, the loop is skipped and the method returns false.
        if (categories.size() != 0) {
            for (int i = 0; i < categories.size(); i++) {
                if (category.equals(categories.get(i).getCategory())) {
                    bRet = true;
                    break;
                }
            }
        }
        return bRet;
    }

    /**
     * The confirm button hands the chosen category to CategoryActionClickListener. Both buttons receive the
     * popup so they can close it. It is shown centred over the list.
     */
    void showDeleteConfirm(final GetCategory category) {
        // The popup wraps this inflated view. The title and buttons are looked up inside that
        // view.
        View popupView = LayoutInflater.from(this).inflate(R.layout.view_pop_check, null);
        final CustomDailogPopupWindow popup = new CustomDailogPopupWindow(this, popupView);
        TextView tvTitle = (TextView) popupView.findViewById(R.id.popupCheck_tv_title);
        tvTitle.setText("是否删除该分类");
        Button confirmBtn = (Button) popupView.findViewById(R.id.popupCheck_tv_ok);
        Button cancelBtn = (Button) popupView.findViewById(R.id.popupCheck_tv_cancel);
        //确定按钮监听
        confirmBtn.setOnClickListener(new CategoryActionClickListener(this, category, popup));
        //取消按钮监听
        cancelBtn.setOnClickListener(new DialogCancelClickListener(this, popup));
        popup.showAtLocation(selectListView, Gravity.CENTER, 0, 0);
    }

    /**
     * A category named exactly "默认" is refused locally with a toast, and no request is made. Any
     * other category is deleted by its categoryId, and DeleteCategoryCallback handles the reply.
     * getCategory() must not be null.
     */
    final void deleteCategory(GetCategory category) {
        if(category.getCategory().equals("默认")){
            MessageUtil.showToast(this,"不可删除默认分类");
        }else{
            ProgressDialogHelper.showDialogWithMessage("", this);
            RequestParams params = new RequestParams();
            params.addBodyParameter("categoryId", category.getCategoryId());
            httpHelper.postRequest("/deleteCategory", params, new DeleteCategoryCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_category);
        // Injection must come before initTitleBar and loadCategories, because both use injected
        // views or bindings.
        ViewUtils.inject(this);

        httpHelper = ApiClient.getInstance(this);
        gson = new Gson();
        // The list exists before loadCategories sends its request, so the adapter and hasCategory
        // never see a null list.
        categories = new ArrayList<GetCategory>();
        selectedCategory = new GetCategory();

        initTitleBar();
        loadCategories();
    }

}
