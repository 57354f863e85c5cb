/*
 * Describes one bank card linked to an account, mixing String identifiers with numeric codes,
 * behind private fields and plain accessors. The numeric fields treat a missing value differently:
 * bankType is a primitive int, so an unset value reads as 0, while isDefaultGold and status are
 * Integer and read as null. Unboxing getIsDefaultGold or getStatus into an int throws
 * NullPointerException when the value was never set.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;

public class BankCardInfo implements Serializable {

    /**
     * Fixed version for Java serialization, so that stored instances keep loading after compatible
     * changes to the fields.
     */
    private static final long serialVersionUID = 1235029155108619678L;

    private String id;
    private String accountId;
    private String bankNo;
    private String bankName;
    /**
     * Primitive, so 0 is both the default and a possible real value, and the class cannot tell the
     * two apart.
     */
    private int bankType;
    private String bankCode;
    private String phoneNo;
    /**
     * Comparing two Integer values with == is only reliable inside the cached range -128 to 127;
     * use equals instead.
     */
    private Integer isDefaultGold;
    private Integer status;
    private String openPerson;
    private String branch;
    private String location;
    private String city;
    private String txNo;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    /**
     * Returns 0 when setBankType has never been called.
     */
    public int getBankType() {
        return bankType;
    }

    public String getBranch() {
        return branch;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public Integer getIsDefaultGold() {
        return isDefaultGold;
    }

    public String getLocation() {
        return location;
    }

    public String getOpenPerson() {
        return openPerson;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTxNo() {
        return txNo;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefaultGold(Integer isDefaultGold) {
        this.isDefaultGold = isDefaultGold;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOpenPerson(String openPerson) {
        this.openPerson = openPerson;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTxNo(String txNo) {
        this.txNo = txNo;
    }

    @Override
    public String toString() {
        // Numeric fields print without quotes, so an empty record shows bankType=0,
        // isDefaultGold=null and status=null, while unset strings show as 'null' inside quotes.
        return "BankCardInfo{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", bankNo='" + bankNo + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankType=" + bankType +
                ", bankCode='" + bankCode + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", isDefaultGold=" + isDefaultGold +
                ", status=" + status +
                ", openPerson='" + openPerson + '\'' +
                ", branch='" + branch + '\'' +
                ", location='" + location + '\'' +
                ", city='" + city + '\'' +
                ", txNo='" + txNo + '\'' +
                '}';
    }
}
