/*
 * Public, unchecked fields hold one login reply: the outcome flag, a message, a phone number and a
 * token; success stays false until set.
 */
package com.belvonex.wisdompark.bean;

public class LoginInfo {
   public String message;
   public boolean success;
   public String phoneNo;
   public String token;

    @Override
    public String toString() {
        return "LoginInfo{" +
                "message='" + message + '\'' +
                ", success=" + success +
                ", phoneNo='" + phoneNo + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
