package com.melrovo.passenger.model.bean;

import java.io.Serializable;

/**
 * One city of the A-Z city list; firstCode is its initial letter.
 */
public class AreaDetialsBean implements Serializable {
    /**
     * There are no setters: the fields are filled only when an answer is parsed.
     */
    private String id;
    private String name;
    private String citycode;
    private String firstCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getFirstCode() {
        return firstCode;
    }
}
