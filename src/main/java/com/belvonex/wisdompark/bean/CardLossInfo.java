/*
 * Wraps a list of card entries whose loss-report state is kept as strings.
 */
package com.belvonex.wisdompark.bean;

import java.util.List;

public class CardLossInfo {

    /**
     * Inner and non-static, so each instance requires an outer CardLossInfo.
     */
    public class CardLoss{

        public String cardImage;
        public String reportLossState;
        public String cardName;
        public String cardNumber;
        public String id;
        public String userId;
    }


    public List<CardLoss> data;

}
