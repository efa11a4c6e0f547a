package com.amap.api.maps.model;

/** Stand-in for the AMap SDK's Circle overlay: only its radius in metres is kept. */
public final class Circle {

    private double radius;

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
}
