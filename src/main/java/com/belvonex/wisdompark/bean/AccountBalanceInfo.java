/*
 * Holds one account's balance snapshot as plain text values, with a getter and setter per field
 * and a readable toString. Every amount, including accountBalance, accUsableBlanace and
 * accFrozenBlanace, is a String, so the class itself never parses or sums them, nor checks that
 * the parts match the total.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;

public class AccountBalanceInfo implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 588007995565351640L;

    private String accountType;
    private String accountNo;
    /**
     * Unlike accountType and accountNo, this field and the ones below are public, so they can be
     * written directly without the setters.
     */
    public String status;
    public String openAccTime;
    public String accountBalance;
    public String accUsableBlanace;
    public String accFrozenBlanace;
    public String name;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getAccFrozenBlanace() {
        return accFrozenBlanace;
    }

    public String getAccUsableBlanace() {
        return accUsableBlanace;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getName() {
        return name;
    }

    public String getOpenAccTime() {
        return openAccTime;
    }

    public String getStatus() {
        return status;
    }

    public void setAccFrozenBlanace(String accFrozenBlanace) {
        this.accFrozenBlanace = accFrozenBlanace;
    }

    public void setAccUsableBlanace(String accUsableBlanace) {
        this.accUsableBlanace = accUsableBlanace;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenAccTime(String openAccTime) {
        this.openAccTime = openAccTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // A null field is printed as the text null inside quotes, e.g. accountNo='null', which
        // looks the same as a stored string "null".
        return "AccountBalanceInfo{" +
                "accountType='" + accountType + '\'' +
                ", accountNo='" + accountNo + '\'' +
                ", status='" + status + '\'' +
                ", openAccTime='" + openAccTime + '\'' +
                ", accountBalance='" + accountBalance + '\'' +
                ", accUsableBlanace='" + accUsableBlanace + '\'' +
                ", accFrozenBlanace='" + accFrozenBlanace + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
