package app.confirm;

import android.content.Context;

import com.galmenix.android.sdk.base.net.request.HttpRequester;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.drug.rx.UserInfoByTokenRequest;
import com.galmenix.android.sdk.module.drug.rx.UserInfoRequest;

/**
 * Loads the member a call is for (by user token or member id) before the call, so the caller can
 * tell whether a face check comes first; a failed load gives null.
 */
public final class ConfirmDataLoader {
    private final Context mContext;

    public interface ConfirmListener {
        void onLoad(HHUserPro user);
    }

    private ConfirmDataLoader(Context context) {
        mContext = context;
    }

    public static ConfirmDataLoader create(Context context) {
        return new ConfirmDataLoader(context);
    }

    public void loadConfirmData(String userToken, ConfirmListener listener) {
        HttpRequester.request(mContext, new UserInfoByTokenRequest(userToken),
                (HHUserPro user) -> listener.onLoad(user), error -> listener.onLoad(null));
    }

    public void loadConfirmData(long memberUuid, ConfirmListener listener) {
        HttpRequester.request(mContext, new UserInfoRequest(memberUuid),
                (HHUserPro user) -> listener.onLoad(user), error -> listener.onLoad(null));
    }
}
