package app.rx;

/**
 * A source that another publisher's events are subscribed to (ReactiveBridge).
 */
public interface Publisher<T> {
    void subscribe(Publisher call);
}
