/*
 * District row of the list that ApiService.queryRegion returns for a given id. It is Serializable,
 * so it can travel in an Intent or Bundle.
 */
package com.melrovo.passenger.model.bean;

import java.io.Serializable;

/**
 * One district of a city.
 */
public class PickAreaBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "PickAreaBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
