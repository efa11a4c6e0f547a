/**
 * Stand-in for the app's backend server: the passenger's own drivers (app/driver/myDrivers,
 * addMyDriver). A phone that is no driver's gets an invitation, written to the log as the SMS gateway
 * would send it and kept in State.invitations.
 */
package com.melrovo.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyDriverApi implements BackendServer.Area {

    private final BackendServer server;

    public MyDriverApi(BackendServer server) {
        this.server = server;
    }

    @Override
    public Reply handle(Request req) {
        switch (req.path) {
            case "app/driver/myDrivers":
                return myDrivers(req);
            case "app/driver/addMyDriver":
                return addMyDriver(req);
        }
        return null;
    }

    /** One page of the user's drivers (MyDriverBean), in the order added. */
    private Reply myDrivers(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("uid"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        List<CarApi.MyDriver> res = new ArrayList<>();
        for (String driverId : CarApi.page(drivers(state, user), req.param("pageSize"), req.param("pageNum"))) {
            res.add(CarApi.myDriver(state, state.driver(driverId)));
        }
        return Reply.ok(res);
    }

    /** res "1": the driver with that phone is added; "0": no driver has it, an invitation was sent. */
    private Reply addMyDriver(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("uid"), req.param("apptoken"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        String mobile = req.param("mobile");
        for (State.Driver driver : state.drivers) {
            if (driver.mobile.equals(mobile)) {
                List<String> mine = drivers(state, user);
                if (mine.contains(driver.id)) {
                    return Reply.fail("该司机已是您的司机");
                }
                mine.add(driver.id);
                return Reply.ok("1");
            }
        }
        State.Invitation invitation = new State.Invitation();
        invitation.userId = user.userId;
        invitation.mobile = mobile;
        invitation.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        state.invitations.add(invitation);
        BackendServer.log("[sms] to " + mobile + ": 用户" + user.mobile + "邀请您成为平台司机");
        return Reply.ok("0");
    }

    /** The user's driver ids, an empty list stored for a user who has none yet. */
    private static List<String> drivers(State state, State.User user) {
        List<String> drivers = state.myDrivers.get(user.userId);
        if (drivers == null) {
            drivers = new ArrayList<>();
            state.myDrivers.put(user.userId, drivers);
        }
        return drivers;
    }
}
