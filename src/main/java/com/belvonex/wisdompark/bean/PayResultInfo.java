/*
 * Holds a payment reply as eight strings: the result code and description, order number, payment
 * flow number, amount, payment URL, transaction time and type. The class has accessors but no
 * toString, so printing an instance shows the default class name and hash code rather than these
 * values.
 */
package com.belvonex.wisdompark.bean;

public class PayResultInfo {
    private String code;    //支付结果码
    private String desc;    //支付结果描述
    private String externalId;  //订单号
    private String payFlowNo;   //支付系统流水号
    /**
     * The amount is text; callers parse it before comparing amounts, and null here means the
     * setter was never called or was given null.
     */
    private String payMoney;    //支付金额
    private String payUrl;  //支付URL
    private String transTime;   //交易时间
    private String transType; //交易类型

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getPayFlowNo() {
        return payFlowNo;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getTransType() {
        return transType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setPayFlowNo(String payFlowNo) {
        this.payFlowNo = payFlowNo;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }
}
