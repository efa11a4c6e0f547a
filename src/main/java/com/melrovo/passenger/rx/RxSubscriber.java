package com.melrovo.passenger.rx;

import android.content.Context;

import rx.Subscriber;

/**
 * Hands each answer to _onNext and every failure, the server's refusal or a network error, to
 * _onError as a message.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    protected Context mContext;

    public RxSubscriber(Context context) {
        this.mContext = context;
    }

    /**
     * Completion needs no handling; each result already went to _onNext.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // Any other throwable, a JSON parse error included, shows the same network message, and
        // its cause is not logged.
        _onError(e instanceof ServerException ? e.getMessage() : "网络异常，请稍后再试");
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
