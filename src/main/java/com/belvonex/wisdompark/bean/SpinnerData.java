/*
 * Pairs an item's display text with a selected flag; the flag defaults to false, and nothing here
 * limits how many items are selected at the same time.
 */
package com.belvonex.wisdompark.bean;

public class SpinnerData {
    private String itemText;
    private boolean selectState;

    public String getItemText() {
        return itemText;
    }

    public boolean isSelectState() {
        return selectState;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }

    @Override
    public String toString() {
        return "SpinnerData{" +
                "itemText='" + itemText + '\'' +
                ", selectState=" + selectState +
                '}';
    }
}
