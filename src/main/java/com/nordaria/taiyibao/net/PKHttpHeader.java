/*
 * Builds OkHttp headers holding a single apptype entry, fresh on each headers() call.
 */
package com.nordaria.taiyibao.net;

import okhttp3.Headers;

public class PKHttpHeader {

	public PKHttpHeader() {}

	public Headers headers() {
		okhttp3.Headers.Builder builder = new Headers.Builder();
		builder.set("apptype", "taiyibao");
		return builder.build();
	}

}
