/*
 * Turns the route's parameter map into a JSON object and sends it to a login-checking URL request.
 * When that request delivers a non-empty string, the subscriber opens a web page with the route's
 * title and that string. Every path through buildIntent returns null, so callers never get an
 * Intent to start. The page opens later from the callback, using the captured context. A failed
 * route check, empty parameters or a JSON error stop before any request is made.
 */
package com.nordaria.taiyibao.route.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.router.RouteData;
import com.nordaria.taiyibao.router.RouteValidation;
import com.nordaria.taiyibao.comm.request.SystemRequest;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.web.base.PkWebActivity;
import com.nordaria.utils.StringUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class H5AppRouteBuilder implements RouteBuilder {
	private final RouteData routeData;

	public H5AppRouteBuilder(RouteData routeData) {
		this.routeData = routeData;
	}

	@Override
	public Intent buildIntent(final Context context) {
		// A failed check returns null without sending any request.
		if (!RouteValidation.RouteChecker.check("H5AppRouteBuilder", routeData)) {
			return null;
		}

		Map<String, String> map = routeData.getParams();

		// A null or empty map is treated as nothing to open, so no request is sent.
		if (map == null || map.isEmpty()) {
			return null;
		}

		JSONObject jb = new JSONObject();
		try {
			Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> next = iterator.next();
				// Each entry is copied as a string value under its key; a JSONException here drops
				// the whole route.
				jb.put(next.getKey(), next.getValue());
			}
		} catch (JSONException e) {
			Log.e("H5AppRouteBuilder", "解析h5 url失败：" + e.getMessage());
			return null;
		}

		// 校验登录后异步打开页面，不直接返回 Intent
		PKDataSubscriber<String> subscriber = new PKDataSubscriber<String>(context) {
			@Override
			public void onNexted(@Nullable String s) {
				super.onNexted(s);
				// A null or empty result opens nothing, so a rejected or failed check stays silent
				// here.
				if (StringUtil.isNotNull(s)) {
					PkWebActivity.start(context, routeData.title, s);
				}
			}
		};
		// The request only starts here; the null below does not depend on its outcome.
		SystemRequest.checkUrlLogin(jb, subscriber);
		return null;
	}
}
