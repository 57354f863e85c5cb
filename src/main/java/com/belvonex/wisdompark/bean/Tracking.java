/*
 * Holds a parcel's carrier name, tracking number and a list of ExpressTrend entries.
 */
package com.belvonex.wisdompark.bean;

import java.util.ArrayList;
import java.util.List;

public class Tracking {
    /**
     * The list is created here and setData never replaces it, so a reference taken from getData
     * stays live and sees later setData changes.
     */
    public List<ExpressTrend> data = new ArrayList<>();
    public String expressName;  //快递名称
    public String expressNo;    //快递单号

    public List<ExpressTrend> getData() {
        return data;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    /**
     * Clears the list, then copies the given entries into it, so later edits to the caller's list
     * do not reach this one; passing null throws NullPointerException from addAll after the clear.
     */
    public void setData(List<ExpressTrend> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }
}
