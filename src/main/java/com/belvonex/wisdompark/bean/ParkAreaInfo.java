/*
 * Holds one park area entry as three strings, an id, an area name and a floor number, which are
 * set and read through accessors with no checks.
 */
package com.belvonex.wisdompark.bean;

public class ParkAreaInfo {
    private String areaName;
    /**
     * The floor number is text, so floors sort as strings, where "10" comes before "9", unless
     * they are parsed first.
     */
    private String floorNum;
    private String id;

    public String getAreaName() {
        return areaName;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public String getId() {
        return id;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "ParkAreaInfo{" +
                "floorNum='" + floorNum + '\'' +
                ", areaName='" + areaName + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
