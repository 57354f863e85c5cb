/*
 * Holds carNum together with startTime, endTime, day and money, all as public Strings, with
 * accessors and a toString.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;

public class CarNum implements Serializable {

    /**
     * Fixed version for Java serialization; changing it breaks reading of instances serialized
     * earlier.
     */
    private static final long serialVersionUID = -5851569692170109181L;

    public String carNum;
    public String startTime;
    public String endTime;
    /**
     * Not derived from startTime and endTime, so setting either time leaves day and money
     * unchanged.
     */
    public String day;
    public String money;

    /**
     * Static accessor for the serialization constant, readable without an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


    public String getCarNum() {
        return carNum;
    }

    public String getDay() {
        return day;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMoney() {
        return money;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Unset fields print as 'null', for example money='null'.
        return "CarNum{" +
                "carNum='" + carNum + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", day='" + day + '\'' +
                ", money='" + money + '\'' +
                '}';
    }
}
