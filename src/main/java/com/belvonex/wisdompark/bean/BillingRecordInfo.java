/*
 * Holds one trade record as five public String fields, with matching accessors and a toString.
 */
package com.belvonex.wisdompark.bean;

public class BillingRecordInfo {

    public String tradeType;
    /**
     * Text, not a number, so a value like "12.50" is kept exactly as given, sign and formatting
     * included, and no arithmetic happens here.
     */
    public String tradeMoney;
    /**
     * Stored as given; the class neither parses records by this value nor orders them by it.
     */
    public String tradeDate;
    public String tradeContext;
    public String tradeStatus;

    public String getTradeContext() {
        return tradeContext;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getTradeMoney() {
        return tradeMoney;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeContext(String tradeContext) {
        this.tradeContext = tradeContext;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    @Override
    public String toString() {
        // Unset fields print as 'null' inside the quotes.
        return "BillingRecordInfo{" +
                "tradeType='" + tradeType + '\'' +
                ", tradeMoney='" + tradeMoney + '\'' +
                ", tradeDate='" + tradeDate + '\'' +
                ", tradeContext='" + tradeContext + '\'' +
                ", tradeStatus='" + tradeStatus + '\'' +
                '}';
    }
}
