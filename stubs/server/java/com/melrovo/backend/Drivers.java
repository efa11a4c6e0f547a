/**
 * Stand-in for the app's backend server: the driver side. Drivers and the pay platform are other
 * machines; tests and the start class make their moves here. Each move changes the stored order and
 * pushes a message to the order's passenger (alias "U" + user id) through BackendServer's Pusher.
 * A move the order's status does not allow throws IllegalStateException; an unknown order or driver
 * throws IllegalArgumentException.
 */
package com.melrovo.backend;

import com.google.gson.JsonObject;

public class Drivers {

    private static final String TITLE = "订单消息";

    private final BackendServer server;

    Drivers(BackendServer server) {
        this.server = server;
    }

    /** 1 → 2: the driver takes the order; an appointed order only by the driver it names. */
    public void accept(String orderId, String driverId) {
        State state = server.state();
        State.Order order;
        State.Driver driver;
        JsonObject extras;
        synchronized (state) {
            order = order(state, orderId, "1");
            driver = state.driver(driverId);
            if (driver == null) {
                throw new IllegalArgumentException("no driver " + driverId);
            }
            if (!order.appointedDriverId.isEmpty() && !order.appointedDriverId.equals(driverId)) {
                throw new IllegalStateException("order " + orderId + " is appointed to driver " + order.appointedDriverId);
            }
            order.driverId = driverId;
            order.setStatus("2");
            extras = status(order);
        }
        push(order, "司机" + driver.trueName + "已接单", extras);
    }

    /** 2 → 3: the driver is at the start. */
    public void arrive(String orderId) {
        move(orderId, "2", "3", "司机已到达");
    }

    /** 3 → 4: the trip begins. */
    public void startTrip(String orderId) {
        move(orderId, "3", "4", "行程开始");
    }

    /** 4: the driver asks to end the trip; the passenger answers with endOrder. */
    public void endTrip(String orderId) {
        State state = server.state();
        State.Order order;
        synchronized (state) {
            order = order(state, orderId, "4");
            order.endRequested = true;
        }
        JsonObject extras = new JsonObject();
        extras.addProperty("type", "endRequest");
        extras.addProperty("orderId", order.orderId);
        push(order, "司机请求结束行程，是否同意？", extras);
    }

    /** 5 → 6: the driver has the cash the passenger chose to pay (cashPaylmp). */
    public void confirmCash(String orderId) {
        State state = server.state();
        State.Order order;
        synchronized (state) {
            order = order(state, orderId, "5");
            if (!order.cashPending) {
                throw new IllegalStateException("order " + orderId + " is not to be paid in cash");
            }
            order.cashPending = false;
            order.setStatus("6");
        }
        paid(order);
    }

    /** 5 → 6: the online pay platform's notice that the order is paid. */
    public void paymentNotice(String orderId) {
        State state = server.state();
        State.Order order;
        synchronized (state) {
            order = order(state, orderId, "5");
            order.cashPending = false;
            order.setStatus("6");
        }
        paid(order);
    }

    private void move(String orderId, String from, String to, String message) {
        State state = server.state();
        State.Order order;
        JsonObject extras;
        synchronized (state) {
            order = order(state, orderId, from);
            order.setStatus(to);
            extras = status(order);
        }
        push(order, message, extras);
    }

    private void paid(State.Order order) {
        JsonObject extras = new JsonObject();
        extras.addProperty("type", "paid");
        extras.addProperty("orderId", order.orderId);
        extras.addProperty("status", "6");
        push(order, "支付成功", extras);
    }

    /** The order, which must be in the given status. */
    private static State.Order order(State state, String orderId, String status) {
        State.Order order = state.order(orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (!order.status.equals(status)) {
            throw new IllegalStateException("order " + orderId + " is in status " + order.status + ", not " + status);
        }
        return order;
    }

    private static JsonObject status(State.Order order) {
        JsonObject extras = new JsonObject();
        extras.addProperty("type", "status");
        extras.addProperty("orderId", order.orderId);
        extras.addProperty("status", order.status);
        return extras;
    }

    private static void push(State.Order order, String message, JsonObject extras) {
        BackendServer.push("U" + order.userId, TITLE, message, extras.toString());
    }
}
