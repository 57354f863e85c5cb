/*
 * Turns share outcomes into short toasts shown with the owning dialog's context, with one message
 * each for cancel, success and failure.
 */
package app.share;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener {
    private final ShareDialog owner;

    ShareResultListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Toast.makeText(owner.context, "取消分享", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> result) {
        Toast.makeText(owner.context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Toast.makeText(owner.context, "分享失败", Toast.LENGTH_SHORT).show();
        // Only the failure path also prints the throwable's stack trace. The platform and action
        // arguments go unused in all three callbacks.
        throwable.printStackTrace();
    }
}
