package com.melrovo.passenger.rx;

import com.melrovo.passenger.base.BasePresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: keeps the view it is attached to and the subscriptions it started, and
 * cancels them when the view goes.
 */
public class RxPresenter implements BasePresenter {

    /**
     * null before attachView and after detchView.
     */
    protected Object view;
    protected CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(Object view) {
        this.view = view;
    }

    @Override
    public void detchView() {
        this.view = null;
        // Cancels every call the presenter started, so no result reaches a view that is gone. It
        // is then dropped because an unsubscribed CompositeSubscription unsubscribes whatever is
        // added later; addSubscribe builds a fresh one.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    /**
     * Every subscription a presenter starts should go through here, or detchView cannot cancel it.
     */
    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
