/*
 * Presenter base that holds a view reference and the API service, and runs Rx Observables with
 * work on the io scheduler and results delivered on the Android main thread. subscribe2 adds each
 * subscription to one CompositeSubscription. detachView clears the view and cancels every pending
 * subscription, so callbacks do not reach a departed view.
 */
package com.lj250.bt.base;

import api.ApiService;
import com.lj250.bt.http.ApiClient;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V>{

    private CompositeSubscription subscriptions;
    protected ApiService apiService;

    public V view;

    /**
     * The API service comes from the ApiClient singleton before the view is attached.
     */
    public BasePresenter(V view){
        this.apiService = ApiClient.getInstance().getApiService();
        attachView(view);
    }

    public void subscribe2(Observable observable, Subscriber subscriber){

        // An unsubscribed CompositeSubscription cancels anything added to it at once, so a new one
        // is made before adding.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
       unsubscribe();
    }

    public void unsubscribe() {
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            // After this runs, the next subscribe2 creates a fresh composite.
            subscriptions.unsubscribe();
        }
    }
}
