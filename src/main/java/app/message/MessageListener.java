package app.message;

import com.galmenix.android.sdk.module.message.Body;

/**
 * Hears an IM message: its parsed body and its text. True when it took the message.
 */
public interface MessageListener {
    boolean onMessage(Body body, String data);
}
