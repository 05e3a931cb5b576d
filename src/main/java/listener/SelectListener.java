package listener;

import com.galmenix.android.sdk.module.account.HHUserPro;

import member.MemberListItem;

/**
 * Hears the member picked in the invite dialog (null for a row that is no member), and the
 * dialog's close.
 */
public interface SelectListener {
    void onSelect(MemberListItem item, HHUserPro user);

    void onDismiss();
}
