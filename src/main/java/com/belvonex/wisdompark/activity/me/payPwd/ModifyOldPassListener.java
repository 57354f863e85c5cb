/*
 * Copies each completed old pay password into oldPassword, where ok checks it and sends it. The
 * type argument is ignored.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import com.belvonex.wisdompark.view.PassInputEditext;

class ModifyOldPassListener
        implements PassInputEditext.OnEditTextListener
{

    public void inputComplete(int type, String pass)
    {
        activity.oldPassword = pass;
    }

    final ModifyPayPasswordActivity activity;

    ModifyOldPassListener(ModifyPayPasswordActivity activity) {
        this.activity = activity;
    }
}
