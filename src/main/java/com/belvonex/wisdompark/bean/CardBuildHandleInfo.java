/*
 * Wraps a list of card-handling entries whose fields are all strings.
 */
package com.belvonex.wisdompark.bean;

import java.util.List;

public class CardBuildHandleInfo {

    /**
     * A non-static inner class, so creating one needs an enclosing CardBuildHandleInfo instance.
     */
    public class CardBuildHandle{

        public String handleStatus;
        public String cardType;
        public String arriAddr;
        public String version;
        public String userId;
        public String id;

    }


    public List<CardBuildHandle> data;

}
