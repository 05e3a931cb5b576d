/*
 * Wraps toasts and one reusable blocking progress dialog for a screen. Each instance holds its own
 * dialog, so showProgress and hideProgress must be called on the same instance.
 */
package tips;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows the SDK's short notices (errors, successes) and a waiting spinner over a screen.
 */
public class TipsHelper {
    /**
     * Created on the first showProgress and kept for later calls, so it stays tied to that first
     * Activity.
     */
    private ProgressDialog mProgress;

    public void errorTips(Context context, String message) {
        // Null contexts and empty messages are ignored.
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void errorTips(Context context, int message) {
        if (context != null) errorTips(context, context.getString(message));
    }

    public void successTips(Context context, String message) {
        // Success notices use the same short toast as errors.
        errorTips(context, message);
    }

    public void showProgress(Context context) {
        // The dialog is shown only over an Activity that is not finishing; other contexts do
        // nothing. It cannot be cancelled by the user.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        if (mProgress == null) {
            mProgress = new ProgressDialog(context);
            mProgress.setCancelable(false);
        }
        mProgress.show();
    }

    public void hideProgress(Context context) {
        // The context is unused; only the dialog held by this instance is dismissed.
        if (mProgress != null && mProgress.isShowing()) mProgress.dismiss();
    }
}
