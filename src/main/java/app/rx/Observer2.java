package app.rx;

/**
 * Hears a publisher's events: the subscription, each value, an error, the end (ReactiveBridge).
 */
public interface Observer2<R> {
    void onSubscribe(Subscription subscription);

    void onNext(Object t);

    void onError(Throwable e);

    void onComplete();
}
