/*
 * Plain mutable holder for a location and its address parts. RegeocodeTask fills it, and
 * OnLocationGetListener passes it on. Fields are public and written directly; the no-argument
 * constructor leaves the strings null and the coordinates 0.
 */
package com.melrovo.passenger.map.lib;

public class PositionEntity {

  public double latitue;
  public double longitude;
  public String address;
  public String city;
  public String cityCode;
  public String street;
  public String country;
  public String distract;
  public String provience;
  public String adCode;

  public PositionEntity() {

  }

  /**
   * Fills the position, its address, its city and the city's code.
   */
  public PositionEntity(double latitue, double longitude, String address, String city,
      String cityCode) {
    this.latitue = latitue;
    this.longitude = longitude;
    this.address = address;
    this.city = city;
    this.cityCode = cityCode;
  }

  @Override
  public String toString() {
    // Leaves out country, distract and provience, so those values don't appear in logs.
    return "PositionEntity{" +
        "latitue=" + latitue +
        ", longitude=" + longitude +
        ", address='" + address + '\'' +
        ", city='" + city + '\'' +
        ", cityCode='" + cityCode + '\'' +
        ", street='" + street + '\'' +
        ", adCode='" + adCode + '\'' +
        '}';
  }
}
