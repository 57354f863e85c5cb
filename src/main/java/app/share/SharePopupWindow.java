package app.share;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.belvonex.wisdompark.R;

/**
 * Popup with an outside area that only dismisses and three share targets that share and then
 * dismiss. The constructor sets shareManager for the given context.
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener{
    private ShareManager shareManager;

    public SharePopupWindow(Context context) {
        super(context);
        shareManager = new ShareManager(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_share_outSide:
                SharePopupWindow.this.dismiss();
                break;
            case R.id.view_share_wechart:
                shareManager.shareToWeChat();
                SharePopupWindow.this.dismiss();
                break;
            case R.id.view_share_pengyouquan:
                shareManager.shareToMoments();
                SharePopupWindow.this.dismiss();
                break;
            case R.id.view_share_qq:
                shareManager.shareToQQ();
                SharePopupWindow.this.dismiss();
                break;
        }
    }

}
