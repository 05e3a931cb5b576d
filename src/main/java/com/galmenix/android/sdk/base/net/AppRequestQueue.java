/*
 * Lazily builds a single Volley request queue for the process, guarded by a class lock so
 * concurrent first calls create only one.
 */
package com.galmenix.android.sdk.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppRequestQueue {
	private static RequestQueue mApplicationQueue;
	public static Context mContext;

	public static RequestQueue getApplicationQueue(Context context) {
		synchronized (AppRequestQueue.class) {
			if (mApplicationQueue == null) {
				// mContext is set only here, on first creation, and CryptoManager reads it as a
				// fallback when it was never given a context.
				if (context.getApplicationContext() != null) {
					context = context.getApplicationContext();
					mContext = context;
				}
				mApplicationQueue = Volley.newRequestQueue(context);
			}
			return mApplicationQueue;
		}
	}
}
