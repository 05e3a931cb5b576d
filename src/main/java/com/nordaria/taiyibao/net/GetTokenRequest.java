/*
 * Fires a token request through the shared RxJava request helper and, once data arrives, hands the
 * token info to the user data manager on the main executor.
 */
package com.nordaria.taiyibao.net;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.comm.manager.UserDataManager;

import executor.AppExecutors;

public class GetTokenRequest {

    public static void syncToken(){
        RequestHelper.getRxRequest().getToken().subscribe(new PKDataSubscriber<TokenInfo>(null) {
            @Override
            public void onNexted(@Nullable TokenInfo tokenInfo) {
                super.onNexted(tokenInfo);

                // tokenInfo can be null here, because PKDataSubscriber forwards null when the
                // response wrapper itself is null.
                AppExecutors.getMainExecutor().execute(() -> UserDataManager.get().syncToken(tokenInfo));
            }
        });
    }
}
