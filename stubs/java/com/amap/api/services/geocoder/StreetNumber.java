package com.amap.api.services.geocoder;

/** Stand-in for the AMap search SDK's StreetNumber: a street and a house number. */
public class StreetNumber {

    private final String street;
    private final String number;

    StreetNumber(String street, String number) {
        this.street = street;
        this.number = number;
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }
}
