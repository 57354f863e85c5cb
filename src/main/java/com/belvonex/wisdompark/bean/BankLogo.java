/*
 * Pairs a bank's name and code with an int logo value.
 */
package com.belvonex.wisdompark.bean;

public class BankLogo {

    public String bankName;
    public String bankCode;
    /**
     * An int, so a BankLogo built with the no-argument constructor holds 0 here while both strings
     * stay null.
     */
    public int bankLogo;

    public BankLogo() {
    }

    /**
     * Stores the three values as given, with no null or range check.
     */
    public BankLogo(String bankName, String bankCode, int bankLogo) {
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.bankLogo = bankLogo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public int getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankLogo(int bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public String toString() {
        return "BankLogo{" +
                "bankName='" + bankName + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", bankLogo=" + bankLogo +
                '}';
    }
}
