/*
 * Describes one bottled water product: its name, price, image path, total delivered amount, a
 * description string, an order type and a brand code. All values are strings and are stored
 * without checks. It is Serializable with a fixed UID, so an instance can be passed on and read
 * back while the class stays compatible.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;

public class WaterGood implements Serializable {
    private static final long serialVersionUID = 8899698565442076074L;
    private String imgPath; //商品图片
    private String name; //商品名称
    /**
     * Going by the field comments, type holds the product description while orderType holds the
     * product's type, so the two names should not be read the other way round.
     */
    private String orderType; //商品Type
    /**
     * The price and total delivered amount are text, so any arithmetic on them, such as price
     * times quantity, needs parsing first and must handle null.
     */
    private String price;  //商品价格
    private String totalSendNum;  //总送水量
    private String type;   //商品描述
    private String waterBrandId;   //瓶装水品牌code

    public String getImgPath() {
        return imgPath;
    }

    public String getName() {
        return name;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPrice() {
        return price;
    }

    public String getTotalSendNum() {
        return totalSendNum;
    }

    public String getType() {
        return type;
    }

    public String getWaterBrandId() {
        return waterBrandId;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotalSendNum(String totalSendNum) {
        this.totalSendNum = totalSendNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWaterBrandId(String waterBrandId) {
        this.waterBrandId = waterBrandId;
    }

    @Override
    public String toString() {
        return "WaterGood{" +
                "name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", totalSendNum='" + totalSendNum + '\'' +
                ", type='" + type + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", waterBrandId='" + waterBrandId + '\'' +
                ", orderType='" + orderType + '\'' +
                '}';
    }

    /**
     * This static accessor returns the fixed UID and does not alter how serialization works.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
