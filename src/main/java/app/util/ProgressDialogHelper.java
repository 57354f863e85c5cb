package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.belvonex.wisdompark.view.CustomProgressDialog;

/**
 * ProgressDialog 对话框工具
 */
public class ProgressDialogHelper {

    /**
     * One dialog is shared app-wide and stays bound to the context it was created with until
     * dismissDialog clears it; once that activity is finishing, the next show builds a new one.
     */
    static public CustomProgressDialog progressDialog = null;

    static public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * context must be an Activity, since the cast throws otherwise; nothing is shown while that
     * activity is finishing.
     */
    static public void showDialog(Context context) {
        if (progressDialog == null || ((Activity) ((ContextWrapper) progressDialog.getContext()).getBaseContext()).isFinishing()) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }

        if (null != context  && null != progressDialog && !((Activity) context).isFinishing())
            progressDialog.show();
    }

    static public void showDialogWithMessage(String msg, Context context){
        if (progressDialog == null || ((Activity) ((ContextWrapper) progressDialog.getContext()).getBaseContext()).isFinishing()) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        progressDialog.setMessage(msg);
        if (null != context && null != progressDialog && !((Activity) context).isFinishing())
            progressDialog.show();
    }
}
