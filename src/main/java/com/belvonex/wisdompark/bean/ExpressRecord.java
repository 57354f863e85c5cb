/*
 * Stores one record as ten public String fields, from recordDate and senderName to fare, priceFee
 * and status, with accessors and a toString. Nothing is derived or validated.
 */
package com.belvonex.wisdompark.bean;

public class ExpressRecord {

    /**
     * Kept as a string, so any date format passes through unchanged and this class cannot sort
     * records by it.
     */
    public String recordDate;
    public String senderName;
    public String receive;
    /**
     * expressNo, waybillNo and expressId are three separate fields; setting one leaves the others
     * untouched, so they can disagree.
     */
    public String expressNo;
    public String expressCompany;
    public String waybillNo;
    /**
     * fare and priceFee are independent text values; neither is computed from the other or checked
     * as a number.
     */
    public String fare;
    public String priceFee;
    /**
     * Free text with no fixed set of values enforced here, so any comparison against it must use
     * string equality.
     */
    public String status;
    public String expressId;

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressId() {
        return expressId;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getFare() {
        return fare;
    }

    public String getPriceFee() {
        return priceFee;
    }

    public String getReceive() {
        return receive;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getStatus() {
        return status;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setPriceFee(String priceFee) {
        this.priceFee = priceFee;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    @Override
    public String toString() {
        // Lists the ten fields in declaration order; null ones appear as 'null'.
        return "ExpressRecord{" +
                "recordDate='" + recordDate + '\'' +
                ", senderName='" + senderName + '\'' +
                ", receive='" + receive + '\'' +
                ", expressNo='" + expressNo + '\'' +
                ", expressCompany='" + expressCompany + '\'' +
                ", waybillNo='" + waybillNo + '\'' +
                ", fare='" + fare + '\'' +
                ", priceFee='" + priceFee + '\'' +
                ", status='" + status + '\'' +
                ", expressId='" + expressId + '\'' +
                '}';
    }
}
