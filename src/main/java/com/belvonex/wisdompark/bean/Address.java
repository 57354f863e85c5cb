/*
 * Carries one address record as fifteen public String fields, each also reachable through a getter
 * and setter, plus a toString that prints all of them. The fields range from park and floor
 * details (parkArea, parkName, floorName) to region parts (province, area, county) and identifiers
 * (addressId, categoryId, addressType). Nothing is validated or derived, and setting one field
 * never updates another.
 */
package com.belvonex.wisdompark.bean;

import java.io.Serializable;

public class Address implements Serializable {
    /**
     * Fixed version for Java serialization; keeping it unchanged lets instances written earlier
     * still be read, as long as later field changes stay compatible.
     */
    private static final long serialVersionUID = 2150650804544937168L;

    public String name;
    public String phone;
    public String parkArea;
    public String parkName;
    public String floorName;
    public String address;
    public String addressType;
    public String category;
    public String addressId;
    /**
     * Kept as a String rather than a boolean, so the class imposes no allowed values and any
     * comparison against it must use string equality.
     */
    public String isDefautl;
    public String categoryId;
    /**
     * Stored independently of province, area and county; changing province, for example, leaves
     * this value as it was, because no method builds it from them.
     */
    public String addressArea;
    public String province;
    public String area;
    public String county;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getArea() {
        return area;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCounty() {
        return county;
    }

    public String getFloorName() {
        return floorName;
    }

    /**
     * Returns the raw text as set, including null when the field was never assigned.
     */
    public String getIsDefautl() {
        return isDefautl;
    }

    public String getName() {
        return name;
    }

    public String getParkArea() {
        return parkArea;
    }

    public String getParkName() {
        return parkName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setIsDefautl(String isDefautl) {
        this.isDefautl = isDefautl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParkArea(String parkArea) {
        this.parkArea = parkArea;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String toString() {
        // Prints all fifteen fields in declaration order; unset fields appear as 'null' because
        // string concatenation turns a null reference into that text.
        return "Address{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", parkArea='" + parkArea + '\'' +
                ", parkName='" + parkName + '\'' +
                ", floorName='" + floorName + '\'' +
                ", address='" + address + '\'' +
                ", addressType='" + addressType + '\'' +
                ", category='" + category + '\'' +
                ", addressId='" + addressId + '\'' +
                ", isDefautl='" + isDefautl + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", addressArea='" + addressArea + '\'' +
                ", province='" + province + '\'' +
                ", area='" + area + '\'' +
                ", county='" + county + '\'' +
                '}';
    }
}
