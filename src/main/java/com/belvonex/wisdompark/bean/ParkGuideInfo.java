/*
 * Pairs a guide title with its text in two public, unchecked string fields.
 */
package com.belvonex.wisdompark.bean;

public class ParkGuideInfo {
    public String title;
    public String info;
}
