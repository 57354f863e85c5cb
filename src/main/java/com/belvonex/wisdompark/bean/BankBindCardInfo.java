/*
 * Wraps a success flag and a list of BankCard entries.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BankBindCardInfo implements Serializable {
    private boolean success;
    private List<BankCard> date = new ArrayList<>();

    public List<BankCard> getDate() {
        return date;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Copies the given cards into the existing list rather than keeping the argument; a null
     * argument throws NullPointerException from addAll.
     */
    public void setDate(List<BankCard> date) {
        this.date.clear();
        this.date.addAll(date);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
