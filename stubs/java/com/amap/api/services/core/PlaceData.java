package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The place list behind the stand-ins for the AMap search services (keyword search, input tips
 * and reverse geocoding): four cities with a few well-known places each, at approximate real
 * coordinates. Not part of the SDK.
 */
public final class PlaceData {

    /** A city: its name, its province, its telephone city code and its adcode. */
    public static final class City {
        public final String name;
        public final String province;
        public final String cityCode;
        public final String adCode;

        City(String name, String province, String cityCode, String adCode) {
            this.name = name;
            this.province = province;
            this.cityCode = cityCode;
            this.adCode = adCode;
        }
    }

    /** A place; {@link #address} is its street and number, {@link #adCode} its district's adcode. */
    public static final class Place {
        public final City city;
        public final String title;
        public final String street;
        public final String number;
        public final String address;
        public final String district;
        public final String adCode;
        public final String township;
        public final double latitude;
        public final double longitude;

        Place(City city, String title, String street, String number, String district, String adCode,
                String township, double latitude, double longitude) {
            this.city = city;
            this.title = title;
            this.street = street;
            this.number = number;
            this.address = street + number;
            this.district = district;
            this.adCode = adCode;
            this.township = township;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** Province, city (once only where it is the province), district and street address. */
        public String formatAddress() {
            String cityPart = city.name.equals(city.province) ? "" : city.name;
            return city.province + cityPart + district + address;
        }
    }

    public static final City BEIJING = new City("北京市", "北京市", "010", "110100");
    public static final City SHANGHAI = new City("上海市", "上海市", "021", "310100");
    public static final City GUANGZHOU = new City("广州市", "广东省", "020", "440100");
    public static final City SHENZHEN = new City("深圳市", "广东省", "0755", "440300");

    public static final List<City> CITIES = Collections.unmodifiableList(
            Arrays.asList(BEIJING, SHANGHAI, GUANGZHOU, SHENZHEN));

    public static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place(BEIJING, "天安门广场", "东长安街", "", "东城区", "110101", "东华门街道", 39.9087, 116.3975),
            new Place(BEIJING, "北京站", "毛家湾胡同", "甲13号", "东城区", "110101", "建国门街道", 39.9029, 116.4270),
            new Place(BEIJING, "国贸商城", "建国门外大街", "1号", "朝阳区", "110105", "建外街道", 39.9090, 116.4590),
            new Place(BEIJING, "三里屯太古里", "三里屯路", "19号", "朝阳区", "110105", "三里屯街道", 39.9346, 116.4540),
            new Place(BEIJING, "中关村大厦", "中关村大街", "27号", "海淀区", "110108", "中关村街道", 39.9836, 116.3162),

            new Place(SHANGHAI, "上海博物馆", "人民大道", "201号", "黄浦区", "310101", "南京东路街道", 31.2285, 121.4756),
            new Place(SHANGHAI, "豫园", "福佑路", "168号", "黄浦区", "310101", "豫园街道", 31.2272, 121.4921),
            new Place(SHANGHAI, "东方明珠", "世纪大道", "1号", "浦东新区", "310115", "陆家嘴街道", 31.2397, 121.4998),
            new Place(SHANGHAI, "上海中心大厦", "银城中路", "501号", "浦东新区", "310115", "陆家嘴街道", 31.2335, 121.5055),
            new Place(SHANGHAI, "浦东国际机场", "启航路", "900号", "浦东新区", "310115", "祝桥镇", 31.1443, 121.8083),

            new Place(GUANGZHOU, "广州东站", "东站路", "1号", "天河区", "440106", "林和街道", 23.1510, 113.3250),
            new Place(GUANGZHOU, "天河城", "天河路", "208号", "天河区", "440106", "天河南街道", 23.1322, 113.3226),
            new Place(GUANGZHOU, "广州图书馆", "珠江东路", "4号", "天河区", "440106", "冼村街道", 23.1170, 113.3260),
            new Place(GUANGZHOU, "广州火车站", "环市西路", "159号", "越秀区", "440104", "流花街道", 23.1490, 113.2570),
            new Place(GUANGZHOU, "中山纪念堂", "东风中路", "259号", "越秀区", "440104", "洪桥街道", 23.1335, 113.2645),

            new Place(SHENZHEN, "深圳会展中心", "福华三路", "111号", "福田区", "440304", "福田街道", 22.5330, 114.0560),
            new Place(SHENZHEN, "深圳图书馆", "福中一路", "2001号", "福田区", "440304", "莲花街道", 22.5470, 114.0575),
            new Place(SHENZHEN, "赛格广场", "华强北路", "1002号", "福田区", "440304", "华强北街道", 22.5416, 114.0857),
            new Place(SHENZHEN, "深圳大学", "南海大道", "3688号", "南山区", "440305", "粤海街道", 22.5335, 113.9310),
            new Place(SHENZHEN, "世界之窗", "深南大道", "9037号", "南山区", "440305", "沙河街道", 22.5365, 113.9730)));

    private PlaceData() {
    }

    /**
     * The city a search names: by name (北京市 or 北京), by city code (010), or by the adcode of
     * the city or of one of its districts (the first 4 digits decide). Null if none.
     */
    public static City findCity(String city) {
        if (city == null || city.isEmpty()) {
            return null;
        }
        for (City c : CITIES) {
            if (city.equals(c.name) || (city + "市").equals(c.name) || city.equals(c.cityCode)
                    || (city.length() == 6 && city.startsWith(c.adCode.substring(0, 4)))) {
                return c;
            }
        }
        return null;
    }

    /**
     * The places of the named city (all places when the city is empty or unknown) whose title or
     * address contains the keyword (every one when the keyword is empty).
     */
    public static List<Place> search(String keyword, String city) {
        City c = findCity(city);
        List<Place> found = new ArrayList<Place>();
        for (Place p : PLACES) {
            if (c != null && p.city != c) {
                continue;
            }
            if (keyword == null || keyword.isEmpty()
                    || p.title.contains(keyword) || p.address.contains(keyword)) {
                found.add(p);
            }
        }
        return found;
    }

    /** The place nearest to the point, by plain distance in degrees. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double dLat = p.latitude - latitude;
            double dLon = p.longitude - longitude;
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                best = p;
                bestDistance = distance;
            }
        }
        return best;
    }
}
