package com.melrovo.passenger.model.bean;

/**
 * An advert shown on the home map: cover image, link and event id.
 */
public class HomeTipsBean {
    /**
     * An int, the form eventClick takes for its eventid field.
     */
    private int eventId;
    private String eventUrl;
    private String coverImg;

    public int getEventId() {
        return eventId;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
