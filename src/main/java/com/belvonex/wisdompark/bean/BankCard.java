/*
 * Stores one bound card's details as private strings, with accessors and a toString; no field is
 * checked or formatted.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;

/**
 * A bound bank card; Serializable, like the BankBindCardInfo that holds it.
 */
public class BankCard implements Serializable {
    /**
     * Every field starts null and stays so until its setter runs, because there is no constructor
     * that takes values.
     */
    private String bankCardType;
    private String bankCode;
    private String bankName;
    private String bindId;
    /**
     * Held as a String, which keeps leading zeros and any length; nothing here masks or validates
     * it.
     */
    private String cardNo;
    private String idCard;
    private String phoneNo;
    /**
     * Plain text; the class does not parse it as a date or compare it with the current time.
     */
    private String invalidTime;

    public String getBankCardType() {
        return bankCardType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBindId() {
        return bindId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    @Override
    public String toString() {
        // Prints cardNo, idCard and phoneNo in full, exactly as stored, along with the other
        // fields; a field that was never set shows as 'null'.
        return "BankCard{" +
                "bankCardType='" + bankCardType + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bindId='" + bindId + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", idCard='" + idCard + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", invalidTime='" + invalidTime + '\'' +
                '}';
    }
}
