package com.melrovo.passenger.model.bean;

import java.util.List;

/**
 * Answer of the map's cloud table search; status 1 means success and datas holds the rows.
 */
public class GDYunMapBean {
    /**
     * Compare with 1. Any other value is a failed search, and datas is not to be read then.
     */
    private int status;
    private List<DatasBean> datas;

    public int getStatus() {
        return status;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One row of the cloud table (a driver); _location is "lon,lat".
     */
    public static class DatasBean {
        private String _id;
        private String _name;
        /**
         * Longitude comes first: "116.4,39.9" splits into lon 116.4 and lat 39.9, the reverse of
         * lat-first order.
         */
        private String _location;
        private String autoImgUrl;

        public String get_id() {
            return _id;
        }

        public String get_name() {
            return _name;
        }

        public String get_location() {
            return _location;
        }

        public String getAutoImgUrl() {
            return autoImgUrl;
        }
    }
}
