/**
 * Stand-in for the app's backend server: its data, kept in memory and seeded from
 * {@code /backend/seed.json}. The field names are the seed's JSON keys; the classes' field names are
 * the JSON names the app's beans read, so an entry can go into a reply as it is.
 * Later areas add their own collections here as fields with an initial value (Gson leaves a field
 * that the seed lacks as the constructor set it).
 */
package com.melrovo.backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {

    private static final SecureRandom RANDOM = new SecureRandom();

    public List<City> cities = new ArrayList<>();
    public List<CarType> carTypes = new ArrayList<>();
    public List<Price> prices = new ArrayList<>();
    public List<DictEntry> dict = new ArrayList<>();
    /** Web pages by name, served as pages/NAME.html. */
    public Map<String, Page> pages = new HashMap<>();
    public List<Question> questions = new ArrayList<>();
    public List<Driver> drivers = new ArrayList<>();
    public List<Courier> couriers = new ArrayList<>();
    /** Coupons every new user gets. */
    public List<Coupon> coupons = new ArrayList<>();
    public List<HomeTip> homeTips = new ArrayList<>();
    /** Messages every user gets (messageInfo / eventInfo). */
    public List<Message> systemMessages = new ArrayList<>();
    public List<Message> activityMessages = new ArrayList<>();

    /** Stored files served under upload/NAME (not in the seed). */
    public transient Map<String, byte[]> files = new HashMap<>();
    /** The number in the next uploaded file's name. */
    public int nextFileId = 1;

    /** Registered passengers (not in the seed). */
    public List<User> users = new ArrayList<>();
    /** The id the next passenger gets. */
    public int nextUserId = 1001;
    /** The last SMS code made for each phone and type, keyed "phone/type". */
    public Map<String, SmsCode> codes = new HashMap<>();

    /** Placed orders, oldest first (not in the seed). */
    public List<Order> orders = new ArrayList<>();
    /** The id the next order gets. */
    public int nextOrderId = 5001;
    /** Clicks on the home tips, keyed by the eventid the app sent. */
    public Map<String, Integer> eventClicks = new HashMap<>();

    /** Each passenger's coupons by user id, made from the seed's coupons on the first myCoupon. */
    public Map<String, List<UserCoupon>> userCoupons = new HashMap<>();
    /** The id the next coupon gets. */
    public int nextCouponId = 1;
    /** Feedback as sent, oldest first. */
    public List<Feedback> feedbacks = new ArrayList<>();
    /** Each passenger's saved routes by user id, oldest first. */
    public Map<String, List<Route>> routes = new HashMap<>();
    /** The id the next saved route gets. */
    public int nextRouteId = 1;
    /** Each passenger's own drivers (driver ids) by user id, in the order added. */
    public Map<String, List<String>> myDrivers = new HashMap<>();
    /** Invitations to phones no driver has (addMyDriver answering "0"), oldest first. */
    public List<Invitation> invitations = new ArrayList<>();
    /** Each passenger's courier authentication by user id. */
    public Map<String, ExpressAuth> expressAuths = new HashMap<>();

    /** Reads a fresh state from the seed file on the classpath. */
    static State load() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            State state = new Gson().fromJson(in, State.class);
            CarApi.addImages(state);
            return state;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /backend/seed.json", e);
        }
    }

    /** The dictionary entries of one type, in seed order (empty for an unknown type). */
    public synchronized List<DictEntry> dict(String type) {
        List<DictEntry> list = new ArrayList<>();
        for (DictEntry entry : dict) {
            if (entry.type.equals(type)) {
                list.add(entry);
            }
        }
        return list;
    }

    /** Test hook: sets the value of the type's first entry (e.g. kyuserEdition above the app's version). */
    public synchronized void setDict(String type, String value) {
        for (DictEntry entry : dict) {
            if (entry.type.equals(type)) {
                entry.value = value;
                return;
            }
        }
        throw new IllegalArgumentException("no dictionary entry of type " + type);
    }

    /** Stores a file to be served at the returned URL. */
    public synchronized String putFile(String name, byte[] data) {
        files.put(name, data);
        return BackendServer.baseUrl() + "upload/" + name;
    }

    /**
     * The last SMS code made for the phone and type ("1" register, "2" reset password, "3" quick login),
     * or null; it stays readable after it is used.
     */
    public synchronized String lastCode(String phone, String type) {
        SmsCode code = codes.get(phone + "/" + type);
        return code == null ? null : code.code;
    }

    /** Test hook: a registered passenger, logged out; the password is stored as its MD5 hex, as the app sends it. */
    public synchronized User createUser(String phone, String plainPassword) {
        return addUser(phone, md5(plainPassword), "");
    }

    /** Test hook: logs the passenger in as the login call does (a fresh token) and gives what it answers. */
    public synchronized UserInfo loginUser(String phone) {
        User user = user(phone);
        if (user == null) {
            throw new IllegalArgumentException("no user with phone " + phone);
        }
        return login(user);
    }

    /** The order with this id, or null. */
    public synchronized Order order(String orderId) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    public synchronized Driver driver(String id) {
        for (Driver driver : drivers) {
            if (driver.id.equals(id)) {
                return driver;
            }
        }
        return null;
    }

    public synchronized CarType carType(String autoType) {
        for (CarType type : carTypes) {
            if (type.autoType.equals(autoType)) {
                return type;
            }
        }
        return null;
    }

    /** The city of a city or district adcode (compared at city level: first 4 digits + "00"), or null. */
    public synchronized City city(String adcode) {
        if (adcode == null || adcode.length() < 4) {
            return null;
        }
        String code = adcode.substring(0, 4) + "00";
        for (City city : cities) {
            if (city.citycode.equals(code)) {
                return city;
            }
        }
        return null;
    }

    /** The charge standard of the car type in the city of a city or district adcode, or null. */
    public synchronized Price price(String adcode, String autoType) {
        City city = city(adcode);
        if (city == null) {
            return null;
        }
        for (Price price : prices) {
            if (price.citycode.equals(city.citycode) && price.autoType.equals(autoType)) {
                return price;
            }
        }
        return null;
    }

    /** The passenger whose id and token these are, or null (unknown id, other token, logged out). */
    public synchronized User userByToken(String userId, String token) {
        User user = userById(userId);
        if (user == null || user.token == null || !user.token.equals(token)) {
            return null;
        }
        return user;
    }

    /** The passenger with this phone, or null. */
    public synchronized User user(String phone) {
        for (User user : users) {
            if (user.mobile.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userById(String userId) {
        for (User user : users) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** A new passenger with the next id; password is already the MD5 hex. Not logged in yet. */
    synchronized User addUser(String phone, String password, String inviteCode) {
        User user = new User();
        user.userId = String.valueOf(nextUserId++);
        user.mobile = phone;
        user.password = password;
        user.inviteCode = inviteCode;
        user.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        users.add(user);
        return user;
    }

    /** Gives the passenger a new random token, replacing the old one. */
    synchronized UserInfo login(User user) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        user.token = hex(bytes);
        return user.info();
    }

    /** A new random 6-digit code for the phone and type, replacing the last one. */
    synchronized String newCode(String phone, String type) {
        SmsCode code = new SmsCode();
        code.code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        return code.code;
    }

    /** True once for the last code made for the phone and type; later calls and other codes give false. */
    synchronized boolean useCode(String phone, String type, String given) {
        SmsCode code = codes.get(phone + "/" + type);
        if (code == null || code.used || !code.code.equals(given)) {
            return false;
        }
        code.used = true;
        return true;
    }

    /** MD5 of the UTF-8 text as 32 lower-case hex digits, as the app's App.stringToMD5 makes it. */
    public static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** AreaDetialsBean plus its regions and whether the service runs there. */
    public static class City {
        public String id;
        public String name;
        public String citycode;
        public String firstCode;
        public boolean open;
        public List<Region> regions;
    }

    /** PickAreaBean. */
    public static class Region {
        public String id;
        public String name;
    }

    /** CarTypeBean (its field names). */
    public static class CarType {
        public String autoType;
        public String autoTypeName;
        public String autoImg;
        public String autoSize;
        public String load;
    }

    /** CarPriceDetialsBean for one city and car type: prices in cents, distances in km. */
    public static class Price {
        public String citycode;
        public String autoType;
        public String startPrice;
        public String startDis;
        public String perPrice;
        public String perDis;
        /** "title，content|title，content" as ChargingStandardActivity splits it. */
        public String additionalFee;
        public String feeNote;
    }

    /** SystemDictInfoBean. */
    public static class DictEntry {
        public String type;
        public String label;
        public String value;
        public String description;
    }

    public static class Page {
        public String title;
        public String text;
    }

    /** CommonQuestionListBean (id, title) and QuestionDetialsBean (title, profile, options1..4). */
    public static class Question {
        public int id;
        public String title;
        public String profile;
        public String options1;
        public String options2;
        public String options3;
        public String options4;
    }

    /** A driver: password is the MD5 of "123456"; lon/lat is where the driver is now. */
    public static class Driver {
        public String id;
        public String trueName;
        public String mobile;
        public String password;
        public String autoType;
        public String autoNum;
        public String starLevel;
        public String serverCnt;
        public String photo;
        public String cityCode;
        public String cityName;
        public double lon;
        public double lat;
    }

    /** A courier; company is an expressName dictionary value. */
    public static class Courier {
        public String id;
        public String name;
        public String company;
        public String phone;
        public double lon;
        public double lat;
    }

    /** CouponListBean's title, amount and conAmt (yuan), validity. */
    public static class Coupon {
        public String title;
        public int amount;
        public int conAmt;
        public String validity;
    }

    /** HomeTipsBean. */
    public static class HomeTip {
        public int eventId;
        public String coverImg;
        public String eventUrl;
    }

    /**
     * A passenger: password is the MD5 hex the app sends; token is null while logged out;
     * inviteCode is kept as the registration sent it; photo is the image's full URL. The city and
     * area are the profile's (ids 0 while not chosen).
     */
    public static class User {
        public String userId;
        public String mobile;
        public String password;
        public String trueName = "";
        public String photo = "";
        public String inviteCode;
        public String token;
        public String createTime;
        public int cityId;
        public String cityName = "";
        public int areaId;
        public String areaName = "";

        /** The passenger as the login answers it (UserInfoBean; the user name is the phone). */
        public UserInfo info() {
            UserInfo info = new UserInfo();
            info.userId = userId;
            info.token = token;
            info.userName = mobile;
            info.trueName = trueName;
            info.mobile = mobile;
            info.photo = photo;
            return info;
        }
    }

    /** UserInfoBean. */
    public static class UserInfo {
        public String userId;
        public String token;
        public String userName;
        public String trueName;
        public String mobile;
        public String photo;
    }

    /** UserTokenBean, the answer to registering. */
    public static class UserToken {
        public String userId;
        public String token;
    }

    /** An SMS code; used once it has been accepted. */
    public static class SmsCode {
        public String code;
        public boolean used;
    }

    /**
     * A passenger's order. form holds every field the order call sent (but the token), amounts in
     * cents as sent. Statuses: "1" waiting for a driver, "2" accepted, "3" driver arrived, "4" on the
     * trip, "5" waiting for payment, "6" waiting for the rating, "7" done, "99" cancelled.
     */
    public static class Order {
        public String orderId;
        public String orderNo;
        public String userId;
        public String createTime;
        public String status;
        public String statusDesc;
        public Map<String, String> form = new HashMap<>();
        /** The driver orderAppoint named, "" for an open order: only that driver may accept it. */
        public String appointedDriverId = "";
        /** The driver who accepted, "" before that. */
        public String driverId = "";
        /** The driver has asked to end the trip and the passenger has not answered yet. */
        public boolean endRequested;
        /** The passenger chose cash; the driver's confirmCash completes the payment. */
        public boolean cashPending;
        /** The amount in cents that cashPaylmp sent. */
        public String cashAmount;
        public String isWaitFor;
        /** The cancel reason's reasonType dictionary value. */
        public String cancelReason;
        public String starLevel;
        public String comment;

        /** A field as the order call sent it, "" when it was not sent. */
        public String get(String field) {
            String value = form.get(field);
            return value == null ? "" : value;
        }

        public void setStatus(String status) {
            this.status = status;
            switch (status) {
                case "1":
                    statusDesc = "等待接单";
                    break;
                case "2":
                    statusDesc = "司机已接单";
                    break;
                case "3":
                    statusDesc = "司机已到达";
                    break;
                case "4":
                    statusDesc = "行程中";
                    break;
                case "5":
                    statusDesc = "待支付";
                    break;
                case "6":
                    statusDesc = "待评价";
                    break;
                case "7":
                    statusDesc = "已完成";
                    break;
                default: // "99"
                    statusDesc = "已取消";
            }
        }
    }

    /** MessageBean. */
    public static class Message {
        public String title;
        public String eventDesc;
        public String coverImg;
        public String eventUrl;
        public String createDate;
    }

    /** CouponListBean: one of a passenger's coupons, amounts in yuan. */
    public static class UserCoupon {
        public String id;
        public String title;
        public String amount;
        public int conAmt;
        public String validity;
    }

    /** A feedback as sent; userType "2" is a passenger. */
    public static class Feedback {
        public String userId;
        public String userType;
        public String tel;
        public String content;
        public String createTime;
    }

    /** AddCommonAddressBean: a saved route; a through stop not sent stays null. */
    public static class Route {
        public String routeId;
        public String startTitle;
        public String startAddr;
        public String startLon;
        public String startLat;
        public String endTitle;
        public String endAddr;
        public String endLon;
        public String endLat;
        public String throughTitle1;
        public String throughAddr1;
        public String throughLon1;
        public String throughLat1;
        public String throughTitle2;
        public String throughAddr2;
        public String throughLon2;
        public String throughLat2;
        public String throughTitle3;
        public String throughAddr3;
        public String throughLon3;
        public String throughLat3;
    }

    /** An invitation a passenger sent to a phone that is no driver's. */
    public static class Invitation {
        public String userId;
        public String mobile;
        public String createTime;
    }

    /**
     * QueryExpressBean: a passenger's courier authentication; expressId is the expressName dictionary
     * value, address "area,detail". cityCode is kept but not answered.
     */
    public static class ExpressAuth {
        public String expressId;
        public String expressName;
        public String courierName;
        public String telephone;
        public String address;
        public String lon;
        public String lat;
        public transient String cityCode;
    }
}
