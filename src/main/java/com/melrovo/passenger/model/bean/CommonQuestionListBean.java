package com.melrovo.passenger.model.bean;

/**
 * One entry of the common questions list.
 */
public class CommonQuestionListBean {
    /**
     * This is the int that queryQuestionDetail takes as questionId.
     */
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
