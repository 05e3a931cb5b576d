package app.rx;

/**
 * The link a Publisher hands its observer on subscribing (ReactiveBridge).
 */
public interface Subscription {
}
