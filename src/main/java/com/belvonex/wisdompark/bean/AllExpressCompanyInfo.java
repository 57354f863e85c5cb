/*
 * Holds a message, a text success flag and a string list; data starts null.
 */
package com.belvonex.wisdompark.bean;

import java.util.List;

public class AllExpressCompanyInfo {

    public String message;
    public String success;
    public List<String> data;

}
