/*
 * Holds the full detail of one delivery record: the date, sender and receiver names, carrier,
 * tracking number, fare, weight and pay method, each side's address, phone and area, and the
 * charges for other fees, declared value and insurance. Every field is a public string with a
 * matching getter and setter and no checks, so a field can be reached either way and stays null
 * while unset. Compared with Record.RecordInfo, it has no status field and adds the address,
 * contact, weight, payment and fee fields.
 */
package com.belvonex.wisdompark.bean;

public class RecordsDetail {
    public String recordDate;   //记录日期
    public String senderName;  //发件人
    /**
     * The receiver's name is held in a field called receive, not receiver as in Record.RecordInfo,
     * so code that copies between the two classes must map that name by hand.
     */
    public String receive; //收件人

    public String expressCompany;  //快递公司
    public String expressNo;   //快递单号
    /**
     * The fare, otherFee, priceMoney and priceFee values are all text, so adding them into a total
     * requires parsing each one, and the caller must handle any null or non-numeric value.
     */
    public String fare;   //邮费
    /**
     * The weight carries no unit in this class; whatever unit the supplier used stays inside the
     * string.
     */
    public String weight;   //重量
    public String payWay;   //支付方式

    public String sendAddress;   //发件人地址
    public String senderPhone;   //发件人联系电话
    public String receiveAddress;   //收件人地址
    public String receivePhone;   //收件人联系电话

    /**
     * The area fields are kept apart from the full address strings, so changing an address does
     * not change its area, and the two can disagree.
     */
    public String receiveArea;   //收件人所在区
    public String senderArea;   //发件人所在区

    public String otherFee;   //其他费用
    public String priceMoney;   //物品价值
    public String priceFee;   //物品保价费

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getFare() {
        return fare;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPriceFee() {
        return priceFee;
    }

    public String getPriceMoney() {
        return priceMoney;
    }

    public String getReceive() {
        return receive;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveArea() {
        return receiveArea;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getSenderArea() {
        return senderArea;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public String getWeight() {
        return weight;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setPriceFee(String priceFee) {
        this.priceFee = priceFee;
    }

    public void setPriceMoney(String priceMoney) {
        this.priceMoney = priceMoney;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setReceiveArea(String receiveArea) {
        this.receiveArea = receiveArea;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSenderArea(String senderArea) {
        this.senderArea = senderArea;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Prints all seventeen fields in declaration order, while the getters and setters above
        // are grouped alphabetically.
        return "RecordsDetail{" +
                "recordDate='" + recordDate + '\'' +
                ", senderName='" + senderName + '\'' +
                ", receive='" + receive + '\'' +
                ", expressCompany='" + expressCompany + '\'' +
                ", expressNo='" + expressNo + '\'' +
                ", fare='" + fare + '\'' +
                ", weight='" + weight + '\'' +
                ", payWay='" + payWay + '\'' +
                ", sendAddress='" + sendAddress + '\'' +
                ", senderPhone='" + senderPhone + '\'' +
                ", receiveAddress='" + receiveAddress + '\'' +
                ", receivePhone='" + receivePhone + '\'' +
                ", receiveArea='" + receiveArea + '\'' +
                ", senderArea='" + senderArea + '\'' +
                ", otherFee='" + otherFee + '\'' +
                ", priceMoney='" + priceMoney + '\'' +
                ", priceFee='" + priceFee + '\'' +
                '}';
    }
}
