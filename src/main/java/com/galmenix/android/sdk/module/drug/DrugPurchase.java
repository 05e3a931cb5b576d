/*
 * Drug purchase entry points: showTipToBuy shows an auth dialog whose next button leads to doBuy,
 * which picks a purchase route from the RxData flags.
 */
package com.galmenix.android.sdk.module.drug;

import android.content.Context;
import android.view.View;

import cart.CartNavigator;

import com.galmenix.android.sdk.module.drug.ele.EleRoute;
import com.galmenix.android.sdk.module.drug.rx.RxData;
import com.galmenix.android.sdk.uikit.widget.dialog.HHAuthDialog;
import com.orhanobut.logger.Logger;

public class DrugPurchase {

    public static void showTipToBuy(Context context, RxData info, View.OnClickListener cancel) {
        HHAuthDialog dialog = new HHAuthDialog.Builder(context)
                .setCancelListener(cancel)
                .setNextListener(view -> onDialogNext(context, info, view))
                .build();
        dialog.show();
    }

    private static void onDialogNext(Context context, RxData info, View v) {
        doBuy(context, info);
    }

    public static void doBuy(Context context, RxData data) {
        try {
            // Ele orders with more than one drug go first to UpdateCountAct to update the count. A
            // count of 1 or less buys at once through EleRoute, and other orders go to the cart.
            if (data.isEle) {
                if (data.mDrugCount > 1) {
                    UpdateCountAct.start(context, data);
                } else {
                    EleRoute.buy(context, data.mEleData);
                }
            } else {
                CartNavigator.buy(context, data.mDrugOrderId, data.cartUrl, true);
            }
        } catch(Exception e) {
            Logger.e("doBuy error:" + e.getMessage());
        }
    }
}
