/*
 * Describes one sender address entry: a name, phone, address and type string, plus two flags
 * saying whether it is the default and whether it is a send address. It can also hold a list of
 * further SendInfo entries, so one instance may serve as a container for others.
 */
package com.belvonex.wisdompark.bean;

import java.util.List;

public class SendInfo {
    /**
     * The list holds this same type, so entries can nest; it is null until set, and toString
     * prints it through each entry's own toString, giving nested output.
     */
    public List<SendInfo> sendInfos;
    public String sendName;
    public String sendPhone;
    public String sendAddress;
    /**
     * Under JavaBeans naming, isDefault() reads a property called default while setIsDefault()
     * writes one called isDefault, so bean tools see them as two separate properties; the same
     * holds for isSendAddress.
     */
    public boolean isDefault;
    public boolean isSendAddress;

    public String type;

    public String getSendAddress() {
        return sendAddress;
    }

    public List<SendInfo> getSendInfos() {
        return sendInfos;
    }

    public String getSendName() {
        return sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public String getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSendAddress() {
        return isSendAddress;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsSendAddress(boolean isSendAddress) {
        this.isSendAddress = isSendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendInfos(List<SendInfo> sendInfos) {
        this.sendInfos = sendInfos;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SendInfo{" +
                "sendInfos=" + sendInfos +
                ", sendName='" + sendName + '\'' +
                ", sendPhone='" + sendPhone + '\'' +
                ", sendAddress='" + sendAddress + '\'' +
                ", isDefault=" + isDefault +
                ", isSendAddress=" + isSendAddress +
                ", type='" + type + '\'' +
                '}';
    }
}
