/*
 * Callback set through which CallDialogHelper reports the action chosen for a dialog entry.
 */
package calldialog;

import com.galmenix.android.sdk.module.account.HHUserPro;

public interface CallActionListener {
    void onAddMember();

    void onForceCall(long cid);

    void onCall(long cid);

    void onEdit(HHUserPro user);

    void onMultiCall(HHUserPro user);

    void onDismiss();
}
