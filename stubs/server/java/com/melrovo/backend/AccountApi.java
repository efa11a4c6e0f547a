/**
 * Stand-in for the app's backend server: the accounts area (app/user/getCode, register, login, quickLogin,
 * resetPwd, logout). SMS codes are not sent anywhere: each is written to the log, as the SMS gateway
 * would deliver it, and kept in the state for State.lastCode.
 */
package com.melrovo.backend;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AccountApi implements BackendServer.Area {

    /** getCode's types. */
    static final String CODE_REGISTER = "1";
    static final String CODE_RESET_PASSWORD = "2";
    static final String CODE_QUICK_LOGIN = "3";

    private final BackendServer server;

    public AccountApi(BackendServer server) {
        this.server = server;
    }

    /** The refusal the other areas give when State.userByToken finds no one. */
    public static Reply loginExpired() {
        return Reply.fail("登录已失效，请重新登录");
    }

    @Override
    public Reply handle(Request req) {
        switch (req.path) {
            case "app/user/getCode":
                return getCode(req);
            case "app/user/register":
                return register(req);
            case "app/user/login":
                return login(req);
            case "app/user/quickLogin":
                return quickLogin(req);
            case "app/user/resetPwd":
                return resetPwd(req);
            case "app/user/logout":
                return logout(req);
        }
        return null;
    }

    /** Makes a code for (tel, type) and "sends" it to the log; res is "". */
    private Reply getCode(Request req) {
        State state = server.state();
        String tel = req.param("tel");
        String type = req.param("type");
        if (tel == null || !tel.matches("1[3-9]\\d{9}")) {
            return Reply.fail("手机号格式不正确");
        }
        if (!sign(tel).equals(req.param("sign"))) {
            return Reply.fail("签名错误");
        }
        boolean registered = state.user(tel) != null;
        if (CODE_REGISTER.equals(type) && registered) {
            return Reply.fail("该手机号已注册");
        }
        if (!CODE_REGISTER.equals(type) && !registered) {
            return Reply.fail("该手机号未注册");
        }
        String code = state.newCode(tel, type);
        BackendServer.log("[sms] to " + tel + " type " + type + ": 验证码 " + code);
        return Reply.ok("");
    }

    /** sign is the type-"1" SMS code; answers UserTokenBean with the new user's first token. */
    private Reply register(Request req) {
        State state = server.state();
        String mobile = req.param("mobile");
        if (state.user(mobile) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!state.useCode(mobile, CODE_REGISTER, req.param("sign"))) {
            return Reply.fail("验证码错误");
        }
        State.User user = state.addUser(mobile, req.param("password"), req.param("inviteCode"));
        state.login(user);
        State.UserToken res = new State.UserToken();
        res.userId = user.userId;
        res.token = user.token;
        return Reply.ok(res);
    }

    /** password is the MD5 hex; answers UserInfoBean with a new token. */
    private Reply login(Request req) {
        State state = server.state();
        State.User user = state.user(req.param("tel"));
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!user.password.equals(req.param("password"))) {
            return Reply.fail("密码错误");
        }
        return Reply.ok(state.login(user));
    }

    /** checkCode is the type-"3" SMS code; answers UserInfoBean with a new token. */
    private Reply quickLogin(Request req) {
        State state = server.state();
        String mobile = req.param("mobile");
        State.User user = state.user(mobile);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!state.useCode(mobile, CODE_QUICK_LOGIN, req.param("checkCode"))) {
            return Reply.fail("验证码错误");
        }
        return Reply.ok(state.login(user));
    }

    /** sign is the type-"2" SMS code; password the new one's MD5 hex; res is "". */
    private Reply resetPwd(Request req) {
        State state = server.state();
        String mobile = req.param("mobile");
        State.User user = state.user(mobile);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!state.useCode(mobile, CODE_RESET_PASSWORD, req.param("sign"))) {
            return Reply.fail("验证码错误");
        }
        user.password = req.param("password");
        return Reply.ok("");
    }

    /** Clears the user's token; res is "". */
    private Reply logout(Request req) {
        State.User user = server.state().userById(req.param("userId"));
        if (user != null) {
            user.token = null;
        }
        return Reply.ok("");
    }

    /** The sign the app sends with getCode (App.signStr): part of MD5(key + today as yyyyMMdd + tel). */
    static String sign(String tel) {
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        return State.md5("YOUR_SIGN_KEY" + date + tel).substring(9, 25);
    }
}
