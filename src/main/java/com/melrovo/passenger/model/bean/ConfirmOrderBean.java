/*
 * Holds the values of one order confirmation as mutable text fields, each with a matching getter
 * and setter, plus a toString that prints them all. No method reads one field to derive another,
 * and nothing is parsed, checked or defaulted. Coordinates, amounts, times, flags and id lists
 * stay as whatever strings a caller sets, and every field is null until its setter runs. Callers
 * fill and read fields in any order. The instance is the only shared state, and nothing in it is
 * synchronized.
 */
package com.melrovo.passenger.model.bean;

/**
 * There is no declared constructor, so Java supplies the public no-argument one, and a new
 * instance starts with all forty-one fields null.
 */
public class ConfirmOrderBean {
    /**
     * Both are plain strings like every other field, so an empty string and null stay distinct and
     * neither is rejected.
     */
    private String userId;
    private String token;
    /**
     * This unprefixed lon/lat pair is separate from the start, end and through coordinates below,
     * and no method compares or copies values between these pairs.
     */
    private String lon;
    private String lat;
    private String autoType;
    private String bookingTime;
    private String consignor;
    private String consignorTel;
    private String receiver;
    private String receiverTel;
    /**
     * Each id list is a single string; no method here splits or joins it, so any separator inside
     * it is left to whoever sets and reads it.
     */
    private String baseServerIds;
    private String upgradeServerIds;
    private String expectTime;
    private String remarks;
    /**
     * Amounts are text, so no arithmetic links them: setting discountAmt or tipAmt does not change
     * totalAmt or actualAmt. For example, setting totalAmt to "50" and tipAmt to "5" leaves
     * actualAmt null until a caller sets it too.
     */
    private String discountAmt;
    private String myCouponId;
    private String tipAmt;
    private String totalAmt;
    private String actualAmt;
    /**
     * This flag is a string rather than a boolean, so any text is accepted and stored, not just
     * true or false.
     */
    private String isMyDriver;
    private String distance;
    /**
     * The start and end points each have four fields (title, address, longitude, latitude), set
     * independently; nothing makes a point have all four or none.
     */
    private String startTitle;
    private String startAddr;
    private String startLon;
    private String startLat;
    private String endTitle;
    private String endAddr;
    private String endLon;
    private String endLat;
    /**
     * These are three numbered intermediate point slots, each with the same four parts as the
     * start and end; a fourth point has no field, and an unused slot simply stays null.
     */
    private String throughTitle1;
    private String throughAddr1;
    private String throughLon1;
    /**
     * The through latitude fields use a lowercase l, and their accessors keep that spelling
     * (getThroughlat1, setThroughlat1), so anything that maps by field or accessor name sees
     * throughlat1; renaming one side without the other breaks that match.
     */
    private String throughlat1;
    private String throughTitle2;
    private String throughAddr2;
    private String throughLon2;
    private String throughlat2;
    private String throughTitle3;
    private String throughAddr3;
    private String throughLon3;
    private String throughlat3;

    /**
     * Builds one line listing every field in declaration order as name='value'. A null field
     * prints as 'null' inside the quotes, so it looks the same as the literal text null. Fields
     * are read as they are at call time.
     */
    @Override
    public String toString() {
        return "ConfirmOrderBean{" +
                "userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                ", autoType='" + autoType + '\'' +
                ", bookingTime='" + bookingTime + '\'' +
                ", consignor='" + consignor + '\'' +
                ", consignorTel='" + consignorTel + '\'' +
                ", receiver='" + receiver + '\'' +
                ", receiverTel='" + receiverTel + '\'' +
                ", baseServerIds='" + baseServerIds + '\'' +
                ", upgradeServerIds='" + upgradeServerIds + '\'' +
                ", expectTime='" + expectTime + '\'' +
                ", remarks='" + remarks + '\'' +
                ", discountAmt='" + discountAmt + '\'' +
                ", myCouponId='" + myCouponId + '\'' +
                ", tipAmt='" + tipAmt + '\'' +
                ", totalAmt='" + totalAmt + '\'' +
                ", actualAmt='" + actualAmt + '\'' +
                ", isMyDriver='" + isMyDriver + '\'' +
                ", distance='" + distance + '\'' +
                ", startTitle='" + startTitle + '\'' +
                ", startAddr='" + startAddr + '\'' +
                ", startLon='" + startLon + '\'' +
                ", startLat='" + startLat + '\'' +
                ", endTitle='" + endTitle + '\'' +
                ", endAddr='" + endAddr + '\'' +
                ", endLon='" + endLon + '\'' +
                ", endLat='" + endLat + '\'' +
                ", throughTitle1='" + throughTitle1 + '\'' +
                ", throughAddr1='" + throughAddr1 + '\'' +
                ", throughLon1='" + throughLon1 + '\'' +
                ", throughlat1='" + throughlat1 + '\'' +
                ", throughTitle2='" + throughTitle2 + '\'' +
                ", throughAddr2='" + throughAddr2 + '\'' +
                ", throughLon2='" + throughLon2 + '\'' +
                ", throughlat2='" + throughlat2 + '\'' +
                ", throughTitle3='" + throughTitle3 + '\'' +
                ", throughAddr3='" + throughAddr3 + '\'' +
                ", throughLon3='" + throughLon3 + '\'' +
                ", throughlat3='" + throughlat3 + '\'' +
                '}';
    }

    /**
     * Getters return the stored reference with no default, so a field that was never set returns
     * null.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Setters store the argument as given, including null and empty strings, and overwrite any
     * earlier value without checking or trimming it.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAutoType() {
        return autoType;
    }

    public void setAutoType(String autoType) {
        this.autoType = autoType;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getConsignor() {
        return consignor;
    }

    public void setConsignor(String consignor) {
        this.consignor = consignor;
    }

    public String getConsignorTel() {
        return consignorTel;
    }

    public void setConsignorTel(String consignorTel) {
        this.consignorTel = consignorTel;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public String getBaseServerIds() {
        return baseServerIds;
    }

    public void setBaseServerIds(String baseServerIds) {
        this.baseServerIds = baseServerIds;
    }

    public String getUpgradeServerIds() {
        return upgradeServerIds;
    }

    public void setUpgradeServerIds(String upgradeServerIds) {
        this.upgradeServerIds = upgradeServerIds;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public String getMyCouponId() {
        return myCouponId;
    }

    public void setMyCouponId(String myCouponId) {
        this.myCouponId = myCouponId;
    }

    public String getTipAmt() {
        return tipAmt;
    }

    public void setTipAmt(String tipAmt) {
        this.tipAmt = tipAmt;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getActualAmt() {
        return actualAmt;
    }

    public void setActualAmt(String actualAmt) {
        this.actualAmt = actualAmt;
    }

    public String getIsMyDriver() {
        return isMyDriver;
    }

    public void setIsMyDriver(String isMyDriver) {
        this.isMyDriver = isMyDriver;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStartTitle() {
        return startTitle;
    }

    public void setStartTitle(String startTitle) {
        this.startTitle = startTitle;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getThroughTitle1() {
        return throughTitle1;
    }

    public void setThroughTitle1(String throughTitle1) {
        this.throughTitle1 = throughTitle1;
    }

    public String getThroughAddr1() {
        return throughAddr1;
    }

    public void setThroughAddr1(String throughAddr1) {
        this.throughAddr1 = throughAddr1;
    }

    public String getThroughLon1() {
        return throughLon1;
    }

    public void setThroughLon1(String throughLon1) {
        this.throughLon1 = throughLon1;
    }

    public String getThroughlat1() {
        return throughlat1;
    }

    public void setThroughlat1(String throughlat1) {
        this.throughlat1 = throughlat1;
    }

    public String getThroughTitle2() {
        return throughTitle2;
    }

    public void setThroughTitle2(String throughTitle2) {
        this.throughTitle2 = throughTitle2;
    }

    public String getThroughAddr2() {
        return throughAddr2;
    }

    public void setThroughAddr2(String throughAddr2) {
        this.throughAddr2 = throughAddr2;
    }

    public String getThroughLon2() {
        return throughLon2;
    }

    public void setThroughLon2(String throughLon2) {
        this.throughLon2 = throughLon2;
    }

    public String getThroughlat2() {
        return throughlat2;
    }

    public void setThroughlat2(String throughlat2) {
        this.throughlat2 = throughlat2;
    }

    /**
     * The third through slot is the last one, and it can be set even if slots 1 and 2 are empty.
     */
    public String getThroughTitle3() {
        return throughTitle3;
    }

    public void setThroughTitle3(String throughTitle3) {
        this.throughTitle3 = throughTitle3;
    }

    public String getThroughAddr3() {
        return throughAddr3;
    }

    public void setThroughAddr3(String throughAddr3) {
        this.throughAddr3 = throughAddr3;
    }

    public String getThroughLon3() {
        return throughLon3;
    }

    public void setThroughLon3(String throughLon3) {
        this.throughLon3 = throughLon3;
    }

    public String getThroughlat3() {
        return throughlat3;
    }

    /**
     * This setter, like the rest, only assigns, so filling the through slots out of order or
     * leaving gaps between them is accepted.
     */
    public void setThroughlat3(String throughlat3) {
        this.throughlat3 = throughlat3;
    }
}
