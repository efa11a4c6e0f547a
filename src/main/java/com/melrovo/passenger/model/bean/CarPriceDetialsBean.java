/*
 * Carries a fare description as six strings: a start price and start distance, a per-unit price
 * and distance, an additional fee and a note about fees. No amounts are computed or parsed here,
 * so any arithmetic on these values needs its own conversion. Unlike several neighbouring beans,
 * this class is not Serializable.
 */
package com.melrovo.passenger.model.bean;

/**
 * 功能描述:车型详细信息
 */
public class CarPriceDetialsBean {
    /**
     * All six values stay null until set, and getters return them exactly as stored.
     */
    private String additionalFee;
    private String feeNote;
    private String perDis;
    private String perPrice;
    private String startDis;
    private String startPrice;

    public String getAdditionalFee() {
        return additionalFee;
    }

    public void setAdditionalFee(String additionalFee) {
        this.additionalFee = additionalFee;
    }

    public String getFeeNote() {
        return feeNote;
    }

    public void setFeeNote(String feeNote) {
        this.feeNote = feeNote;
    }

    public String getPerDis() {
        return perDis;
    }

    public void setPerDis(String perDis) {
        this.perDis = perDis;
    }

    public String getPerPrice() {
        return perPrice;
    }

    public void setPerPrice(String perPrice) {
        this.perPrice = perPrice;
    }

    public String getStartDis() {
        return startDis;
    }

    public void setStartDis(String startDis) {
        this.startDis = startDis;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    @Override
    public String toString() {
        return "CarPriceDetialsBean{" +
                "additionalFee='" + additionalFee + '\'' +
                ", feeNote='" + feeNote + '\'' +
                ", perDis='" + perDis + '\'' +
                ", perPrice='" + perPrice + '\'' +
                ", startDis='" + startDis + '\'' +
                ", startPrice='" + startPrice + '\'' +
                '}';
    }
}
