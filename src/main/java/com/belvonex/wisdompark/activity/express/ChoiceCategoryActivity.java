/*
 * Lets the user pick an express category from a server list and returns the choice to the caller.
 * Each onResume shows a progress dialog and posts /gainAllCategories with CategoryListCallback.
 * setupAdapter binds the categories list to a CategoryAdapter that is given the category passed in
 * under "category". The back key ends the screen: with a selection it sets result 1022 carrying
 * the category name and id, with no selection it finishes without a result, and with an empty list
 * it stays put.
 */
package com.belvonex.wisdompark.activity.express;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BaseActivity;
import com.belvonex.wisdompark.bean.GetCategory;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.AppConstants;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CategoryAdapter;
import app.util.MessageUtil;
import app.util.PreferenceUtils;
import app.util.ProgressDialogHelper;

public class ChoiceCategoryActivity extends BaseActivity {
    @ViewInject(value=R.id.select_lv_category)
    private ListView categoryListView;
    CategoryAdapter categoryAdapter;
    /**
     * The category name from the launching intent, handed to the adapter; it is null when the
     * extra is absent.
     */
    private String initialCategory;
    /**
     * Starts empty, and the back-key check treats an empty list as having no categories.
     */
    List<GetCategory> categories;
    private ApiClient apiClient;
    GetCategory selectedCategory;

    private void initViews() {

        LinearLayout header = (LinearLayout) this.findViewById(R.id.header2_mainLayout);
        this.bindTopBarWithTitles(header, "选择分类", "编辑分类", EditCategoryActivity.class);

        // Set after bindTopBarWithTitles: clicks on the title bar go to CategoryConfirmListener,
        // and clicks on the subtitle go to AddCategoryClickListener.
        topBar.setOnClickListener(new CategoryConfirmListener(this));

        subtitleView.setOnClickListener(new AddCategoryClickListener(this));
    }

    private void loadCategories() {
        ProgressDialogHelper.showDialogWithMessage("", this);
        RequestParams params = new RequestParams();
        this.apiClient.postRequest("/gainAllCategories", params,
                new CategoryListCallback(this));
    }

    /**
     * Makes a new adapter on every call, replacing the previous adapter and its selection.
     */
    final void setupAdapter() {
        this.categoryAdapter = new CategoryAdapter(this, this.initialCategory,
                this.categories);
        this.categoryListView.setAdapter(this.categoryAdapter);
        this.categoryListView.setFocusable(false);
        this.categoryListView.setFocusableInTouchMode(false);
        this.categoryListView
                .setOnItemClickListener(new ChoiceCategoryItemClickListener(this));
        // On an empty list, get(0) throws IndexOutOfBoundsException. The catch only prints it, so
        // the stored defaultCategory stays unchanged.
        try {
            PreferenceUtils.putObject(this, AppConstants.configName,
                    "defaultCategory", this.categories.get(0));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_choice_category);
        ViewUtils.inject(this);
        this.apiClient = ApiClient.getInstance(this);
        this.categories = new ArrayList<GetCategory>();
        this.initViews();
        // Read in onCreate, before onResume starts the load, so it is set by the time the list is
        // requested.
        this.initialCategory = this.getIntent().getStringExtra("category");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // With an empty list the message shows, and the key is still consumed, so the screen
            // stays open.
            if(this.categories.size() != 0) {
                // A selection returns result code 1022 with the extras category and categoryId.
                // With no selection the screen closes and the caller gets no data.
                if(this.categoryAdapter.getSelectedCategory() != null) {
                    this.selectedCategory = this.categoryAdapter.getSelectedCategory();
                    Intent intent = new Intent();
                    intent.putExtra("category",
                            this.selectedCategory.getCategory());
                    intent.putExtra("categoryId",
                            this.selectedCategory.getCategoryId());
                    this.setResult(1022, intent);
                    this.finish();
                }
                else {
                    this.finish();
                }
            }
            else {
                MessageUtil.showMessage(this, "请设置分类");
            }
            // Returning true skips the default back handling, which would finish without setting a
            // result.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from other screens, so the list stays
        // current.
        this.loadCategories();
    }
}
