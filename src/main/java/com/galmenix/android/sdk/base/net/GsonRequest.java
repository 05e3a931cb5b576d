/*
 * Runs one Volley request described by a RequestConfig and turns its JSON reply into the typed
 * data payload. The config supplies the method, URL, body, decryption flag and Gson type.
 * parseNetworkResponse optionally decrypts the body through CryptoManager, parses it into an
 * HHModel and succeeds only on status 200. Listeners and config are dropped after the first
 * delivery or parse, so getBody and getHeaders must read the config before the response is parsed.
 */
package com.galmenix.android.sdk.base.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.request.RequestConfig;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.orhanobut.logger.Logger;
import config.AppDebugFlags;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
	private final Gson mGson = new Gson();
	private Response.Listener<T> mListener;
	private Response.ErrorListener mErrorListener;
	private RequestConfig mConfig;

	public GsonRequest(RequestConfig config,
			Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(config.requestMethod(), config.getRequestUrl(), null);
		mListener = listener;
		mErrorListener = errorListener;
		mConfig = config;
		if (config.print()) {
			Logger.e("request url------->" + config.getRequestUrl());
		}

		// A 15000 ms timeout, zero retries and a backoff multiplier of 1.0 mean a slow request
		// fails once after 15 s instead of being resent.
		setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
	}

	private void clearListeners() {
		mErrorListener = null;
		mListener = null;
		mConfig = null;
	}

	@Override
	protected void deliverResponse(T response) {
		if (mListener != null) {
			mListener.onResponse(response);
			// Clearing after the first callback means any later delivery for this request is
			// ignored.
			clearListeners();
		}
	}

	@Override
	public void deliverError(VolleyError error) {
		if (AppDebugFlags.isDebug && error != null) {
			Log.e("HH", "" + error.getMessage());
		}

		if (mErrorListener != null) {
			mErrorListener.onErrorResponse(error);
			clearListeners();
		}
	}

	@Override
	public byte[] getBody() {
		try {
			// Raw bytes take precedence over an object body, and with neither set, or if
			// serialising fails, the request is sent without a body.
			if (mConfig.mBodyByte != null) {
				return mConfig.mBodyByte;
			} else if (mConfig.mBody != null) {
				String json = new Gson().toJson(mConfig.mBody);
				if (AppDebugFlags.isDebug && AppDebugFlags.canPrintLog) Logger.e(json);
				return json.getBytes("UTF-8");
			}
		} catch (Exception e) {
			Logger.e(e.toString());
		}
		return null;
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=" + "utf-8";
	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = HeaderUtils.buildHeaders(mConfig.decrypt());
		//host
		String host = mConfig.getHost();
		// The Host header is added only when HTTP DNS is in use and a host name is set.
		if(!TextUtils.isEmpty(host) && mConfig.useHttpDNS()) {
			headers.put("Host",host);
		}

		return headers;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			if(mConfig.decrypt()) {
				String decrypt = CryptoManager.getInstance().decrypt(json);

				// A null or empty result means decryption did not work, so the undecrypted text is
				// parsed instead.
				if(!TextUtils.isEmpty(decrypt)) {
					//Decryption succeeded
					json = decrypt;
				}
			}

			if (mConfig.print() && AppDebugFlags.isDebug)
				Logger.e(json);

			HHModel model = mGson.fromJson(json, mConfig.parserJsonType());
			if (model == null) {
				return Response.error(new VolleyError(
						"Json Parser error:model=null"));
			}
			// Only status 200 counts as success, and model.data is cast unchecked to T, so the
			// config's JSON type must produce data of that type.
			if (model.status == StatusCodes.SUCCESS) {
				return Response.success((T) model.data,
						HttpHeaderParser.parseCacheHeaders(response));
			}
			model.error();
			if (mConfig.print()) {
				Logger.e(model.error_msg);
			}
			// A 401 body status also notifies the global observer, and the error has an empty message.
			if (StatusCodes.isReLoginCode(model.status)) {
				NetObservers.notifyException(model.status, model.error_msg);
				return Response.error(new VolleyError(""));
			}
			return Response.error(new VolleyError(model.error_msg));
		} catch (UnsupportedEncodingException e) {
			Logger.e(e.toString());
			return Response.error(new VolleyError(e));
		} catch (JsonSyntaxException e) {
			Logger.e(e.toString());
			return Response.error(new ParseError(e));
		} catch (Exception e) {
			Logger.e(e.toString());
			return Response.error(new VolleyError(e));
		} finally {
			// Runs on every path, so the config is released even when parsing throws.
			mConfig = null;
		}
	}
}
