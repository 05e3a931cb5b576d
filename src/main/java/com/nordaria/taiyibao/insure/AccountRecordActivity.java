package com.nordaria.taiyibao.insure;

import android.content.Context;

import com.nordaria.taiyibao.comm.request.GetH5UrlRequest;

/**
 * The account record (加减保记录) entry of the mine tab: an H5 page, opened for its function key
 * the way the other H5 entries are.
 */
public final class AccountRecordActivity {
    private AccountRecordActivity() {
    }

    public static void start(Context context, String key) {
        GetH5UrlRequest.getPKH5Url(context, key, key, null);
    }
}
