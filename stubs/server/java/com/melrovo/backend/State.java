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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {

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

    /** Reads a fresh state from the seed file on the classpath. */
    static State load() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, State.class);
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

    /** MessageBean. */
    public static class Message {
        public String title;
        public String eventDesc;
        public String coverImg;
        public String eventUrl;
        public String createDate;
    }
}
