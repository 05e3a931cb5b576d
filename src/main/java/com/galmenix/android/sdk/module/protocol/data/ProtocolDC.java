/*
 * Asks the server to confirm protocol content for a version: fetchProtocol puts the given version
 * into a one-entry map under "docVersion", sends it as a ConfirmContentVersionRequest, and passes
 * the caller's listener along for the result.
 */
package com.galmenix.android.sdk.module.protocol.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.ResultListener;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

import util.ParamMap;

import java.util.HashMap;

import protocol.ConfirmContentVersionRequest;

public class ProtocolDC extends HHDataController<ProtocolResult> {

	public ProtocolDC(Context ctx) {
		super(ctx);
	}

    public void fetchProtocol(String docVersion, ResultListener listener) {
        final HashMap<String, Object> params = ParamMap.of("docVersion", docVersion);
        request(new ConfirmContentVersionRequest(params), listener);
    }
}
