/*
 * Handles one page of InformActivity's message list. It parses the reply's "data" array into
 * Message objects and hands non-empty pages to showMessages. It then finishes whichever
 * pull-to-refresh indicator matches the request. The refresh flag picks the header path (reload)
 * or the footer path (next page). A failed next-page load decrements the activity's pageIndex by
 * one.
 */
package com.belvonex.wisdompark.activity.me;

import com.ab.lym.util.GsonUtil;
import com.belvonex.wisdompark.bean.Message;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import app.util.MessageUtil;
import app.util.ProgressDialogHelper;
import util.LogUtil;

class InformListCallback extends RequestCallBack<String> {
    final InformActivity activity;
    /**
     * Page number of this request; it is used only in the log line.
     */
    final int page;
    /**
     * True for a header pull-to-refresh, false for a footer load-more. It decides which indicator
     * finishes and which empty-data notice appears.
     */
    final boolean refresh;

    InformListCallback(InformActivity activity, int page, boolean refresh) {
        super();
        this.activity = activity;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ProgressDialogHelper.dismissDialog();
        MessageUtil.showNotice(activity, "" + msg);
        if (refresh) {
            activity.pullToRefreshView.onHeaderRefreshFinish();
        } else {
            // Only the load-more path steps pageIndex back; a failed refresh leaves the counter as
            // it is.
            activity.pageIndex--;
            activity.pullToRefreshView.onFooterLoadFinish();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ProgressDialogHelper.dismissDialog();
        LogUtil.info("info/pushMsg ", " page=" + page + " ;responseInfo=" + responseInfo.result);
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // MessageListTypeToken supplies the List of Message type that Gson needs to build
            // typed elements from the array.
            Type type = new MessageListTypeToken(this).getType();
            List<Message> list = GsonUtil.getInstance().fromJson(json.getString("data"), type);
            LogUtil.info(InformActivity.class, " ;list=" + list);
            if (refresh) {
                // An empty or missing page never reaches showMessages; only a notice is shown.
                if (list != null && list.size() != 0) {
                    activity.showMessages(list, refresh);
                } else {
                    MessageUtil.showNotice(activity, "暂无消息数据");
                }
            } else {
                if (list != null && list.size() > 0) {
                    activity.showMessages(list, refresh);
                } else {
                    MessageUtil.showNotice(activity, "暂无更多数据");
                }
            }

            // If parsing throws, the catch is reached before this point and finishes the indicator
            // as a failure does.
            if (refresh) {
                activity.pullToRefreshView.onHeaderRefreshFinish();
            } else {
                activity.pullToRefreshView.onFooterLoadFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse errors reuse onFailure with a null HttpException. The dialog is dismissed
            // again, the notice shows the parse-error text, and on load-more pageIndex is
            // decremented as for a network failure.
            onFailure(null, "数据错误!");
        }
    }
}
