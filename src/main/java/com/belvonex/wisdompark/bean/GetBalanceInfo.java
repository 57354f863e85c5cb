/*
 * Holds a message, a text success flag and rows of strings as nested lists.
 */
package com.belvonex.wisdompark.bean;

import java.util.List;

public class GetBalanceInfo {

    public String message;
    public String success;
    public List<List<String>> data;


}
