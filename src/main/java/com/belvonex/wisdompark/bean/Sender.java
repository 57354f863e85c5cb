/*
 * Holds one sender address as seven strings: an address id, name, phone, district, park area,
 * floor name and detail address. It is Serializable with a fixed serialVersionUID, so a stored or
 * passed instance can be read back while that UID stays unchanged.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;

public class Sender implements Serializable {
    /**
     * Java serialization compares this value when reading; changing it makes earlier serialized
     * Sender data fail with InvalidClassException, while keeping it lets compatible field changes
     * still load.
     */
    private static final long serialVersionUID = 1505851314449598644L;
    private String senderAddressId; //发件人ID
    private String senderName;  //发件人姓名
    private String sendPhone;  //发件人电话
    private String senderArea; //发件人所在区
    /**
     * The park area and floor name are stored apart from the detail address, and nothing here
     * joins them, so any code that shows a full address must combine them itself.
     */
    private String parkArea; //发件人所属区域
    private String floorName; //楼层名称
    private String senderDetailAddress; //发件人详细地址

    /**
     * This static accessor only exposes the fixed UID and has no effect on serialization itself.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getParkArea() {
        return parkArea;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public String getSenderAddressId() {
        return senderAddressId;
    }

    public String getSenderArea() {
        return senderArea;
    }

    public String getSenderDetailAddress() {
        return senderDetailAddress;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setParkArea(String parkArea) {
        this.parkArea = parkArea;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public void setSenderAddressId(String senderAddressId) {
        this.senderAddressId = senderAddressId;
    }

    public void setSenderArea(String senderArea) {
        this.senderArea = senderArea;
    }

    public void setSenderDetailAddress(String senderDetailAddress) {
        this.senderDetailAddress = senderDetailAddress;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String toString() {
        return "Sender{" +
                "senderAddressId='" + senderAddressId + '\'' +
                ", senderName='" + senderName + '\'' +
                ", sendPhone='" + sendPhone + '\'' +
                ", senderArea='" + senderArea + '\'' +
                ", parkArea='" + parkArea + '\'' +
                ", floorName='" + floorName + '\'' +
                ", senderDetailAddress='" + senderDetailAddress + '\'' +
                '}';
    }
}
