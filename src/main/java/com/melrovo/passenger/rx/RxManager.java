package com.melrovo.passenger.rx;

import com.melrovo.passenger.model.bean.HttpResult;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs server calls off the main thread and hands their results back on it; also the timers the
 * screens use.
 */
public class RxManager {

    /**
     * Created eagerly; it keeps no state, so one instance serves every screen.
     */
    private static final RxManager instance = new RxManager();

    public static RxManager getInstance() {
        return instance;
    }

    /**
     * Unwraps the envelope: res reaches the subscriber when returnCode is "00", otherwise the
     * server's message reaches its _onError.
     */
    public <T> Subscription doSubscribe1(Observable<HttpResult<T>> observable, RxSubscriber<T> subscriber) {
        return observable
                .map(new Func1<HttpResult<T>, T>() {
                    @Override
                    public T call(HttpResult<T> result) {
                        // Throwing inside map turns into onError, so RxSubscriber sees a
                        // ServerException and shows the server's message. A success with no res
                        // hands null to _onNext.
                        if (!result.isSuccess()) {
                            throw new ServerException(result.getReturnMsg());
                        }
                        return result.getRes();
                    }
                })
                .compose(RxManager.<T>rxSchedulerHelper())
                .subscribe(subscriber);
    }

    /**
     * The request and the unwrapping run on an io thread; the subscriber's callbacks always run on
     * the main thread.
     */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Emits the seconds left, from time down to 0, one a second on the main thread, then completes.
     */
    public static Observable<Integer> countDown(final int time) {
        // Initial delay 0 emits at once, so time 3 gives 3, 2, 1, 0 over three seconds, then
        // completes because of take(time + 1). time 0 gives a single 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long elapsed) {
                        return time - elapsed.intValue();
                    }
                })
                .take(time + 1);
    }

    /**
     * Calls action once on the main thread after the given seconds.
     */
    public static Subscription DelayJumpByTimer(int seconds, Action1 action) {
        // Emits once and completes; unsubscribe the returned Subscription to keep the action from
        // running.
        return Observable.timer(seconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(action);
    }

    /**
     * Behaves like DelayJumpByTimer: the first tick comes after seconds and take(1) stops the
     * interval there.
     */
    public static Subscription DelayJumpByInterval(int seconds, Action1 action) {
        return Observable.interval(seconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(1).subscribe(action);
    }
}
