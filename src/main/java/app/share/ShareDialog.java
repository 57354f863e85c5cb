/*
 * Bottom-anchored share dialog with three tappable targets. Setup happens in onCreate rather than
 * the constructor: it creates a ShareManager, attaches a ShareResultListener that toasts results
 * through this dialog's context, then inflates the layout and sizes the window. Tapping a target
 * starts that share through the manager and dismisses the dialog straight away, so results arrive
 * afterwards as toasts.
 */
package app.share;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belvonex.wisdompark.R;

/**
 * 分享
 */
public class ShareDialog extends AlertDialog implements View.OnClickListener{
    /**
     * Package-visible so ShareResultListener can show toasts with it.
     */
    Context context;
    private ShareManager shareManager;

    private  int screenWidth;
    private int screenHeight;
    private LinearLayout wechatLayout,momentsLayout,qqLayout;
    public ShareDialog(Context context, int themeResId){
        super(context,themeResId);
        this.context = context;
    }

    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.view_popup_share,null);
        setContentView(view);

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Set after setContentView, these attributes stretch the dialog to the full screen width
        // in pixels and offset it by -100 on y, relative to the bottom gravity set below.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = screenWidth;
        params.y = -100;
        getWindow().setAttributes(params);

        setCanceledOnTouchOutside(true);//外部点击取消
        getWindow().setGravity(Gravity.BOTTOM);

        wechatLayout = (LinearLayout) view.findViewById(R.id.view_share_wechart);
        momentsLayout = (LinearLayout) view.findViewById(R.id.view_share_pengyouquan);
        qqLayout = (LinearLayout)view.findViewById(R.id.view_share_qq);

        wechatLayout.setOnClickListener(this);
        momentsLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);

    }

    private void initShareListener() {
        shareManager.setActionListener(new ShareResultListener(this));
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three targets fall through without sharing or dismissing.
        switch (v.getId()) {
            case R.id.view_share_wechart:
                shareManager.shareToWeChat();
                dismiss();
                break;
            case R.id.view_share_pengyouquan:
                shareManager.shareToMoments();
                dismiss();
                break;
            case R.id.view_share_qq:
                shareManager.shareToQQ();
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager must exist before initShareListener attaches to it and before any click
        // reaches onClick.
        shareManager = new ShareManager(context);
        initShareListener();
        initView();
    }


}
