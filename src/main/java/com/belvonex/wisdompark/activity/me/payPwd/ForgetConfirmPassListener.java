/*
 * Stores each completed entry from the confirmation PassInputEditext in confirmPassword, where
 * submitChange compares it with newPassword. The type argument is ignored.
 */
package com.belvonex.wisdompark.activity.me.payPwd;

import com.belvonex.wisdompark.view.PassInputEditext;

class ForgetConfirmPassListener
        implements PassInputEditext.OnEditTextListener
{

    public void inputComplete(int type, String pass)
    {
        activity.confirmPassword = pass;
    }

    final ForgetPayPassWordActivity activity;

    ForgetConfirmPassListener(ForgetPayPassWordActivity activity) {
        this.activity = activity;
    }
}
