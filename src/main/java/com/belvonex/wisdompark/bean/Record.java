/*
 * Wraps a list of delivery records, each holding a date, sender, receiver, carrier, tracking
 * number, fare and status as strings. The outer class only holds the list, while the record fields
 * live in the nested RecordInfo.
 */
package com.belvonex.wisdompark.bean;

import java.util.List;

public class Record {
    /**
     * The list starts as null, not empty, so callers must check it before iterating; setData
     * stores the given list itself rather than a copy.
     */
    public List<RecordInfo> data;

    /**
     * RecordInfo is a non-static inner class, so each instance is bound to an enclosing Record: it
     * is created as someRecord.new RecordInfo(), and its constructor takes that Record as a hidden
     * argument.
     */
    public class RecordInfo {
        public String recordDate;   //记录日期
        public String senderName;  //发件人
        public String receiver; //收件人
        public String expressCompany;  //快递公司
        public String expressNo;   //快递单号
        /**
         * The fare is text, not a number, so adding fares into a total needs each one parsed
         * first.
         */
        public String fare;   //邮费
        public String status;   //状态

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getFare() {
            return fare;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getStatus() {
            return status;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setFare(String fare) {
            this.fare = fare;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Fields print in declaration order, while the getters and setters above follow
            // alphabetical order.
            return "RecordInfo{" +
                    "recordDate='" + recordDate + '\'' +
                    ", senderName='" + senderName + '\'' +
                    ", receiver='" + receiver + '\'' +
                    ", expressCompany='" + expressCompany + '\'' +
                    ", expressNo='" + expressNo + '\'' +
                    ", fare='" + fare + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }

    public List<RecordInfo> getData() {
        return data;
    }

    public void setData(List<RecordInfo> data) {
        this.data = data;
    }
}
