/*
 * Turns a tap on a call dialog entry into a single CallActionListener action. Slot 0 is the entry
 * the code marks as self (data.user), slots from 1 map to memberList shifted by one, and any slot
 * past the list either asks to add a member or shows a limit tip. A chosen user then goes to a
 * multi call, to profile editing, or to a call. With an Activity context, each call path first
 * passes through CallPermissionManager, and the listener fires only from its startCall callback.
 * Any exception is logged and release is called on the CallState singleton.
 */
package calldialog;

import android.app.Activity;
import android.content.Context;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.CallState;
import com.galmenix.android.sdk.module.home.CallPermissionManager;
import com.galmenix.android.sdk.module.member.data.Members;
import com.orhanobut.logger.Logger;

import expert.ExpertPhoneCheck;

import tips.TipsHelper;

public class CallDialogHelper {
    /**
     * The index is a dialog slot, not a memberList index: with two members, index 1 gives
     * memberList.get(0), index 2 gives get(1), and index 3 gives targetIndex 2, which is at least
     * the size of 2, so it takes the add-member branch.
     */
    public static void callback(Context context, int index, Members data, boolean isMulti, final CallActionListener listener) {
        HHUserPro user = null;
        try {
            if (index == 0) {
                // self
                if (isMulti) {
                    // A multi call with the self slot is refused with a tip, and no listener
                    // method runs.
                    new TipsHelper().errorTips(context, context.getString(R.string.hh_sdk_multi_call_self_tips));
                    return;
                }
                user = data != null ? data.user : null;
            } else {
                if (data != null && data.haveList()) {
                    // Subtracting one skips slot 0, which belongs to the self entry.
                    int targetIndex = index - 1;
                    if (targetIndex >= data.memberList.size()) {
                        // add user
                        if (data.canAddMember()) {
                            listener.onAddMember();
                        } else {
                            new TipsHelper().errorTips(context, context.getString(R.string.hh_add_member_max_tips));
                        }
                    } else {
                        user = data.memberList.get(targetIndex);
                    }
                } else {
                    // add user
                    if (data.canAddMember()) {
                        listener.onAddMember();
                    } else {
                        new TipsHelper().errorTips(context, context.getString(R.string.hh_add_member_max_tips));
                    }
                }
            }
            // user stays null after an add-member branch, so none of the call logic below runs for
            // those taps.
            if (user != null) {
                if (isMulti) {
                    // Only users with isAccount set can join a multi call; any other user gets an
                    // error tip, and the method returns either way.
                    if (user.isAccount) {
                        if (listener != null) {
                            // The permission step needs an Activity; for any other context the
                            // listener is called directly, without that step.
                            if (context instanceof Activity) {
                                final Activity activity = (Activity) context;
                                final HHUserPro finalUser = user;
                                CallPermissionManager.getInstance().start(activity, new CallPermissionManager.PermissionCallback2() {
                                    @Override
                                    public void startCall() {
                                            listener.onMultiCall(finalUser);
                                    }
                                });
                            } else {
                                listener.onMultiCall(user);
                            }
                        }
                    } else {
                        new TipsHelper().errorTips(context, context.getString(R.string.hp_multi_error_tips));
                    }
                    return;
                }
                // This checks the self entry data.user, not the chosen user, so a missing expert
                // phone on self sends every single call to editing self first.
                if (ExpertPhoneCheck.isExpertPhoneNull(data.user)) {
                    if (listener != null) {
                        listener.onEdit(data.user);
                    }
                    return;
                }
                // A user who needs more info is force-called by uuid when
                // SdkConfig.isSkipEditMember is set, and otherwise opened for editing.
                if (user.needAddInfo()) {
                    if (com.galmenix.android.sdk.config.SdkConfig.isSkipEditMember) {
                        if (listener != null) {
                            if (context instanceof Activity) {
                                final Activity activity = (Activity) context;
                                final HHUserPro finalUser = user;
                                CallPermissionManager.getInstance().start(context, new CallPermissionManager.PermissionCallback2() {
                                    @Override
                                    public void startCall() {
                                            listener.onForceCall(finalUser.uuid);
                                    }
                                });
                            } else {
                                listener.onForceCall(user.uuid);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onEdit(user);
                        }
                    }
                } else {
                    // The complete-user path: a normal call, with the user's uuid as cid.
                    if (listener != null) {
                        if (context instanceof Activity) {
                            final Activity activity = (Activity) context;
                            final HHUserPro finalUser = user;
                            CallPermissionManager.getInstance().start(activity, new CallPermissionManager.PermissionCallback2() {
                                @Override
                                public void startCall() {
                                        listener.onCall(finalUser.uuid);
                                }
                            });
                        } else {
                            listener.onCall(user.uuid);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any step, including a listener callback that runs synchronously, can land here; the
            // error is only logged, and CallState is released so the failed tap does not keep it.
            Logger.e("DialogCallback error:" + e.getMessage());
            CallState.getInstance().release();
        }
    }
}
