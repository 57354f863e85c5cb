/*
 * Describes one card by its name, number, type, balance, image, loss-report state, customer id and
 * status, and is Serializable. The first five fields are public and can be set without setters,
 * while reportLossState, custId and status are private and reachable only through accessors.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;

public class ICCardConnectCardInfo implements Serializable {

    /**
     * Fixed version for Java serialization, so that instances stored earlier remain readable after
     * compatible changes.
     */
    private static final long serialVersionUID = 3744214877265233146L;

    public String cardName;
    public String cardNumber;
    public String cardType;
    /**
     * A String, so the balance is kept as text and is never added to or checked here.
     */
    public String cardBalance;
    public String cardImage;
    private String reportLossState;
    private String custId;
    /**
     * A boxed Integer, so an unset status reads as null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer status;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


    public String getCardBalance() {
        return cardBalance;
    }

    public String getCardImage() {
        return cardImage;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCustId() {
        return custId;
    }

    public String getReportLossState() {
        return reportLossState;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setReportLossState(String reportLossState) {
        this.reportLossState = reportLossState;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // status prints without quotes, so an unset one shows as status=null, while unset string
        // fields show as 'null'.
        return "ICCardConnectCardInfo{" +
                "cardName='" + cardName + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", cardType='" + cardType + '\'' +
                ", cardBalance='" + cardBalance + '\'' +
                ", cardImage='" + cardImage + '\'' +
                ", reportLossState='" + reportLossState + '\'' +
                ", custId='" + custId + '\'' +
                ", status=" + status +
                '}';
    }
}
