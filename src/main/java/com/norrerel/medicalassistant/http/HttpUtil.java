/*
 * Runs a server call and turns its ResultMsg envelope into plain data or an ApiException. The call
 * runs on the io scheduler, and results are delivered on the main thread to the given
 * ProgressSubscriber. The subscription ends when the screen's lifecycleSubject emits DESTROY.
 */
package com.norrerel.medicalassistant.http;

import com.norrerel.medicalassistant.entity.ResultMsg;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Runs a server call off the main thread and delivers its data on it, until the screen that
 * asked is destroyed.
 */
public class HttpUtil {
    private static final HttpUtil instance = new HttpUtil();

    public static HttpUtil getInstance() {
        return instance;
    }

    public <T> void toSubscribe(Observable<ResultMsg<T>> observable, ProgressSubscriber<T> subscriber,
                                PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        // Only DESTROY passes this filter, and takeUntil ends the request when it arrives.
        // PublishSubject replays nothing, so a DESTROY emitted before this call does not cancel
        // it.
        Observable<ActivityLifeCycleEvent> destroyed = lifecycleSubject.filter(new Func1<ActivityLifeCycleEvent, Boolean>() {
            @Override
            public Boolean call(ActivityLifeCycleEvent event) {
                return event == ActivityLifeCycleEvent.DESTROY;
            }
        });
        // The progress dialog is shown on the calling thread, before the request is subscribed.
        subscriber.showProgressDialog();
        observable.map(new Func1<ResultMsg<T>, T>() {
            @Override
            public T call(ResultMsg<T> result) {
                // Any code other than "200" throws here, and Rx routes that exception to the
                // subscriber's onError with the server's message.
                if (!result.isSuccess()) {
                    throw new ApiException(result.getCode(), result.getMessage());
                }
                return result.getData();
            }
        })
                .takeUntil(destroyed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
