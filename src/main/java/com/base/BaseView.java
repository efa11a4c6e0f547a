package com.base;

/**
 * What a presenter may ask of its screen besides its own callbacks: loading and error states.
 */
public interface BaseView {
    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void showException(String msg);

    void showNetError();

    /**
     * In the shown screens, showLoading and hideLoading route to these.
     */
    void showL();

    void hideL();
}
