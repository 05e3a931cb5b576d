/*
 * Request for the next page of message-home cards; the parameters map is sent as given and there
 * is no body.
 */
package request;

import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.card.entity.CardList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The message home's cards after the card of "id" (0: from the start).
 */
public class PullRequest extends BaseRequest<CardList> {
    public PullRequest(Map<String, Object> params) {
        super(params, null);
    }

    @Override
    public String serverApiPath() {
        return "/informationFlow/pull";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic argument, so the reply is parsed as
        // an HHModel wrapping a CardList rather than a raw map.
        return new TypeToken<HHModel<CardList>>() {
        }.getType();
    }
}
