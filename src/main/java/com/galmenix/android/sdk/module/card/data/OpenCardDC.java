/*
 * Fetches open-card details for one informationId through the HHDataController request machinery
 * and hands the result to a caller-supplied callback.
 */
package com.galmenix.android.sdk.module.card.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.module.card.entity.OpenCardModel;

import java.util.HashMap;


public class OpenCardDC extends HHDataController<OpenCardModel>{

    public interface OpenCardCallback{
        void result(final OpenCardModel data);
    }

    public OpenCardDC(final Context context) {
        super(context);
    }

    public void getOpenCardInfo(long informationId, final OpenCardCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("informationId", informationId);
        
        request(new OpenCardConfig(params), new ResultListener() {
            @Override
            public void onResult(boolean success, String errorInfo) {
                if (callback != null) {
                    callback.result(mData);
                }
            }
        });
    }
}
