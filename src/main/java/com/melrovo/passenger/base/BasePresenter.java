/*
 * Declares the calls that bind a presenter to a view of type P and release it.
 */
package com.melrovo.passenger.base;

/**
 * Presenter 基类
 */
public interface BasePresenter<P> {
    void attachView(P view);
    void detchView();
}
