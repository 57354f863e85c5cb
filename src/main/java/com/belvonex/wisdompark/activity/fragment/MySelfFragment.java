/*
 * Builds the personal-centre tab. Each time the fragment resumes, it refreshes the user name and
 * avatar from ParkApplication's current user, asks "/notReadCount" for the unread message count
 * through NewsNumCallback, and switches between the logged-in and logged-out layouts. Taps on the
 * avatar, login, account, IC card, order, notice, suggestion and setting rows each start the
 * matching activity through @OnClick bindings, and the share row opens a ShareDialog. When there
 * is no current user, setUserInfo sends the user to LoginActivity.
 */
package com.belvonex.wisdompark.activity.fragment;

import com.belvonex.wisdompark.utils.app.AppConstants;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.account.AccountServiceActivity;
import com.belvonex.wisdompark.activity.iccard.ICCardServiceActivity;
import com.belvonex.wisdompark.activity.login.LoginActivity;
import com.belvonex.wisdompark.activity.me.InformActivity;
import com.belvonex.wisdompark.activity.me.UserInfoActivity;
import com.belvonex.wisdompark.activity.order.OrderInfoActivity;
import com.belvonex.wisdompark.activity.other.SettingActivity;
import com.belvonex.wisdompark.activity.other.SuggestActivity;
import com.belvonex.wisdompark.bean.AccountUser;
import com.belvonex.wisdompark.bean.Message;
import com.belvonex.wisdompark.utils.app.ApiClient;
import com.belvonex.wisdompark.utils.app.ParkApplication;
import com.belvonex.wisdompark.view.CircleImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import app.util.BitmapCache;
import app.util.FileUtils;
import app.share.ShareDialog;
import app.share.SharePopupWindow;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MySelfFragment extends Fragment {

    @ViewInject(R.id.frag_mySelf_tv_username)
    private TextView tv_username;

    private AccountUser user;
    private String userPhone;
    @ViewInject(R.id.frag_mySelf_userHead)
    private CircleImageView userHead;

    private String fileName;
    private String fileUrl;
    private ApiClient apiClient;

    @ViewInject(R.id.ll_login)
    private LinearLayout ll_login;
    @ViewInject(R.id.ll_noLogin)
    private LinearLayout ll_noLogin;
    private List<Message> unReadMessages;
    @ViewInject(R.id.mySelf_tv_newsNum)
    TextView tv_newsNum;

    private SharePopupWindow sharePopupWindow;

    private ShareDialog shareDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_self, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any view field or @OnClick method is used, because it fills the
        // @ViewInject fields and binds the click handlers.
        ViewUtils.inject(this, view);

        apiClient = ApiClient.getInstance(getActivity());
        unReadMessages = new ArrayList<>();
    }

    /**
     * The work is done here rather than in onViewCreated, so coming back from login, user info or
     * settings shows a fresh name, avatar, count and layout. setUserInfo may start LoginActivity
     * when no user is signed in, and the other two calls still run after it.
     */
    @Override
    public void onResume() {
        super.onResume();
        setUserInfo();
        innitUnReadNews();
        initViewIsLogin();
    }

    //根据登录状态显示不同布局
    private void initViewIsLogin() {
        // The login state is read fresh on every resume, and exactly one of the two layouts is
        // visible afterwards.
        if (ParkApplication.getInstance().isLoggedIn(getActivity())) {
            ll_noLogin.setVisibility(View.GONE);
            ll_login.setVisibility(View.VISIBLE);
        } else {
            ll_login.setVisibility(View.GONE);
            ll_noLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty parameter set is sent; NewsNumCallback receives this fragment.
     */
    private void innitUnReadNews() {
        RequestParams params = new RequestParams();

        apiClient.postRequest("/notReadCount", params, new NewsNumCallback(this));
    }

    @OnClick(R.id.frag_mySelf_userHead)
    public void userInfo(View view) {
        startActivity(new Intent(getActivity(), UserInfoActivity.class));
    }
    @OnClick(R.id.fm_ll_login)
    public void login(View view) {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }
    @OnClick(R.id.ll_me_account)
    public void account(View view) {
        startActivity(new Intent(getActivity(), AccountServiceActivity.class));
    }
    @OnClick(R.id.ll_me_iccard)
    public void packCard(View view) {
        startActivity(new Intent(getActivity(), ICCardServiceActivity.class));
    }

    @OnClick(R.id.mySelf_ll_parkOrder)
    public void accountOrder(View view) {
        startActivity(new Intent(getActivity(), OrderInfoActivity.class));
    }

    @OnClick(R.id.mySelf_ll_inform)
    public void inform(View view) {
        startActivity(new Intent(getActivity(), InformActivity.class));
    }

    @OnClick(R.id.mySelf_ll_suggest)
    public void suggest(View view) {
        startActivity(new Intent(getActivity(), SuggestActivity.class));
    }

    @OnClick(R.id.mySelf_ll_setting)
    public void setting(View view) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.mySelf_ll_share)
    public void share(View view) {
        // A new dialog is created on each tap and replaces the previous reference held in
        // shareDialog.
        shareDialog = new ShareDialog(getActivity(), R.style.MyDialogStyle);
        shareDialog.show();
    }

    /**
     * The avatar is fetched only when the user has a non-empty image URL, so a user without one
     * keeps whatever the CircleImageView already shows.
     */
    private void setUserInfo() {

        user = ParkApplication.getInstance().getAccountUser();
        if (user != null) {
            tv_username.setText(user.getName());
            userPhone = user.getPhoneNumber();
            fileName = FileUtils.getImagePath(userPhone);
            fileUrl = user.getUrlImage();
            if (!StringUtils.isEmpty(fileUrl)) {
                getUserHead();
            }
        } else {
            // Without a current user this tab cannot be filled, so it sends the user to log in;
            // this happens on every resume while no user is set.
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }

    }

    private void getUserHead() {
        // The stored image name is appended to the server's getpic path; for example, a stored
        // name "a.jpg" gives serverUrl + "/CNParkAppService/getpic?imagerName=a.jpg".
        // BitmapCache's utilities then load the image and display it in userHead.
        String headUrl = AppConstants.serverUrl + "/CNParkAppService/getpic?imagerName="
                + ParkApplication.getInstance().getAccountUser().getUrlImage();

        BitmapCache.getBitmapUtils(getActivity()).display(userHead, headUrl);

    }

}
