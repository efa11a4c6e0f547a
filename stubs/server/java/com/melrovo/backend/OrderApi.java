/**
 * Stand-in for the app's backend server: the order area (app/order/valuationEstimate, order,
 * orderAppoint, orderInfoDetail, myOrderInfo, cancelOrder, endOrder, assessOrder) and the pay area
 * (app/pay/orderString, wxpay, cashPaylmp). The pay calls only prepare a payment; an order is paid by
 * the pay platform's notice or the driver's cash confirmation (Drivers). Amounts in cents, distances in km.
 */
package com.melrovo.backend;

import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Routes each order and pay path to a handler and gives null for any other path. The order
 * handlers first look up the user by userId and token, answering login-expired when none matches,
 * then read or change orders in the server's shared State. Each order's status string gates the
 * next step: a new order starts at "1", cancelling needs "1" to "3" and sets "99", agreeing to end
 * needs "4" with endRequested and sets "5", paying needs "5", and rating needs "6" and sets "7".
 * Replies are the small bean classes at the end, filled from the order's stored form values, with
 * numeric strings rounded to whole numbers.
 */
public class OrderApi implements BackendServer.Area {

    /** The ids the stand-in's pay accounts go by. */
    private static final String ALIPAY_APP_ID = "2000000000000001";
    private static final String WX_APP_ID = "wx00000000standin";
    private static final String WX_PARTNER_ID = "1900000001";

    private static final SecureRandom RANDOM = new SecureRandom();

    private final BackendServer server;

    public OrderApi(BackendServer server) {
        this.server = server;
    }

    @Override
    public Reply handle(Request req) {
        switch (req.path) {
            case "app/order/valuationEstimate":
                return valuationEstimate(req);
            case "app/order/order":
            case "app/order/orderAppoint":
                return order(req);
            case "app/order/orderInfoDetail":
                return orderInfoDetail(req);
            case "app/order/myOrderInfo":
                return myOrderInfo(req);
            case "app/order/cancelOrder":
                return cancelOrder(req);
            case "app/order/endOrder":
                return endOrder(req);
            case "app/order/assessOrder":
                return assessOrder(req);
            case "app/pay/orderString":
                return orderString(req);
            case "app/pay/wxpay":
                return wxpay(req);
            case "app/pay/cashPaylmp":
                return cashPay(req);
        }
        return null;
    }

    /** FuturePricesBean: start price + ceil(max(0, distance - startDis) / perDis) * perPrice. */
    private Reply valuationEstimate(Request req) {
        State state = server.state();
        if (state.userByToken(req.param("userId"), req.param("token")) == null) {
            return AccountApi.loginExpired();
        }
        State.Price price = state.price(req.param("cityCode"), req.param("autoType"));
        if (price == null) {
            return Reply.fail("该城市暂无收费标准");
        }
        int distance = Integer.parseInt(req.param("distance"));
        int perDis = Integer.parseInt(price.perDis);
        int beyond = Math.max(0, distance - Integer.parseInt(price.startDis));
        int total = Integer.parseInt(price.startPrice) + (beyond + perDis - 1) / perDis * Integer.parseInt(price.perPrice);
        FuturePrices res = new FuturePrices();
        res.totalPrice = String.valueOf(total);
        res.distance = String.valueOf(distance);
        return Reply.ok(res);
    }

    /** order and orderAppoint: stores everything sent as a new order waiting for a driver. */
    private Reply order(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        if (isEmpty(req.param("startLon")) || isEmpty(req.param("startLat"))
                || isEmpty(req.param("endLon")) || isEmpty(req.param("endLat"))) {
            return Reply.fail("请选择起点和终点");
        }
        Date now = new Date();
        State.Order order = new State.Order();
        order.orderId = String.valueOf(state.nextOrderId++);
        order.orderNo = new SimpleDateFormat("yyyyMMdd").format(now) + order.orderId;
        order.userId = user.userId;
        order.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        order.form.putAll(req.params);
        order.form.remove("token");
        if (req.path.equals("app/order/orderAppoint")) {
            order.appointedDriverId = req.param("driverId");
        }
        order.setStatus("1");
        state.orders.add(order);
        OrderSuccess res = new OrderSuccess();
        res.orderId = order.orderId;
        return Reply.ok(res);
    }

    private Reply orderInfoDetail(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        State.Order order = userOrder(state, user, req.param("orderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        return Reply.ok(details(state, order));
    }

    /** OrderDetialsBean: the order as sent, its driver (once accepted) and the city's charge standard. */
    private static OrderDetials details(State state, State.Order order) {
        OrderDetials d = new OrderDetials();
        d.orderId = Integer.parseInt(order.orderId);
        d.orderNo = order.orderNo;
        d.createTime = order.createTime;
        d.status = order.status;
        d.statusDesc = order.statusDesc;
        d.orderType = whole(order.get("orderType"));
        d.autoType = whole(order.get("autoType"));
        State.CarType type = state.carType(order.get("autoType"));
        d.autoTypeDesc = type == null ? "" : type.autoTypeName;
        d.bookingTime = order.get("bookingTime");
        d.consignor = order.get("consignor");
        d.consignorTel = order.get("consignorTel");
        d.receiver = order.get("receiver");
        d.receiverTel = order.get("receiverTel");
        d.remarks = order.get("remarks");
        d.baseServer = labels(state, "baseServer", order.get("baseServerIds"));
        d.upgradeServer = labels(state, "skillType", order.get("upgradeServerIds"));
        d.actualAmt = whole(order.get("actualAmt"));
        d.totalAmt = whole(order.get("totalAmt"));
        d.discountAmt = whole(order.get("discountAmt"));
        d.tipAmt = whole(order.get("tipAmt"));
        d.distance = whole(order.get("distance"));
        d.startTitle = order.get("startTitle");
        d.startAddress = order.get("startAddr");
        d.startLon = order.get("startLon");
        d.startLat = order.get("startLat");
        d.endTitle = order.get("endTitle");
        d.endAddress = order.get("endAddr");
        d.endLon = order.get("endLon");
        d.endLat = order.get("endLat");
        State.City city = state.city(order.get("cityCode"));
        d.cityName = city == null ? "" : city.name;
        State.Driver driver = state.driver(order.driverId);
        if (driver != null) {
            d.driverId = Integer.parseInt(driver.id);
            d.trueName = driver.trueName;
            d.telephone = driver.mobile;
            d.photo = driver.photo;
            d.autoNum = driver.autoNum;
            d.cityName = driver.cityName;
            d.serverCnt = whole(driver.serverCnt);
            d.starLevel = (int) Double.parseDouble(driver.starLevel);
        }
        State.Price price = state.price(order.get("cityCode"), order.get("autoType"));
        if (price != null) {
            d.startPrice = whole(price.startPrice);
            d.startDis = whole(price.startDis);
            d.perPrice = whole(price.perPrice);
            d.perDis = whole(price.perDis);
        }
        return d;
    }

    /** The user's orders of one tab ("1" in service, "2" done, "3" cancelled), newest first, one page. */
    private Reply myOrderInfo(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        String tab = req.param("orderStatus");
        List<State.Order> found = new ArrayList<>();
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            State.Order order = state.orders.get(i);
            if (order.userId.equals(user.userId) && tab.equals(tab(order.status))) {
                found.add(order);
            }
        }
        List<OrderRow> res = new ArrayList<>();
        for (State.Order order : CarApi.page(found, req.param("pageSize"), req.param("pageNum"))) {
            OrderRow row = new OrderRow();
            row.orderId = order.orderId;
            row.yunId = order.driverId;
            row.status = order.status;
            row.statusDesc = order.statusDesc;
            row.orderType = order.get("orderType");
            row.orderTypeDesc = "2".equals(row.orderType) ? "预约" : "即时";
            row.amount = order.get("actualAmt");
            row.createTime = order.createTime;
            row.startTitle = order.get("startTitle");
            row.endTitle = order.get("endTitle");
            res.add(row);
        }
        return Reply.ok(res);
    }

    /** The My-orders tab of a status: "1" (1 to 6), "2" (7) or "3" (99). */
    private static String tab(String status) {
        if (status.equals("7")) {
            return "2";
        }
        if (status.equals("99")) {
            return "3";
        }
        return "1";
    }

    /** Allowed before the trip starts (status 1 to 3); otherDesc is the reasonType value. */
    private Reply cancelOrder(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        State.Order order = userOrder(state, user, req.param("orderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!order.status.equals("1") && !order.status.equals("2") && !order.status.equals("3")) {
            return Reply.fail("订单当前状态不能取消");
        }
        if (isEmpty(req.param("otherDesc"))) {
            return Reply.fail("请选择取消原因");
        }
        order.isWaitFor = req.param("isWaitFor");
        order.cancelReason = req.param("otherDesc");
        order.setStatus("99");
        return Reply.ok("");
    }

    /** The passenger's answer to the driver's request to end the trip: type "1" agrees, "2" refuses. */
    private Reply endOrder(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        State.Order order = userOrder(state, user, req.param("orderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!order.status.equals("4") || !order.endRequested) {
            return Reply.fail("司机尚未请求结束行程");
        }
        order.endRequested = false;
        if ("1".equals(req.param("type"))) {
            order.setStatus("5");
        }
        EndOrder res = new EndOrder();
        res.type = req.param("type");
        return Reply.ok(res);
    }

    private Reply assessOrder(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        State.Order order = userOrder(state, user, req.param("orderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!order.status.equals("6")) {
            return Reply.fail("订单当前状态不能评价");
        }
        order.starLevel = req.param("starLevel");
        order.comment = req.param("comment");
        order.setStatus("7");
        return Reply.ok("");
    }

    /** PayResBean: an Alipay-style order string for the order's amount, signed with MD5. */
    private Reply orderString(Request req) {
        State.Order order = server.state().order(req.param("orderId"));
        Reply refusal = payRefusal(order);
        if (refusal != null) {
            return refusal;
        }
        String rest;
        try {
            rest = "app_id=" + ALIPAY_APP_ID
                    + "&out_trade_no=" + order.orderNo
                    + "&subject=" + URLEncoder.encode("叫车订单" + order.orderNo, "UTF-8")
                    + "&total_amount=" + String.format("%.2f", whole(order.get("actualAmt")) / 100.0);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        PayRes res = new PayRes();
        res.orderString = rest + "&sign=" + State.md5(rest);
        return Reply.ok(res);
    }

    /** WXPay.DataBean: a new prepay id per call, signed as the pay request is. */
    private Reply wxpay(Request req) {
        State.Order order = server.state().order(req.param("orderId"));
        Reply refusal = payRefusal(order);
        if (refusal != null) {
            return refusal;
        }
        WxPay res = new WxPay();
        res.appid = WX_APP_ID;
        res.partnerid = WX_PARTNER_ID;
        res.prepayid = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.orderId
                + State.md5(String.valueOf(RANDOM.nextLong())).substring(0, 8);
        res.packageX = "Sign=WXPay";
        res.noncestr = State.md5(String.valueOf(RANDOM.nextLong()));
        res.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        res.sign = State.md5("appid=" + res.appid + "&noncestr=" + res.noncestr + "&package=" + res.packageX
                + "&partnerid=" + res.partnerid + "&prepayid=" + res.prepayid + "&timestamp=" + res.timestamp).toUpperCase();
        return Reply.ok(res);
    }

    /** The passenger pays in cash: the order waits for the driver's confirmCash. */
    private Reply cashPay(Request req) {
        State.Order order = server.state().order(req.param("orderId"));
        Reply refusal = payRefusal(order);
        if (refusal != null) {
            return refusal;
        }
        order.cashPending = true;
        order.cashAmount = req.param("amount");
        return Reply.ok("");
    }

    /** Why the order cannot be paid now, or null when it waits for payment. */
    private static Reply payRefusal(State.Order order) {
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!order.status.equals("5")) {
            return Reply.fail("订单当前状态不能支付");
        }
        return null;
    }

    /** The order if it is the user's, else null. */
    private static State.Order userOrder(State state, State.User user, String orderId) {
        State.Order order = state.order(orderId);
        return order == null || !order.userId.equals(user.userId) ? null : order;
    }

    /** The labels of the dictionary type's entries whose values are in the comma-separated list. */
    private static String labels(State state, String type, String values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values.split(",")) {
            for (State.DictEntry entry : state.dict(type)) {
                if (entry.value.equals(value)) {
                    sb.append(sb.length() == 0 ? "" : "、").append(entry.label);
                }
            }
        }
        return sb.toString();
    }

    /** A whole number as sent ("" is 0). */
    private static int whole(String value) {
        return isEmpty(value) ? 0 : (int) Math.round(Double.parseDouble(value));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** FuturePricesBean. */
    static class FuturePrices {
        String totalPrice;
        String distance;
    }

    /** OrderSuccessBean. */
    static class OrderSuccess {
        String orderId;
    }

    /** EndOrderBean. */
    static class EndOrder {
        String type;
    }

    /** PayResBean. */
    static class PayRes {
        String orderString;
    }

    /** WXPay.DataBean. */
    static class WxPay {
        String appid;
        String partnerid;
        String prepayid;
        @SerializedName("package")
        String packageX;
        String noncestr;
        String timestamp;
        String sign;
    }

    /** OrderListBean. */
    static class OrderRow {
        String orderId;
        String yunId;
        String status;
        String statusDesc;
        String orderType;
        String orderTypeDesc;
        String amount;
        String createTime;
        String startTitle;
        String endTitle;
    }

    /** OrderDetialsBean: amounts in cents. */
    static class OrderDetials {
        int actualAmt;
        String autoNum;
        int autoType;
        String autoTypeDesc;
        String baseServer;
        String bookingTime;
        String cityName;
        String consignor;
        String consignorTel;
        String createTime;
        int discountAmt;
        int driverId;
        String endAddress;
        String endLat;
        String endLon;
        String endTitle;
        int orderId;
        String orderNo;
        int orderType;
        String photo;
        String receiver;
        String receiverTel;
        String remarks;
        int serverCnt;
        int starLevel;
        String startAddress;
        String startLat;
        String startLon;
        String startTitle;
        String status;
        String statusDesc;
        String telephone;
        int tipAmt;
        int totalAmt;
        String trueName;
        String upgradeServer;
        int distance;
        int startPrice;
        int startDis;
        int perPrice;
        int perDis;
    }
}
