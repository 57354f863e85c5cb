/*
 * Serializable profile of the signed-in user, filled by JSON mapping because its field names match
 * the response keys. Only accountId has a setter, and phoneNumber and birthday are also public
 * fields. ParkTestCase builds it by round-tripping the server's user through Gson.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;

/**
 * 用户信息，字段名即接口JSON的键
 */
public class AccountUser implements Serializable {

    private String id;
    private String accountId;
    public String phoneNumber;
    private String name;
    private String realName;
    private String certificateNo;
    private String sex;
    public String birthday;
    private String urlImage;
    /**
     * Kept as text rather than a boolean; ParkTestCase expects "1" once a pay password is set.
     */
    private String isPayPassword;
    private String clientId;
    private String deviceToken;

    public String getId() {
        return id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getRealName() {
        return realName;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getIsPayPassword() {
        return isPayPassword;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
