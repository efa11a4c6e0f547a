/**
 * Stand-in for the app's backend server: the express area (app/express/expressService, expressQuery,
 * expressAuthorize): the seed's couriers near a point, and the passenger's courier authentication.
 */
package com.melrovo.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ExpressApi implements BackendServer.Area {

    private final BackendServer server;

    public ExpressApi(BackendServer server) {
        this.server = server;
    }

    @Override
    public Reply handle(Request req) {
        switch (req.path) {
            case "app/express/expressService":
                return expressService(req);
            case "app/express/expressQuery":
                return expressQuery(req);
            case "app/express/expressAuthorize":
                return expressAuthorize(req);
        }
        return null;
    }

    /**
     * Couriers (ExpressServiceBean) nearest to (longitude, latitude) first, one page; a queryCon that
     * is not empty keeps those whose name, company or phone contains it. Distances in km.
     */
    private Reply expressService(Request req) {
        State state = server.state();
        if (state.userByToken(req.param("userId"), req.param("token")) == null) {
            return AccountApi.loginExpired();
        }
        if (isEmpty(req.param("longitude")) || isEmpty(req.param("latitude"))) {
            return Reply.fail("暂时无法获取您的位置");
        }
        final double lon = Double.parseDouble(req.param("longitude"));
        final double lat = Double.parseDouble(req.param("latitude"));
        String query = req.param("queryCon");
        List<State.Courier> found = new ArrayList<>();
        for (State.Courier courier : state.couriers) {
            if (isEmpty(query) || courier.name.contains(query) || company(state, courier).contains(query)
                    || courier.phone.contains(query)) {
                found.add(courier);
            }
        }
        Collections.sort(found, new Comparator<State.Courier>() {
            @Override
            public int compare(State.Courier a, State.Courier b) {
                return Double.compare(CarApi.metres(lon, lat, a.lon, a.lat), CarApi.metres(lon, lat, b.lon, b.lat));
            }
        });
        List<ExpressService> res = new ArrayList<>();
        for (State.Courier courier : CarApi.page(found, req.param("pageSize"), req.param("pageNum"))) {
            ExpressService row = new ExpressService();
            row.courierName = courier.name;
            row.distance = String.format("%.2f", CarApi.metres(lon, lat, courier.lon, courier.lat) / 1000);
            row.expressName = company(state, courier);
            row.photo = "";
            row.telephone = courier.phone;
            res.add(row);
        }
        return Reply.ok(res);
    }

    /** The user's stored authentication (QueryExpressBean). */
    private Reply expressQuery(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        State.ExpressAuth auth = state.expressAuths.get(user.userId);
        if (auth == null) {
            return Reply.fail("暂无认证信息");
        }
        return Reply.ok(auth);
    }

    /** Stores the authentication sent, replacing the user's earlier one; res is "". */
    private Reply expressAuthorize(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        String[] fields = {"expName", "expId", "courierName", "telNumber", "address", "longitude", "latitude", "cityCode"};
        for (String field : fields) {
            if (isEmpty(req.param(field))) {
                return Reply.fail("请填写完整的认证信息");
            }
        }
        State.ExpressAuth auth = new State.ExpressAuth();
        auth.expressName = req.param("expName");
        auth.expressId = req.param("expId");
        auth.courierName = req.param("courierName");
        auth.telephone = req.param("telNumber");
        auth.address = req.param("address");
        auth.lon = req.param("longitude");
        auth.lat = req.param("latitude");
        auth.cityCode = req.param("cityCode");
        state.expressAuths.put(user.userId, auth);
        return Reply.ok("");
    }

    /** The label of the courier's company in the expressName dictionary. */
    private static String company(State state, State.Courier courier) {
        for (State.DictEntry entry : state.dict("expressName")) {
            if (entry.value.equals(courier.company)) {
                return entry.label;
            }
        }
        return courier.company;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** ExpressServiceBean. */
    static class ExpressService {
        String courierName;
        String distance;
        String expressName;
        String photo;
        String telephone;
    }
}
