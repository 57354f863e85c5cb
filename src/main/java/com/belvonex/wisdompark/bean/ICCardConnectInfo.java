/*
 * Holds one card transaction reply as plain strings: the transaction type, time and serial number,
 * the interface return code and text, and the card's number, open date, validity, status and two
 * balances. Nothing is parsed or checked, so a field stays null until its setter is called, and
 * toString prints an unset field as the text null.
 */
package com.belvonex.wisdompark.bean;

/**
 *
 * 一卡通出入口
 */
public class ICCardConnectInfo {
    /**
     * Both balances are strings, so callers must parse them before any arithmetic and must handle
     * null or non-numeric text themselves.
     */
    private String cardAccBalance;  //卡现金余额
    private String cardNo;  //卡号
    private String cardStatus;  //卡状态
    private String cardValidity;    //卡有效期
    private String openDate;   //开卡日期
    /**
     * The return code and text sit beside the card fields and nothing here links them, so a reader
     * must check retCode itself before relying on the card values.
     */
    private String retCode; //接口返回码
    private String retText; //接口返回信息
    private String trackCardBalance;    //磁道卡余额
    private String trxDateTime; //交易时间
    private String trxSerialNumber; //交易流水号
    private String trxType; //交易类型

    public String getCardAccBalance() {
        return cardAccBalance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getCardValidity() {
        return cardValidity;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetText() {
        return retText;
    }

    public String getTrackCardBalance() {
        return trackCardBalance;
    }

    public String getTrxDateTime() {
        return trxDateTime;
    }

    public String getTrxSerialNumber() {
        return trxSerialNumber;
    }

    public String getTrxType() {
        return trxType;
    }

    public void setCardAccBalance(String cardAccBalance) {
        this.cardAccBalance = cardAccBalance;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardValidity(String cardValidity) {
        this.cardValidity = cardValidity;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetText(String retText) {
        this.retText = retText;
    }

    public void setTrackCardBalance(String trackCardBalance) {
        this.trackCardBalance = trackCardBalance;
    }

    public void setTrxDateTime(String trxDateTime) {
        this.trxDateTime = trxDateTime;
    }

    public void setTrxSerialNumber(String trxSerialNumber) {
        this.trxSerialNumber = trxSerialNumber;
    }

    public void setTrxType(String trxType) {
        this.trxType = trxType;
    }

    @Override
    public String toString() {
        // The output lists transaction fields first, then the return pair, then the card fields,
        // which differs from the declaration order; a new field must be added here by hand or it
        // will not appear in the printed text.
        return "ICCardConnectInfo{" +
                "trxType='" + trxType + '\'' +
                ", trxDateTime='" + trxDateTime + '\'' +
                ", trxSerialNumber='" + trxSerialNumber + '\'' +
                ", retCode='" + retCode + '\'' +
                ", retText='" + retText + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", openDate='" + openDate + '\'' +
                ", cardValidity='" + cardValidity + '\'' +
                ", cardStatus='" + cardStatus + '\'' +
                ", cardAccBalance='" + cardAccBalance + '\'' +
                ", trackCardBalance='" + trackCardBalance + '\'' +
                '}';
    }
}
