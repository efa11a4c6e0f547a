/*
 * Holds the pay request fields that Gson fills from a WeChat Pay answer in the nested DataBean.
 * The fields are read through getters only, and toString lists all of them.
 */
package com.melrovo.passenger.wxpay;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay answer; the app reads only its DataBean, the signed request that WXHelper sends.
 */
public class WXPay {

    /**
     * The pay request fields. JSON "package" is a Java keyword, hence the field packageX.
     */
    public static class DataBean {
        /**
         * There are no setters, so these fields get their values only when Gson fills them from
         * JSON.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * SerializedName makes Gson map this field to the JSON name "package", so renaming the
         * Java field does not change the mapping.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order, sign included.
            return "DataBean{" +
                    "appid='" + appid + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", packageX='" + packageX + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", sign='" + sign + '\'' +
                    '}';
        }
    }
}
