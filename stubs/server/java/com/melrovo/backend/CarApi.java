/**
 * Stand-in for the app's backend server: the area for calling a car (open cities, car types, charge
 * standards, home tips, the city list, nearby drivers) and the map's cloud table of drivers
 * (cloud/datasearch/around and /id, answered without the envelope). It also makes the car, driver
 * and tip images the seed names, as small PNGs served under upload/.
 */
package com.melrovo.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class CarApi implements BackendServer.Area {

    /** One colour per car type, in the seed's order of types. */
    private static final int[] TYPE_COLOURS = {0xF39800, 0x2E86DE, 0x27AE60, 0x8E44AD};
    private static final int TIP_COLOUR = 0xE74C3C;

    /** The images made so far, by file name (made once per JVM). */
    private static final Map<String, byte[]> IMAGES = new HashMap<>();

    private final BackendServer server;

    public CarApi(BackendServer server) {
        this.server = server;
    }

    @Override
    public Reply handle(Request req) {
        switch (req.path) {
            case "app/common/checkOpenCity":
                return checkOpenCity(req);
            case "app/common/queryAutoType":
                return Reply.ok(server.state().carTypes);
            case "app/common/queryChargeStandard":
                return queryChargeStandard(req);
            case "app/common/homeTips":
                return homeTips(req);
            case "app/common/eventClick":
                return eventClick(req);
            case "app/common/queryCity":
                return queryCity();
            case "app/common/queryRegion":
                return queryRegion(req);
            case "app/driver/accessoryDrivers":
                return accessoryDrivers(req);
            case "cloud/datasearch/around":
                return around(req);
            case "cloud/datasearch/id":
                return cloudById(req);
        }
        return null;
    }

    private Reply checkOpenCity(Request req) {
        State.City city = server.state().city(req.param("citycode"));
        if (city == null || !city.open) {
            return Reply.fail("当前城市暂未开通服务");
        }
        return Reply.ok("");
    }

    private Reply queryChargeStandard(Request req) {
        State.Price price = server.state().price(req.param("citycode"), req.param("autoType"));
        if (price == null) {
            return Reply.fail("该城市暂无收费标准");
        }
        return Reply.ok(price);
    }

    private Reply homeTips(Request req) {
        State state = server.state();
        if (state.userByToken(req.param("uid"), req.param("token")) == null) {
            return AccountApi.loginExpired();
        }
        return Reply.ok(state.homeTips);
    }

    private Reply eventClick(Request req) {
        State state = server.state();
        if (state.userByToken(req.param("uid"), req.param("token")) == null) {
            return AccountApi.loginExpired();
        }
        String eventId = req.param("eventid");
        Integer count = state.eventClicks.get(eventId);
        state.eventClicks.put(eventId, count == null ? 1 : count + 1);
        return Reply.ok("");
    }

    /** AreaListBean: a list for every letter A..Z (empty where no city starts with it). */
    private Reply queryCity() {
        Map<String, List<AreaDetials>> letters = new LinkedHashMap<>();
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.put(String.valueOf(c), new ArrayList<AreaDetials>());
        }
        for (State.City city : server.state().cities) {
            AreaDetials area = new AreaDetials();
            area.id = city.id;
            area.name = city.name;
            area.citycode = city.citycode;
            area.firstCode = city.firstCode;
            letters.get(city.firstCode).add(area);
        }
        return Reply.ok(letters);
    }

    /** The regions (PickAreaBean) of the city with that id; an unknown id gives an empty list. */
    private Reply queryRegion(Request req) {
        for (State.City city : server.state().cities) {
            if (city.id.equals(req.param("id"))) {
                return Reply.ok(city.regions);
            }
        }
        return Reply.ok(new ArrayList<State.Region>());
    }

    /** Drivers of the type, nearest to (lon, lat) first, one page (pageNum from 1). */
    private Reply accessoryDrivers(Request req) {
        State state = server.state();
        if (state.userByToken(req.param("uid"), req.param("token")) == null) {
            return AccountApi.loginExpired();
        }
        List<State.Driver> found = new ArrayList<>();
        for (State.Driver driver : state.drivers) {
            if (driver.autoType.equals(req.param("autoType"))) {
                found.add(driver);
            }
        }
        sortByDistance(found, Double.parseDouble(req.param("lon")), Double.parseDouble(req.param("lat")));
        List<MyDriver> res = new ArrayList<>();
        for (State.Driver driver : page(found, req.param("pageSize"), req.param("pageNum"))) {
            res.add(myDriver(state, driver));
        }
        return Reply.ok(res);
    }

    /** The drivers within radius metres of center "lon,lat", nearest first. */
    private Reply around(Request req) {
        State state = server.state();
        String[] center = req.param("center").split(",");
        double lon = Double.parseDouble(center[0]);
        double lat = Double.parseDouble(center[1]);
        double radius = Double.parseDouble(req.param("radius"));
        List<State.Driver> found = new ArrayList<>();
        for (State.Driver driver : state.drivers) {
            if (metres(lon, lat, driver.lon, driver.lat) <= radius) {
                found.add(driver);
            }
        }
        sortByDistance(found, lon, lat);
        return cloudAnswer(state, found);
    }

    /** The driver whose id is _id; an unknown id gives no rows. */
    private Reply cloudById(Request req) {
        State state = server.state();
        List<State.Driver> found = new ArrayList<>();
        State.Driver driver = state.driver(req.param("_id"));
        if (driver != null) {
            found.add(driver);
        }
        return cloudAnswer(state, found);
    }

    private static Reply cloudAnswer(State state, List<State.Driver> drivers) {
        CloudAnswer answer = new CloudAnswer();
        for (State.Driver driver : drivers) {
            CloudRow row = new CloudRow();
            row._id = driver.id;
            row._name = driver.trueName;
            row._location = driver.lon + "," + driver.lat;
            State.CarType type = state.carType(driver.autoType);
            row.autoImgUrl = type == null ? "" : type.autoImg;
            answer.datas.add(row);
        }
        answer.count = answer.datas.size();
        return Reply.json(200, answer);
    }

    /** MyDriverBean of a driver; busy while an order it accepted is not yet ended (status 2 to 4). */
    static MyDriver myDriver(State state, State.Driver driver) {
        MyDriver bean = new MyDriver();
        bean.driverId = driver.id;
        bean.trueName = driver.trueName;
        bean.telephone = driver.mobile;
        bean.photo = driver.photo;
        bean.cityName = driver.cityName;
        bean.autoNum = driver.autoNum;
        bean.serverCnt = driver.serverCnt;
        bean.starLevel = driver.starLevel;
        bean.statusDesc = "空闲";
        for (State.Order order : state.orders) {
            if (order.driverId.equals(driver.id)
                    && (order.status.equals("2") || order.status.equals("3") || order.status.equals("4"))) {
                bean.statusDesc = "服务中";
            }
        }
        return bean;
    }

    /** One page of the list: pageNum counts from 1. */
    static <T> List<T> page(List<T> list, String pageSize, String pageNum) {
        int size = Integer.parseInt(pageSize);
        int from = (Integer.parseInt(pageNum) - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return list.subList(from, Math.min(from + size, list.size()));
    }

    private static void sortByDistance(List<State.Driver> drivers, final double lon, final double lat) {
        Collections.sort(drivers, new Comparator<State.Driver>() {
            @Override
            public int compare(State.Driver a, State.Driver b) {
                return Double.compare(metres(lon, lat, a.lon, a.lat), metres(lon, lat, b.lon, b.lat));
            }
        });
    }

    /** Great-circle distance in metres. */
    static double metres(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Puts the images the seed names under upload/ into the state's files: each car type's picture
     * (a car shape in the type's colour), each driver's photo (a disc in the colour of the driver's
     * type) and the home tips' covers (a banner).
     */
    static void addImages(State state) {
        synchronized (IMAGES) {
            for (int i = 0; i < state.carTypes.size(); i++) {
                State.CarType type = state.carTypes.get(i);
                addImage(state, type.autoImg, "car", TYPE_COLOURS[i % TYPE_COLOURS.length]);
            }
            for (State.Driver driver : state.drivers) {
                int colour = TYPE_COLOURS[state.carTypes.indexOf(state.carType(driver.autoType)) % TYPE_COLOURS.length];
                addImage(state, driver.photo, "disc", colour);
            }
            for (State.HomeTip tip : state.homeTips) {
                addImage(state, tip.coverImg, "banner", TIP_COLOUR);
            }
        }
    }

    private static void addImage(State state, String url, String shape, int colour) {
        int at = url.indexOf("/upload/");
        if (at < 0) {
            return;
        }
        String name = url.substring(at + "/upload/".length());
        byte[] png = IMAGES.get(name);
        if (png == null) {
            png = png(shape, colour);
            IMAGES.put(name, png);
        }
        state.files.put(name, png);
    }

    /** A PNG of one solid shape on a transparent ground: "car" (body and wheels), "disc" or "banner". */
    private static byte[] png(String shape, int colour) {
        boolean banner = shape.equals("banner");
        int w = banner ? 320 : 64;
        int h = banner ? 120 : 64;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean in;
                boolean wheel = false;
                if (shape.equals("car")) {
                    wheel = inCircle(x, y, 18, 46, 7) || inCircle(x, y, 46, 46, 7);
                    in = (y >= 30 && y < 46 && x >= 4 && x < 60) || (y >= 16 && y < 30 && x >= 10 && x < 40);
                } else if (shape.equals("disc")) {
                    in = inCircle(x, y, 32, 32, 30);
                } else {
                    in = true;
                }
                if (wheel) {
                    image.setRGB(x, y, 0xFF333333);
                } else if (in) {
                    image.setRGB(x, y, 0xFF000000 | colour);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static boolean inCircle(int x, int y, int cx, int cy, int r) {
        return (x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r;
    }

    /** AreaDetialsBean. */
    static class AreaDetials {
        String id;
        String name;
        String citycode;
        String firstCode;
    }

    /** MyDriverBean. */
    static class MyDriver {
        String driverId;
        String trueName;
        String telephone;
        String photo;
        String cityName;
        String autoNum;
        String serverCnt;
        String starLevel;
        String statusDesc;
    }

    /** GDYunMapBean: status 1 is success. */
    static class CloudAnswer {
        int status = 1;
        String info = "OK";
        int count;
        List<CloudRow> datas = new ArrayList<>();
    }

    /** GDYunMapBean.DatasBean. */
    static class CloudRow {
        String _id;
        String _name;
        String _location;
        String autoImgUrl;
    }
}
