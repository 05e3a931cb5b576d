/*
 * Tracks the people in a multi-party room: ids currently present, ids that have left, invited
 * doctors keyed by id, and one main member. join and leave move an id between the present and left
 * lists. leave also drops the id from the invited doctors and clears the main member if it
 * matches. setMainMember takes the id out of the present list and the invite map, so the main
 * member is held apart from the other members.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RoomMembers implements Serializable {
    // 房间内的成员
    private final List<String> mInRoomList = new ArrayList<>();
    /**
     * Holds ids that called leave and have not rejoined since; join removes an id from this list.
     */
    private final List<String> mLeavedList = new ArrayList<>();
    // 邀请的医生
    public Map<String, HHDoctorInfo> mInviteDoctors = new HashMap<>();
    // 主用户的id
    private String mainMember = null;

    public void clear() {
        mInRoomList.clear();
        mLeavedList.clear();
        mInviteDoctors.clear();
        mainMember = null;
    }

    public boolean find(String account) {
        return mInRoomList.contains(account);
    }

    public List<String> getInRoomList() {
        return mInRoomList;
    }

    public String getMainMember() {
        return mainMember;
    }

    /**
     * Returns the login uuid, as a string, of the doctor that nextDoctor picks, or null when no
     * invited doctors remain.
     */
    public String getNextMain() {
        HHDoctorInfo nextMain = nextDoctor();
        if (nextMain != null) {
            return String.valueOf(nextMain.login.uuid);
        }
        return null;
    }

    public boolean isDoctor(String memberId) {
        return mInviteDoctors.keySet().contains(memberId);
    }

    public boolean isEmpty() {
        return mInRoomList.isEmpty();
    }

    public boolean isLeaved(String account) {
        return mLeavedList.contains(account);
    }

    /**
     * Clears the main member as a side effect when it matches, so a second call with the same id
     * returns false.
     */
    public boolean isMainLeave(String uuid) {
        if (TextUtils.equals(uuid, mainMember)) {
            mainMember = null;
            return true;
        }
        return false;
    }

    /**
     * There is no duplicate check, so joining twice adds two entries, and one leave removes only
     * the first of them.
     */
    public void join(String uuid) {
        mInRoomList.add(uuid);
        mLeavedList.remove(uuid);
    }

    public void leave(String uuid) {
        mInRoomList.remove(uuid);
        mLeavedList.add(uuid);
        mInviteDoctors.remove(uuid);
        if (TextUtils.equals(uuid, mainMember)) {
            mainMember = null;
        }
    }

    /**
     * Takes whichever key the HashMap iterator yields first, so the choice follows hash order
     * rather than invite order.
     */
    public HHDoctorInfo nextDoctor() {
        Set<String> uuids = mInviteDoctors.keySet();
        if (uuids.iterator().hasNext()) {
            return mInviteDoctors.get(uuids.iterator().next());
        }
        return null;
    }

    public int roomMemberSize() {
        return mInRoomList.size();
    }

    public void setMainMember(String uuid) {
        Logger.i("setMainMember - " + uuid);
        mInRoomList.remove(uuid);
        mInviteDoctors.remove(uuid);
        mainMember = uuid;
    }
}
