/**
 * Stand-in for the app's backend server: the account area (app/account/myCoupon, myPoint). A passenger
 * gets the seed's coupons on the first myCoupon; points come from a welcome gift and the finished
 * orders (1 point per yuan paid).
 */
package com.melrovo.backend;

import java.util.ArrayList;
import java.util.List;

public class WalletApi implements BackendServer.Area {

    private static final int WELCOME_POINTS = 10;

    private final BackendServer server;

    public WalletApi(BackendServer server) {
        this.server = server;
    }

    @Override
    public Reply handle(Request req) {
        switch (req.path) {
            case "app/account/myCoupon":
                return myCoupon(req);
            case "app/account/myPoint":
                return myPoint(req);
        }
        return null;
    }

    /** The user's coupons that no order (but a cancelled one) has taken, one page. */
    private Reply myCoupon(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        List<State.UserCoupon> coupons = state.userCoupons.get(user.userId);
        if (coupons == null) {
            coupons = new ArrayList<>();
            for (State.Coupon coupon : state.coupons) {
                State.UserCoupon mine = new State.UserCoupon();
                mine.id = String.valueOf(state.nextCouponId++);
                mine.title = coupon.title;
                mine.amount = String.valueOf(coupon.amount);
                mine.conAmt = coupon.conAmt;
                mine.validity = coupon.validity;
                coupons.add(mine);
            }
            state.userCoupons.put(user.userId, coupons);
        }
        List<State.UserCoupon> unused = new ArrayList<>();
        for (State.UserCoupon coupon : coupons) {
            if (!taken(state, user, coupon.id)) {
                unused.add(coupon);
            }
        }
        return Reply.ok(CarApi.page(unused, req.param("pageSize"), req.param("pageNum")));
    }

    private static boolean taken(State state, State.User user, String couponId) {
        for (State.Order order : state.orders) {
            if (order.userId.equals(user.userId) && !order.status.equals("99") && order.get("myCouponId").equals(couponId)) {
                return true;
            }
        }
        return false;
    }

    /** IntegralListBean: the total and one page of the entries, newest first. */
    private Reply myPoint(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        List<Cost> costs = new ArrayList<>();
        int total = 0;
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            State.Order order = state.orders.get(i);
            if (order.userId.equals(user.userId) && order.status.equals("7")) {
                String paid = order.get("actualAmt");
                int points = paid.isEmpty() ? 0 : Integer.parseInt(paid) / 100;
                costs.add(cost("订单" + order.orderNo + "完成", order.createTime, points));
                total += points;
            }
        }
        costs.add(cost("新用户注册奖励", user.createTime, WELCOME_POINTS));
        total += WELCOME_POINTS;
        Points res = new Points();
        res.totalCost = String.valueOf(total);
        res.costList = CarApi.page(costs, req.param("pageSize"), req.param("pageNum"));
        return Reply.ok(res);
    }

    private static Cost cost(String note, String createTime, int points) {
        Cost cost = new Cost();
        cost.note = note;
        cost.createTime = createTime;
        cost.type = 1;
        cost.cost = String.valueOf(points);
        return cost;
    }

    /** IntegralListBean. */
    static class Points {
        String totalCost;
        List<Cost> costList;
    }

    /** IntegralListBean.CostListBean: type 1 gained, 2 spent. */
    static class Cost {
        String note;
        String createTime;
        int type;
        String cost;
    }
}
