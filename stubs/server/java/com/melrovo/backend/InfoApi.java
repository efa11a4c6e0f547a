/**
 * Stand-in for the app's backend server: the seed's messages (app/common/messageInfo for the system
 * ones, eventInfo for the activities) and common questions (queryQuestionList, queryQuestionDetail).
 */
package com.melrovo.backend;

import java.util.List;

public class InfoApi implements BackendServer.Area {

    private final BackendServer server;

    public InfoApi(BackendServer server) {
        this.server = server;
    }

    @Override
    public Reply handle(Request req) {
        switch (req.path) {
            case "app/common/messageInfo":
                return messages(req, server.state().systemMessages);
            case "app/common/eventInfo":
                return messages(req, server.state().activityMessages);
            case "app/common/queryQuestionList":
                return Reply.ok(server.state().questions);
            case "app/common/queryQuestionDetail":
                return queryQuestionDetail(req);
        }
        return null;
    }

    /** One page of the messages (MessageBean). */
    private Reply messages(Request req, List<State.Message> messages) {
        if (server.state().userByToken(req.param("userId"), req.param("token")) == null) {
            return AccountApi.loginExpired();
        }
        return Reply.ok(CarApi.page(messages, req.param("pageSize"), req.param("pageNum")));
    }

    /** The question (QuestionDetialsBean) whose id is questionId. */
    private Reply queryQuestionDetail(Request req) {
        for (State.Question question : server.state().questions) {
            if (String.valueOf(question.id).equals(req.param("questionId"))) {
                return Reply.ok(question);
            }
        }
        return Reply.fail("问题不存在");
    }
}
