/*
 * Holds the details of one order as mutable fields, with a getter and setter for each plus a
 * toString. Because the class implements Serializable, an instance can be written with Java
 * serialization. Amounts, ids, counts, types, levels, distance and price fields are ints, while
 * names, addresses, coordinates, times and status values are strings. The two kinds start
 * differently: ints at 0, strings at null. No method derives one field from another or checks any
 * value, and fields are set and read back in any order.
 */
package com.melrovo.passenger.model.bean;

import java.io.Serializable;

/**
 * There is no serialVersionUID field, so Java serialization computes one from the class's shape.
 * Adding, removing or retyping a field changes that value, and data written with one shape then
 * cannot be read by the other.
 */
public class OrderDetialsBean implements Serializable {
    /**
     * Amounts here are int, unlike the string amounts in ConfirmOrderBean. An amount that was
     * never set reads as 0, the same as a real zero, and values beyond the int range cannot be
     * stored.
     */
    private int actualAmt;
    private String autoNum;
    private int autoType;
    private String autoTypeDesc;
    private String baseServer;
    private String bookingTime;
    private String cityName;
    private String consignor;
    private String consignorTel;
    private String createTime;
    private int discountAmt;
    private int driverId;
    /**
     * End and start coordinates are strings while distance is an int, and nothing links the
     * coordinates to the distance value.
     */
    private String endAddress;
    private String endLat;
    private String endLon;
    private String endTitle;
    /**
     * orderId is an int and orderNo a string; they are separate fields, and neither is derived
     * from the other.
     */
    private int orderId;
    private String orderNo;
    private int orderType;
    private String photo;
    private String processDesc;
    private String receiver;
    private String receiverTel;
    private String remarks;
    /**
     * The count and star level are ints with no range check, so a negative or out-of-scale value
     * is stored as given.
     */
    private int serverCnt;
    private int starLevel;
    private String startAddress;
    private String startLat;
    private String startLon;
    private String startTitle;
    /**
     * A status and its description are stored side by side, and no method maps one to the other,
     * so they can disagree if set separately.
     */
    private String status;
    private String statusDesc;
    private String telephone;
    private int tipAmt;
    private int totalAmt;
    private String trueName;
    private String upgradeServer;
    /**
     * The last five int fields are declared after the rest, and toString also prints them last.
     * Like the other ints they start at 0, and no method here combines them into any other value.
     */
    private int distance;
    private int startPrice;
    private int startDis;
    private int perPrice;
    private int perDis;

    /**
     * The accessors for the last five fields come before the others; member order does not affect
     * behavior, and only the toString order shows in output.
     */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    public int getStartDis() {
        return startDis;
    }

    public void setStartDis(int startDis) {
        this.startDis = startDis;
    }

    public int getPerPrice() {
        return perPrice;
    }

    public void setPerPrice(int perPrice) {
        this.perPrice = perPrice;
    }

    public int getPerDis() {
        return perDis;
    }

    public void setPerDis(int perDis) {
        this.perDis = perDis;
    }

    /**
     * Int getters return the stored value, which is 0 if never set, and int setters accept any
     * int, negatives included.
     */
    public int getActualAmt() {
        return actualAmt;
    }

    public void setActualAmt(int actualAmt) {
        this.actualAmt = actualAmt;
    }

    /**
     * String getters return the stored reference, which is null if never set.
     */
    public String getAutoNum() {
        return autoNum;
    }

    public void setAutoNum(String autoNum) {
        this.autoNum = autoNum;
    }

    public int getAutoType() {
        return autoType;
    }

    public void setAutoType(int autoType) {
        this.autoType = autoType;
    }

    public String getAutoTypeDesc() {
        return autoTypeDesc;
    }

    public void setAutoTypeDesc(String autoTypeDesc) {
        this.autoTypeDesc = autoTypeDesc;
    }

    public String getBaseServer() {
        return baseServer;
    }

    public void setBaseServer(String baseServer) {
        this.baseServer = baseServer;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(int discountAmt) {
        this.discountAmt = discountAmt;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProcessDesc() {
        return processDesc;
    }

    public void setProcessDesc(String processDesc) {
        this.processDesc = processDesc;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getServerCnt() {
        return serverCnt;
    }

    public void setServerCnt(int serverCnt) {
        this.serverCnt = serverCnt;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public String getStartTitle() {
        return startTitle;
    }

    public void setStartTitle(String startTitle) {
        this.startTitle = startTitle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getTipAmt() {
        return tipAmt;
    }

    public void setTipAmt(int tipAmt) {
        this.tipAmt = tipAmt;
    }

    public int getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(int totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getUpgradeServer() {
        return upgradeServer;
    }

    public void setUpgradeServer(String upgradeServer) {
        this.upgradeServer = upgradeServer;
    }

    /**
     * Prints every field in declaration order, quoting strings and leaving ints bare. For example,
     * a new instance starts with actualAmt=0, autoNum='null'.
     */
    @Override
    public String toString() {
        return "OrderDetialsBean{" +
                "actualAmt=" + actualAmt +
                ", autoNum='" + autoNum + '\'' +
                ", autoType=" + autoType +
                ", autoTypeDesc='" + autoTypeDesc + '\'' +
                ", baseServer='" + baseServer + '\'' +
                ", bookingTime='" + bookingTime + '\'' +
                ", cityName='" + cityName + '\'' +
                ", consignor='" + consignor + '\'' +
                ", consignorTel='" + consignorTel + '\'' +
                ", createTime='" + createTime + '\'' +
                ", discountAmt=" + discountAmt +
                ", driverId=" + driverId +
                ", endAddress='" + endAddress + '\'' +
                ", endLat='" + endLat + '\'' +
                ", endLon='" + endLon + '\'' +
                ", endTitle='" + endTitle + '\'' +
                ", orderId=" + orderId +
                ", orderNo='" + orderNo + '\'' +
                ", orderType=" + orderType +
                ", photo='" + photo + '\'' +
                ", processDesc='" + processDesc + '\'' +
                ", receiver='" + receiver + '\'' +
                ", receiverTel='" + receiverTel + '\'' +
                ", remarks='" + remarks + '\'' +
                ", serverCnt=" + serverCnt +
                ", starLevel=" + starLevel +
                ", startAddress='" + startAddress + '\'' +
                ", startLat='" + startLat + '\'' +
                ", startLon='" + startLon + '\'' +
                ", startTitle='" + startTitle + '\'' +
                ", status='" + status + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", telephone='" + telephone + '\'' +
                ", tipAmt=" + tipAmt +
                ", totalAmt=" + totalAmt +
                ", trueName='" + trueName + '\'' +
                ", upgradeServer='" + upgradeServer + '\'' +
                ", distance=" + distance +
                ", startPrice=" + startPrice +
                ", startDis=" + startDis +
                ", perPrice=" + perPrice +
                ", perDis=" + perDis +
                '}';
    }
}
