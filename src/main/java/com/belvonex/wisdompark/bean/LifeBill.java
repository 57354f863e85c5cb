/*
 * Carries one month's summary of spending figures: for each group the class keeps a pair of
 * strings, a count and a money total, plus the month they belong to. The groups are acc consume,
 * acc cred, acc recharge, ct consume, sm consume and vending, named as the fields stand. Values
 * are stored exactly as given, with no parsing, totalling or validation, so any unset field reads
 * as null.
 */
package com.belvonex.wisdompark.bean;

/**
 * Each group is split into a SumCount and a SumMoney field, so six groups give twelve strings;
 * statisticsMonth is the thirteenth field and the only one without a partner.
 */
public class LifeBill {
    /**
     * Counts are strings rather than ints, so a missing count stays null instead of defaulting to
     * 0, and summing across groups needs an explicit parse of every value.
     */
    private String accConsumeSumCount;
    private String accConsumeSumMoney;
    private String accCredSumCount;
    private String accCredSumMoney;
    private String accRechargeSumCount;
    private String accRechargeSumMoney;
    private String ctConsumeSumCount;
    private String ctConsumeSumMoney;
    private String smConsumeSumCount;
    private String smConsumeSumMoney;
    /**
     * Nothing checks the format of the month text, so comparing or sorting months relies on
     * whatever form the supplier used.
     */
    private String statisticsMonth;
    private String vendingSumCount;
    private String vendingSumMoney;

    public String getAccConsumeSumCount() {
        return accConsumeSumCount;
    }

    public String getAccConsumeSumMoney() {
        return accConsumeSumMoney;
    }

    public String getAccCredSumCount() {
        return accCredSumCount;
    }

    public String getAccCredSumMoney() {
        return accCredSumMoney;
    }

    public String getAccRechargeSumCount() {
        return accRechargeSumCount;
    }

    public String getAccRechargeSumMoney() {
        return accRechargeSumMoney;
    }

    public String getCtConsumeSumCount() {
        return ctConsumeSumCount;
    }

    public String getCtConsumeSumMoney() {
        return ctConsumeSumMoney;
    }

    public String getSmConsumeSumCount() {
        return smConsumeSumCount;
    }

    public String getSmConsumeSumMoney() {
        return smConsumeSumMoney;
    }

    public String getStatisticsMonth() {
        return statisticsMonth;
    }

    public String getVendingSumCount() {
        return vendingSumCount;
    }

    public String getVendingSumMoney() {
        return vendingSumMoney;
    }

    /**
     * Setters replace the stored value outright with no accumulation, so calling one twice keeps
     * only the second value.
     */
    public void setAccConsumeSumCount(String accConsumeSumCount) {
        this.accConsumeSumCount = accConsumeSumCount;
    }

    public void setAccConsumeSumMoney(String accConsumeSumMoney) {
        this.accConsumeSumMoney = accConsumeSumMoney;
    }

    public void setAccCredSumCount(String accCredSumCount) {
        this.accCredSumCount = accCredSumCount;
    }

    public void setAccCredSumMoney(String accCredSumMoney) {
        this.accCredSumMoney = accCredSumMoney;
    }

    public void setAccRechargeSumCount(String accRechargeSumCount) {
        this.accRechargeSumCount = accRechargeSumCount;
    }

    public void setAccRechargeSumMoney(String accRechargeSumMoney) {
        this.accRechargeSumMoney = accRechargeSumMoney;
    }

    public void setCtConsumeSumCount(String ctConsumeSumCount) {
        this.ctConsumeSumCount = ctConsumeSumCount;
    }

    public void setCtConsumeSumMoney(String ctConsumeSumMoney) {
        this.ctConsumeSumMoney = ctConsumeSumMoney;
    }

    public void setSmConsumeSumCount(String smConsumeSumCount) {
        this.smConsumeSumCount = smConsumeSumCount;
    }

    public void setSmConsumeSumMoney(String smConsumeSumMoney) {
        this.smConsumeSumMoney = smConsumeSumMoney;
    }

    public void setStatisticsMonth(String statisticsMonth) {
        this.statisticsMonth = statisticsMonth;
    }

    public void setVendingSumCount(String vendingSumCount) {
        this.vendingSumCount = vendingSumCount;
    }

    public void setVendingSumMoney(String vendingSumMoney) {
        this.vendingSumMoney = vendingSumMoney;
    }

    @Override
    public String toString() {
        // Each group prints its money before its count, and statisticsMonth comes last; a new
        // field must be added here by hand to appear in the output.
        return "LifeBill{" +
                "accRechargeSumMoney='" + accRechargeSumMoney + '\'' +
                ", accRechargeSumCount='" + accRechargeSumCount + '\'' +
                ", accConsumeSumMoney='" + accConsumeSumMoney + '\'' +
                ", accConsumeSumCount='" + accConsumeSumCount + '\'' +
                ", accCredSumMoney='" + accCredSumMoney + '\'' +
                ", accCredSumCount='" + accCredSumCount + '\'' +
                ", ctConsumeSumMoney='" + ctConsumeSumMoney + '\'' +
                ", ctConsumeSumCount='" + ctConsumeSumCount + '\'' +
                ", smConsumeSumMoney='" + smConsumeSumMoney + '\'' +
                ", smConsumeSumCount='" + smConsumeSumCount + '\'' +
                ", vendingSumMoney='" + vendingSumMoney + '\'' +
                ", vendingSumCount='" + vendingSumCount + '\'' +
                ", statisticsMonth='" + statisticsMonth + '\'' +
                '}';
    }
}
