/**
 * Stand-in for the app's backend server: the saved routes area (app/route/myCommonRoute, addCommonRoute,
 * uptCommonRoute, delCommonRoute). Each passenger sees only their own routes; the passby fields sent
 * become the route's through stops.
 */
package com.melrovo.backend;

import java.util.ArrayList;
import java.util.List;

public class RouteApi implements BackendServer.Area {

    private final BackendServer server;

    public RouteApi(BackendServer server) {
        this.server = server;
    }

    @Override
    public Reply handle(Request req) {
        switch (req.path) {
            case "app/route/myCommonRoute":
                return myCommonRoute(req);
            case "app/route/addCommonRoute":
                return addCommonRoute(req);
            case "app/route/uptCommonRoute":
                return uptCommonRoute(req);
            case "app/route/delCommonRoute":
                return delCommonRoute(req);
        }
        return null;
    }

    /** One page of the user's routes (AddCommonAddressBean), oldest first. */
    private Reply myCommonRoute(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("uid"), req.param("apptoken"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        return Reply.ok(CarApi.page(routes(state, user), req.param("pageSize"), req.param("pageNum")));
    }

    private Reply addCommonRoute(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("uid"), req.param("apptoken"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        if (!hasEnds(req)) {
            return Reply.fail("请选择起点和终点");
        }
        State.Route route = new State.Route();
        route.routeId = String.valueOf(state.nextRouteId++);
        fill(route, req);
        routes(state, user).add(route);
        return Reply.ok("");
    }

    /** Replaces every field of the user's route id with the ones sent. */
    private Reply uptCommonRoute(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("uid"), req.param("apptoken"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        State.Route route = route(state, user, req.param("id"));
        if (route == null) {
            return Reply.fail("路线不存在");
        }
        if (!hasEnds(req)) {
            return Reply.fail("请选择起点和终点");
        }
        fill(route, req);
        return Reply.ok("");
    }

    private Reply delCommonRoute(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("uid"), req.param("apptoken"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        State.Route route = route(state, user, req.param("id"));
        if (route == null) {
            return Reply.fail("路线不存在");
        }
        routes(state, user).remove(route);
        return Reply.ok("");
    }

    /** The user's routes, an empty list stored for a user who has none yet. */
    private static List<State.Route> routes(State state, State.User user) {
        List<State.Route> routes = state.routes.get(user.userId);
        if (routes == null) {
            routes = new ArrayList<>();
            state.routes.put(user.userId, routes);
        }
        return routes;
    }

    /** The user's route with this id, or null. */
    private static State.Route route(State state, State.User user, String routeId) {
        for (State.Route route : routes(state, user)) {
            if (route.routeId.equals(routeId)) {
                return route;
            }
        }
        return null;
    }

    private static boolean hasEnds(Request req) {
        return !isEmpty(req.param("start_title")) && !isEmpty(req.param("end_title"));
    }

    /** Copies the fields sent; a through stop not sent becomes null. */
    private static void fill(State.Route route, Request req) {
        route.startTitle = req.param("start_title");
        route.startAddr = req.param("start_addr");
        route.startLon = req.param("start_lon");
        route.startLat = req.param("start_lat");
        route.endTitle = req.param("end_title");
        route.endAddr = req.param("end_addr");
        route.endLon = req.param("end_lon");
        route.endLat = req.param("end_lat");
        route.throughTitle1 = req.param("passby1_title");
        route.throughAddr1 = req.param("passby1_addr");
        route.throughLon1 = req.param("passby1_lon");
        route.throughLat1 = req.param("passby1_lat");
        route.throughTitle2 = req.param("passby2_title");
        route.throughAddr2 = req.param("passby2_addr");
        route.throughLon2 = req.param("passby2_lon");
        route.throughLat2 = req.param("passby2_lat");
        route.throughTitle3 = req.param("passby3_title");
        route.throughAddr3 = req.param("passby3_addr");
        route.throughLon3 = req.param("passby3_lon");
        route.throughLat3 = req.param("passby3_lat");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
