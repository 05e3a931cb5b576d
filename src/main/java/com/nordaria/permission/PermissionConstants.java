/*
 * Maps Android runtime permissions to string resources that name their permission group, so users
 * can be shown which groups a request covers. transformText walks the given list, looks each
 * permission up in a switch, and collects the resolved names without duplicates. GROUP_LOCATION is
 * a ready-made permission array for the location group.
 */
package com.nordaria.permission;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission groups and their readable names.
 */
public final class PermissionConstants {

    /**
     * Holds fine and coarse location only; ACCESS_BACKGROUND_LOCATION maps to the same name below
     * but is not in this array.
     */
    public static final String[] GROUP_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * The class has only static members, so no instances are made.
     */
    private PermissionConstants() {
    }

    /**
     * The readable group name of each permission, each name once, in the order first met.
     * Permissions of no known group are left out.
     */
    public static List<String> transformText(Context context, List<String> permissions) {
        List<String> textList = new ArrayList<>();
        // A null list gives an empty result rather than an exception.
        if (permissions == null) {
            return textList;
        }
        for (String permission : permissions) {
            int res = groupName(permission);
            if (res != 0) {
                String text = context.getString(res);
                // Several permissions share a group; e.g. READ_CONTACTS and GET_ACCOUNTS both
                // resolve to the contacts name, which is added once.
                if (!textList.contains(text)) {
                    textList.add(text);
                }
            }
        }
        return textList;
    }

    /**
     * Returns the group's string resource id, or 0 for a permission not listed; 0 is never a valid
     * resource id, so transformText treats it as the marker for skipping.
     */
    private static int groupName(String permission) {
        switch (permission) {
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                return R.string.permission_name_calendar;
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.WRITE_CALL_LOG:
            case Manifest.permission.PROCESS_OUTGOING_CALLS:
                return R.string.permission_name_call_log;
            case Manifest.permission.CAMERA:
                return R.string.permission_name_camera;
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
            case Manifest.permission.GET_ACCOUNTS:
                return R.string.permission_name_contacts;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return R.string.permission_name_location;
            case Manifest.permission.RECORD_AUDIO:
                return R.string.permission_name_microphone;
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.USE_SIP:
            case Manifest.permission.ADD_VOICEMAIL:
                return R.string.permission_name_phone;
            case Manifest.permission.BODY_SENSORS:
                return R.string.permission_name_sensors;
            case Manifest.permission.SEND_SMS:
            case Manifest.permission.RECEIVE_SMS:
            case Manifest.permission.READ_SMS:
            case Manifest.permission.RECEIVE_WAP_PUSH:
            case Manifest.permission.RECEIVE_MMS:
                return R.string.permission_name_sms;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return R.string.permission_name_storage;
            default:
                return 0;
        }
    }
}
