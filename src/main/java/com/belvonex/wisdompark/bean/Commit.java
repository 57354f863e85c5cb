/*
 * Holds one pricing record as eleven public strings: firstFee, firstWeight, thenFee,
 * maxThenWeight, lowFee, price and feeType, plus the ids pId and eId, expreName and imgPath. No
 * field is parsed or combined, so the class computes no charge from these weights and fees, and
 * each value can be any text.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;

public class Commit implements Serializable {

    /**
     * Fixed version for Java serialization; keep it while the fields stay compatible, so that
     * stored instances still load.
     */
    private static final long serialVersionUID = -124381082574650808L;

    /**
     * Because a single lowercase letter follows the prefix, the accessors are named getpId and
     * setpId rather than getPId.
     */
    public String pId;
    public String firstFee;
    public String maxThenWeight;
    public String lowFee;
    public String price;
    public String expreName;
    /**
     * Accessed through geteId and seteId, following the same naming as pId.
     */
    public String eId;
    /**
     * Holds the text as given; the class does not check it against maxThenWeight or any other
     * field.
     */
    public String firstWeight;
    public String feeType;
    public String thenFee;
    public String imgPath;


    public String getExpreName() {
        return expreName;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getFirstFee() {
        return firstFee;
    }

    public String getFirstWeight() {
        return firstWeight;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getLowFee() {
        return lowFee;
    }

    public String getMaxThenWeight() {
        return maxThenWeight;
    }

    public String getPrice() {
        return price;
    }

    public String getThenFee() {
        return thenFee;
    }

    public String geteId() {
        return eId;
    }

    public String getpId() {
        return pId;
    }

    public void setExpreName(String expreName) {
        this.expreName = expreName;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setFirstFee(String firstFee) {
        this.firstFee = firstFee;
    }

    public void setFirstWeight(String firstWeight) {
        this.firstWeight = firstWeight;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setLowFee(String lowFee) {
        this.lowFee = lowFee;
    }

    public void setMaxThenWeight(String maxThenWeight) {
        this.maxThenWeight = maxThenWeight;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setThenFee(String thenFee) {
        this.thenFee = thenFee;
    }

    public void seteId(String eId) {
        this.eId = eId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, each quoted, with unset ones shown as 'null'.
        return "Commit{" +
                "pId='" + pId + '\'' +
                ", firstFee='" + firstFee + '\'' +
                ", maxThenWeight='" + maxThenWeight + '\'' +
                ", lowFee='" + lowFee + '\'' +
                ", price='" + price + '\'' +
                ", expreName='" + expreName + '\'' +
                ", eId='" + eId + '\'' +
                ", firstWeight='" + firstWeight + '\'' +
                ", feeType='" + feeType + '\'' +
                ", thenFee='" + thenFee + '\'' +
                ", imgPath='" + imgPath + '\'' +
                '}';
    }
}
