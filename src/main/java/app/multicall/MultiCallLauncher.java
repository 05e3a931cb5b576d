/*
 * Holds back an incoming multi-party call notification until the app's main task has finished
 * launching. It then fetches the order's details and opens a multi-party video screen for that
 * order. dispatch keeps re-posting itself through accept while launching is still in progress. A
 * single shared instance runs one order lookup at a time, guarded by a lock flag that the lookup
 * callback clears before it decides whether to launch.
 */
package app.multicall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.module.call.CallState;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.uikit.UiHandlerFactory;
import com.galmenix.android.sdk.video.multi.MultiVideoLauncher;
import com.galmenix.android.sdk.video.multi.data.OrderInfoDC;
import com.galmenix.android.sdk.video.multi.entity.MultiOrderInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MultiCallLauncher {

    /**
     * The static singleton keeps the first Context it was given, and later getInstance calls
     * ignore their argument.
     */
    @SuppressLint("StaticFieldLeak")
    private static MultiCallLauncher instance;
    private Context mContext;
    private OrderInfoDC mOrderData;
    /**
     * True while an order lookup is in flight; read and written only through the synchronized
     * accessors below.
     */
    private boolean isLock = false;
    private List<String> mCancelList = new ArrayList<>();

    private MultiCallLauncher(Context context) {
        mContext = context;
    }

    public static void accept(final Context context, final Body ext) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                dispatch(context, ext);
            }
        };
        // dispatch comes back here while the main task is launching, so the check is retried every
        // 200 ms until launching ends.
        UiHandlerFactory.sharedHandler(context).postDelayed(run, 200L);
    }

    private void checkOrderInfo(final Body ext) {
        Logger.e("accept --->");
        // A notification that arrives while a lookup is running is dropped, not queued.
        if (isLock()) {
            Logger.e("now is check order info");
            return;
        }

        // A null body returns before the lock is taken, and an empty order id releases the lock at
        // once, so neither case blocks later notifications.
        if (ext == null) return;
        setLock(true);

        if (!TextUtils.isEmpty(ext.orderId)) {
            getOrderData().getOrderInfo(ext.orderId, (result, msg) -> onOrderInfoResult(ext, result, msg));
        } else {
            setLock(false);
        }
    }

    private boolean isCancelled(String orderId) {
        return !TextUtils.isEmpty(orderId) && mCancelList.contains(orderId);
    }

    private void launchCall(Body ext) {
        if (isCancelled(ext.orderId)) {
            Logger.e("now cancel");
            Log.multiLog(mContext, ext.orderId, "get cancel event");
            return;
        }
        // Reads the result stored by the most recent getOrderInfo call on the shared data object.
        MultiOrderInfo data = getOrderData().mData;
        if (data == null) return;
        if (data.isTimeout()) {
            Logger.e("multi call is timeout");
            return;
        }
        if (data.callUser == null || data.doctor == null) {
            Logger.e("can not for new call,info error");
            return;
        }
        HHOverHearer mCalled = new HHOverHearer();
        // The call target's uuid comes from the notification, while its name and photo come from
        // the fetched order.
        mCalled.uuid = ext.uuid;
        mCalled.name = data.callUser.name;
        mCalled.photourl = data.callUser.photourl;
        MultiVideoLauncher.launch(mContext, ext.orderId, data.doctor, mCalled);
    }

    private OrderInfoDC getOrderData() {
        if (mOrderData == null) {
            mOrderData = new OrderInfoDC(mContext);
        }
        return mOrderData;
    }

    private static void dispatch(Context context, Body ext) {
        if (!HHDoctor.isMainTaskLaunching()) {
            MultiCallLauncher calling = MultiCallLauncher.getInstance(context);
            calling.checkOrderInfo(ext);
        } else {
            accept(context, ext);
        }
    }

    public static MultiCallLauncher getInstance(Context context) {
        synchronized (MultiCallLauncher.class) {
            if (instance == null) {
                instance = new MultiCallLauncher(context);
            }
            return instance;
        }
    }

    private void onOrderInfoResult(Body ext, boolean result, String msg) {
        // Released before branching, so a failed lookup, a busy line or a skipped launch still
        // lets the next notification run.
        setLock(false);
        if (result) {
            if (CallState.getInstance().isCall()) {
                Log.multiLog(mContext, ext.orderId, "busy!! have task");
            } else {
                launchCall(ext);
            }
        } else {
            Logger.e(msg);
        }
    }

    private void setLock(boolean isLock) {
        synchronized (this) {
            this.isLock = isLock;
        }
    }

    public boolean isLock() {
        synchronized (this) {
            return isLock;
        }
    }


}
