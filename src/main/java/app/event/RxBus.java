/*
 * Process-wide event bus: one lazily created instance wraps a PublishSubject, post pushes any
 * object into it, and toObservable gives subscribers a stream narrowed to one class. Because it is
 * a PublishSubject, a subscriber receives only events posted after it subscribes.
 */
package app.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static volatile RxBus mInstance = null;
    private final Subject<Object> bus;

    private RxBus() {
        bus = PublishSubject.create();
    }

    /**
     * Double-checked lazy creation: the volatile field is read once into a local, then checked
     * again under the class lock so that concurrent first callers end up sharing a single
     * instance.
     */
    public static RxBus getDefault() {
        RxBus rxBus = mInstance;
        if (rxBus == null) {
            synchronized (RxBus.class) {
                rxBus = mInstance;
                if (mInstance == null) {
                    rxBus = new RxBus();
                    mInstance = rxBus;
                }
            }
        }
        return rxBus;
    }

    /**
     * The same bus as getDefault().
     */
    public static RxBus getInstance() {
        return getDefault();
    }

    /**
     * 发送一个事件
     * @param obj 任意类型
     */
    public void post(Object obj) {
        bus.onNext(obj);
    }

    /**
     * 返回只发出指定类型事件的Observable
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters by instance check, so subscribers to a type also receive events of its
        // subclasses.
        return bus.ofType(eventType);
    }
}
