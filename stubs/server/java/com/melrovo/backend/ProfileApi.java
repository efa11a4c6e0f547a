/**
 * Stand-in for the app's backend server: the profile area (app/user/myInfo, updateMyInfo, feedBack)
 * and the image upload (example/common/uploadImg), a multipart POST answered outside the envelope in
 * upLoadBean's shape. Uploaded files are served under upload/NAME by CommonApi.
 */
package com.melrovo.backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProfileApi implements BackendServer.Area {

    private final BackendServer server;

    public ProfileApi(BackendServer server) {
        this.server = server;
    }

    @Override
    public Reply handle(Request req) {
        switch (req.path) {
            case "app/user/myInfo":
                return myInfo(req);
            case "app/user/updateMyInfo":
                return updateMyInfo(req);
            case "app/user/feedBack":
                return feedBack(req);
            case "example/common/uploadImg":
                return uploadImg(req);
        }
        return null;
    }

    private Reply myInfo(Request req) {
        State.User user = server.state().userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        PersonInfo res = new PersonInfo();
        res.mobile = user.mobile;
        res.trueName = user.trueName;
        res.photo = user.photo;
        res.cityId = user.cityId;
        res.cityName = user.cityName;
        res.areaId = user.areaId;
        res.areaName = user.areaName;
        return Reply.ok(res);
    }

    /**
     * Stores the fields sent; one not sent keeps its value. photo, sent only after a new upload, is
     * the path the upload answered and is kept as its URL. The app sends no mobile and "1" as
     * checkCode, so the phone is not changed here. res is "".
     */
    private Reply updateMyInfo(Request req) {
        State.User user = server.state().userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        if (req.param("photo") != null) {
            user.photo = BackendServer.baseUrl() + req.param("photo");
        }
        user.trueName = sent(req, "trueName", user.trueName);
        user.cityId = Integer.parseInt(sent(req, "cityId", String.valueOf(user.cityId)));
        user.cityName = sent(req, "cityName", user.cityName);
        user.areaId = Integer.parseInt(sent(req, "areaId", String.valueOf(user.areaId)));
        user.areaName = sent(req, "areaName", user.areaName);
        return Reply.ok("");
    }

    /** Keeps the feedback in State.feedbacks; res is "". */
    private Reply feedBack(Request req) {
        State state = server.state();
        State.User user = state.userByToken(req.param("userId"), req.param("token"));
        if (user == null) {
            return AccountApi.loginExpired();
        }
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("反馈内容不能为空");
        }
        State.Feedback feedback = new State.Feedback();
        feedback.userId = user.userId;
        feedback.userType = req.param("userType");
        feedback.tel = req.param("tel");
        feedback.content = content;
        feedback.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        state.feedbacks.add(feedback);
        return Reply.ok("");
    }

    /** Stores the "file" part under a new name; res is its path relative to the image host. */
    private Reply uploadImg(Request req) {
        State state = server.state();
        Map<String, Part> parts = parts(req);
        Part file = parts.get("file");
        Part imgBelong = parts.get("imgBelong");
        Upload res = new Upload();
        res.imgBelong = imgBelong == null ? null : new String(imgBelong.data, StandardCharsets.UTF_8);
        if (file == null || file.data.length == 0) {
            res.returnCode = "01";
            return Reply.json(200, res);
        }
        String name = "img_" + state.nextFileId++ + extension(file.filename);
        state.putFile(name, file.data);
        res.returnCode = "00";
        res.res = "upload/" + name;
        return Reply.json(200, res);
    }

    /** The parts of a multipart/form-data body by field name; empty when the body is not one. */
    private static Map<String, Part> parts(Request req) {
        Map<String, Part> parts = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(req.contentType);
        if (!req.contentType.startsWith("multipart/form-data") || !boundary.find()) {
            return parts;
        }
        // ISO-8859-1 turns each byte into one char and back, so the file's bytes survive the search
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.group(1);
        int at = body.indexOf(delimiter);
        while (at >= 0 && !body.startsWith("--", at + delimiter.length())) {
            int start = body.indexOf("\r\n", at) + 2;
            int blank = body.indexOf("\r\n\r\n", start);
            int end = body.indexOf("\r\n" + delimiter, start);
            if (blank < 0 || end < 0 || blank > end) {
                break;
            }
            String headers = new String(body.substring(start, blank).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Part part = new Part();
            part.filename = attribute(headers, "filename");
            part.data = body.substring(blank + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            parts.put(attribute(headers, "name"), part);
            at = end + 2;
        }
        return parts;
    }

    /** A quoted attribute of the part's Content-Disposition, or null. */
    private static String attribute(String headers, String name) {
        Matcher m = Pattern.compile(";\\s*" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** The file name's extension with its dot, or "" when it has none. */
    private static String extension(String filename) {
        if (filename == null) {
            return "";
        }
        String last = filename.substring(filename.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        return dot < 0 ? "" : last.substring(dot);
    }

    /** The parameter's value, or old when the request lacks it. */
    private static String sent(Request req, String name, String old) {
        String value = req.param(name);
        return value == null ? old : value;
    }

    /** One part of a multipart body. */
    private static class Part {
        String filename;
        byte[] data;
    }

    /** PersonInfoBean. */
    static class PersonInfo {
        String mobile;
        String trueName;
        String photo;
        int cityId;
        String cityName;
        int areaId;
        String areaName;
    }

    /** upLoadBean: returnCode "00" with the stored file's path in res, "01" for an empty file. */
    static class Upload {
        String returnCode;
        String res;
        String imgBelong;
    }
}
