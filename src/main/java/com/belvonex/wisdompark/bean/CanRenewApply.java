/*
 * Keeps an application's identifier, contact data, address and expiry date as private strings,
 * with accessors and a toString. It is Serializable, so it can be written out as one object.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;

/**
 * 可续定的车
 */

public class CanRenewApply implements Serializable {

    /**
     * equals and hashCode are not overridden, so two objects with the same applyId still compare
     * unequal and count as distinct keys.
     */
    private String applyId;
    private String telPhone;
    private String applyUser;
    private String idCard;
    private String fullAddress;
    /**
     * Kept as text; this class never compares it with the current date.
     */
    private String expireDate;

    public String getApplyId() {
        return applyId;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    @Override
    public String toString() {
        // Includes idCard and telPhone exactly as stored, so the resulting string carries them
        // unmasked.
        return "CanRenewApply{" +
                "applyId='" + applyId + '\'' +
                ", telPhone='" + telPhone + '\'' +
                ", applyUser='" + applyUser + '\'' +
                ", idCard='" + idCard + '\'' +
                ", fullAddress='" + fullAddress + '\'' +
                ", expireDate='" + expireDate + '\'' +
                '}';
    }
}
