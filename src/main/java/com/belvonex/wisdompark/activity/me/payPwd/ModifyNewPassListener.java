/*
 * Copies each completed new pay password into newPassword, where ok checks its presence and its
 * 6-character length. The type argument is ignored.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import com.belvonex.wisdompark.view.PassInputEditext;

class ModifyNewPassListener
        implements PassInputEditext.OnEditTextListener
{

    public void inputComplete(int type, String pass)
    {
        activity.newPassword = pass;
    }

    final ModifyPayPasswordActivity activity;

    ModifyNewPassListener(ModifyPayPasswordActivity activity) {
        this.activity = activity;
    }
}
