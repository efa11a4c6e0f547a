/*
 * Holds five text values for one express service entry, each with a getter and setter that only
 * read or assign the field, plus a toString; every field starts null and nothing is validated.
 */
package com.melrovo.passenger.model.bean;

public class ExpressServiceBean {
    private String courierName;
    /**
     * Distance is a string here, so its units and number format are left to the caller.
     */
    private String distance;
    private String expressName;
    private String photo;
    private String telephone;

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Prints all five fields quoted, in declaration order; a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "ExpressServiceBean{" +
                "courierName='" + courierName + '\'' +
                ", distance='" + distance + '\'' +
                ", expressName='" + expressName + '\'' +
                ", photo='" + photo + '\'' +
                ", telephone='" + telephone + '\'' +
                '}';
    }
}
