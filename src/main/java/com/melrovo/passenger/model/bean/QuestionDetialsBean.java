package com.melrovo.passenger.model.bean;

/**
 * One common question with its answer text and up to four option lines.
 */
public class QuestionDetialsBean {
    private String title;
    private String profile;
    /**
     * When a question has fewer than four options, the unused ones can be null or empty, so check
     * each before showing it.
     */
    private String options1;
    private String options2;
    private String options3;
    private String options4;

    public String getTitle() {
        return title;
    }

    public String getProfile() {
        return profile;
    }

    public String getOptions1() {
        return options1;
    }

    public String getOptions2() {
        return options2;
    }

    public String getOptions3() {
        return options3;
    }

    public String getOptions4() {
        return options4;
    }
}
