/*
 * Builds the display rows for a member list: the account holder first, then each member in order,
 * each labelled as "name (relation)" and carrying its real-name flag. A trailing add row is
 * appended only under certain SDK settings. Each row reports its row-type constant through
 * getItemType so a multi-type list adapter can choose a layout for it.
 */
package member;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.member.data.Members;

import com.galmenix.android.sdk.uikit.adapter.MultiItemEntity;
import userinfo.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberListItem implements MultiItemEntity {

    public static final int TYPE_NAME = 1000;
    public static final int TYPE_ADD = 1001;
    public static final int TYPE_OTHER = 1002;

    private int mType;

    private String mText;

    /**
     * Real-name flag, set through the chained setRealName after construction.
     */
    private boolean auth;

    public MemberListItem(int type, String text) {
        this.mType = type;
        this.mText = text;
    }

    public static void addItem(List<MemberListItem> items, int type, String text) {
        if (items != null) items.add(new MemberListItem(type, text));
    }

    public static List<MemberListItem> convertName(Context context, Members data, boolean canAddMore) {
        return convertName(context, data, canAddMore, TYPE_NAME);
    }

    /**
     * The type argument applies to the holder and member rows, while the add row always uses
     * TYPE_ADD.
     */
    public static List<MemberListItem> convertName(Context context, Members data, boolean canAddMore, int type) {
        List<MemberListItem> list = new ArrayList<>();
        if (data != null && data.user != null) {
            String username = data.user.name;
            // An empty holder name falls back to a fixed placeholder, which differs from the one
            // used for members below.
            if (TextUtils.isEmpty(username)) username = "本人";
            String name = formatNameWithRelation(context, data.user, username);
            list.add(new MemberListItem(type, name).setRealName(data.user.auth));
        }
        if (data != null && data.haveList()) {
            for (HHUserPro user : data.memberList) {
                String name = user.name;
                if (TextUtils.isEmpty(name)) name = "未知";
                name = formatNameWithRelation(context, user, name);
                list.add(new MemberListItem(type, name).setRealName(user.auth));
            }
        }
        // Adds the row only when canAddMore is false, SdkConfig.canAddMember is true and
        // SdkConfig.canShowMultiCall is false.
        if (!canAddMore && SdkConfig.canAddMember && !SdkConfig.canShowMultiCall)
            list.add(new MemberListItem(TYPE_ADD, "添加成员"));
        return list;
    }

    private static String formatNameWithRelation(Context context, HHUserPro user, String name) {
        // The relation text comes from both the relation field and the pid of the user.
        String relation = UserInfoUtils.getRelation(context, user.relation, user.pid);
        return String.format("%s (%s)", name, relation);
    }

    @Override
    public int getItemType() {
        return mType;
    }

    public String getShowText() {
        return mText;
    }

    public boolean isRealName() {
        return auth;
    }

    public MemberListItem setRealName(boolean realName) {
        this.auth = realName;
        return this;
    }

}
