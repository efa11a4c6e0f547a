package com.melrovo.passenger.model.bean;

import java.io.Serializable;

/**
 * A system or activity message. myType is set by the app, not the server: 1 system, 2 activity.
 */
public class MessageBean implements Serializable {
    private String title;
    private String eventDesc;
    private String coverImg;
    private String createDate;
    private String eventUrl;
    /**
     * Parsing leaves this at 0. Set it to 1 or 2 after loading, or the message matches neither
     * type.
     */
    private int myType;

    public String getTitle() {
        return title;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public int getMyType() {
        return myType;
    }

    public void setMyType(int myType) {
        this.myType = myType;
    }
}
