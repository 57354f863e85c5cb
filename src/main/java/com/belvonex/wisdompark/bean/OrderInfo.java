/*
 * Describes one order as a serializable value: identifiers, name, image path, quantity, money,
 * creation date, status and type. The class only stores and prints these, and status and type are
 * bare int codes whose meanings are not defined here. Being Serializable lets an instance be
 * written out whole, including its Date.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;
import java.util.Date;

public class OrderInfo implements Serializable {
    private Date createDate;
    private String imgPath;
    private String orderId;
    /**
     * The amount is a boxed Double, so it can be null; unboxing a null into a double throws
     * NullPointerException, and toString prints it as null.
     */
    private Double orderMoney;
    private String orderName;
    private String orderNo;
    /**
     * The three int fields default to 0 when never set, which cannot be told apart from a real 0
     * quantity or code.
     */
    private int orderNum;
    private int orderStatus;    //订单状态
    private int orderType;  //订单类型

    public Date getCreateDate() {
        return createDate;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getOrderId() {
        return orderId;
    }

    public Double getOrderMoney() {
        return orderMoney;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * The setter keeps the caller's Date object itself, so later changes made to that object also
     * show up in this order.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMoney(Double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public String toString() {
        return "OrderInfo{" +
                "orderNo='" + orderNo + '\'' +
                ", orderType=" + orderType +
                ", imgPath='" + imgPath + '\'' +
                ", orderName='" + orderName + '\'' +
                ", orderNum=" + orderNum +
                ", orderMoney=" + orderMoney +
                ", createDate=" + createDate +
                ", orderStatus=" + orderStatus +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
