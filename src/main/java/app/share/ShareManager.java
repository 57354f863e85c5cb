/*
 * Wraps the share library for three fixed targets, looked up by Wechat.NAME, WechatMoments.NAME
 * and QQ.NAME. Each share method fetches its platform, attaches the stored action listener if one
 * is set, fills the shared params with the same webpage title, text and image, and sends them.
 * setActionListener must be called before a share for that share's result to reach the listener.
 */
package app.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import util.LogUtil;

/**
 * 分享管理类
 */
public class ShareManager {

    private Context context;
    /**
     * One params object is reused by every share call, so a field set by one call, such as url or
     * titleUrl, stays set for later calls that do not overwrite it.
     */
    private Platform.ShareParams shareParams;
    private PlatformActionListener actionListener;

    public ShareManager(Context context) {
        this.context = context;
        // Each new manager initializes the SDK again with its own context before any share.
        initSdk();
    }

    private void initSdk() {
        ShareSDK.initSDK(context);
        shareParams = new Platform.ShareParams();
    }

    public void shareToWeChat() {
        Platform wechat = ShareSDK.getPlatform(context, Wechat.NAME);
        // With no stored listener, this call sets none on the platform. The listener is attached
        // per call, so setActionListener affects only shares made after it.
        if (actionListener != null) {
            wechat.setPlatformActionListener(actionListener);
        }
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle("输入手机号就可以为我的园趣卡充值！从此与排队say goodbye~");
        shareParams.setText("园趣宝App");
        shareParams.setImageUrl("http://img.bbs.csdn.net/upload/201511/20/1448012234_783101.jpg");
        shareParams.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.belvonex.wisdompark");
        LogUtil.log("info/shareParams:","shareToWeiXinFriend");
        wechat.share(shareParams);
    }
    public void setActionListener(PlatformActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void shareToMoments() {
        Platform moments = ShareSDK.getPlatform(context, WechatMoments.NAME);
        if (actionListener != null) {
            moments.setPlatformActionListener(actionListener);
        }
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle("输入手机号就可以为我的园趣卡充值！从此与排队say goodbye~");
        shareParams.setText("园趣宝App");
        shareParams.setImageUrl("http://img.bbs.csdn.net/upload/201511/20/1448012234_783101.jpg");
        shareParams.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.belvonex.wisdompark");
        LogUtil.log("info/shareParams:","shareToWeiXinFriendCircle");
        moments.share(shareParams);
    }

    public void shareToQQ() {
        Platform qq = ShareSDK.getPlatform(context, QQ.NAME);
        if (actionListener != null) {
            qq.setPlatformActionListener(actionListener);
        }
        // Unlike the other two targets, the link goes in titleUrl rather than url.
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle("输入手机号就可以为我的园趣卡充值！从此与排队say goodbye~");
        shareParams.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.belvonex.wisdompark"); // 标题的超链接
        shareParams.setText("园趣宝App");
        shareParams.setImageUrl("http://img.bbs.csdn.net/upload/201511/20/1448012234_783101.jpg");
        LogUtil.log("info/shareParams:","shareToQQFriend");
        qq.share(shareParams);
    }

}
