/**
 * Stand-in for the app's backend server: the common area, i.e. the dictionary (app/common/querySysDict),
 * the web pages the dictionary points at (pages/NAME.html) and the stored files (upload/NAME).
 */
package com.melrovo.backend;

public class CommonApi implements BackendServer.Area {

    private final BackendServer server;

    public CommonApi(BackendServer server) {
        this.server = server;
    }

    @Override
    public Reply handle(Request req) {
        switch (req.path) {
            case "app/common/querySysDict":
                return querySysDict(req);
        }
        if (req.path.startsWith("pages/") && req.path.endsWith(".html")) {
            return page(req);
        }
        if (req.path.startsWith("upload/")) {
            return upload(req);
        }
        return null;
    }

    /** The type's entries as SystemDictInfoBean reads them; an unknown type gives an empty list. */
    private Reply querySysDict(Request req) {
        return Reply.ok(server.state().dict(req.param("type")));
    }

    private Reply page(Request req) {
        String name = req.path.substring("pages/".length(), req.path.length() - ".html".length());
        State.Page page = server.state().pages.get(name);
        if (page == null) {
            return Reply.notFound(req.path);
        }
        return Reply.html(page.title, page.text);
    }

    private Reply upload(Request req) {
        String name = req.path.substring("upload/".length());
        byte[] data = server.state().files.get(name);
        if (data == null) {
            return Reply.notFound(req.path);
        }
        return Reply.file(name, data);
    }
}
