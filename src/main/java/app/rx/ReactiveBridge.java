/*
 * Joins the publisher and observer roles in one type, redeclaring their methods with raw or Object
 * parameters rather than T and R.
 */
package app.rx;

/**
 * <p/>Description: 桥接响应式编程
 *     <br/>1.可以手动调用 \{@link #onNext}来发射事件
 *     <br/>
 */

public interface ReactiveBridge<T, R> extends Publisher<T>, Observer2<R> {
    @Override
    void subscribe(Publisher call);

    @Override
    void onSubscribe(Subscription subscription);

    @Override
    void onNext(Object t);

    @Override
    void onError(Throwable e);

    @Override
    void onComplete();

}
