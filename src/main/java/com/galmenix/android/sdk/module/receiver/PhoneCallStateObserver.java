/*
 * Turns telephony call-state strings into a coarse call state and fires one registered callback
 * whenever a call becomes active. onCallStateChanged keeps the raw last state in phoneState, which
 * tells an off-hook event apart as an answered incoming call or an outgoing one. The result goes
 * into stateEnum, which the getters and the callback check read.
 */
package com.galmenix.android.sdk.module.receiver;

import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * 本地手机来电监听+自动挂断管理
 */
public class PhoneCallStateObserver {
    private final String TAG = "PhoneCallStateObserver";
    //本地来电状态枚举
    public enum PhoneCallStateEnum {
        IDLE,
        INCOMING_CALL,
        DIALING_OUT,
        DIALING_IN
    }

    //本地电话自动挂断回调
    public interface AutoHangUpCallback{
        void onCall();
    }

    private static class InstanceHolder {
        public final static PhoneCallStateObserver instance = new PhoneCallStateObserver();
    }

    public static PhoneCallStateObserver getInstance() {
        return InstanceHolder.instance;
    }

    private PhoneCallStateEnum stateEnum;
    private AutoHangUpCallback mCall;

    /**
     * Raw last state: 0 idle, 1 ringing, 2 off-hook. It is only read when an off-hook event
     * arrives.
     */
    private int phoneState = 0; // idle
    public PhoneCallStateObserver(){
        stateEnum = PhoneCallStateEnum.IDLE;
    }

    public PhoneCallStateEnum getPhoneCallState(){
        return stateEnum;
    }

    public boolean isHaveLocalPhone(){
        return stateEnum != PhoneCallStateEnum.IDLE;
    }

    /**
     * 监听本地电话自动挂断
     */
    public void observeAutoHangUpForLocalPhone(AutoHangUpCallback callback , boolean register){
        // Only one callback is held: registering replaces the previous one, and unregistering
        // clears it whatever callback is passed.
        if(!register){
            mCall = null;
        }else{
            mCall = callback;
        }
    }

    private void notifyAutoHangUp(){
        if((stateEnum == PhoneCallStateEnum.DIALING_IN ||
                stateEnum == PhoneCallStateEnum.DIALING_OUT) && mCall != null){
            mCall.onCall();
        }
    }

    public void onCallStateChanged(String newState){
        Log.i(TAG,"onCallStateChanged, now state =" + newState);
        PhoneCallStateEnum lastEnum = stateEnum;
        // Any string matching none of the three states leaves the state at IDLE without changing
        // phoneState.
        stateEnum = PhoneCallStateEnum.IDLE;
        if(TelephonyManager.EXTRA_STATE_IDLE.equals(newState)){
            phoneState = 0;
            stateEnum = PhoneCallStateEnum.IDLE;
        }else if(TelephonyManager.EXTRA_STATE_RINGING.equals(newState)){
            phoneState = 1;
            stateEnum = PhoneCallStateEnum.INCOMING_CALL;
        }else if(TelephonyManager.EXTRA_STATE_OFFHOOK.equals(newState)){
            int lastState = phoneState;
            phoneState = 2;
            // Example: RINGING then OFFHOOK gives DIALING_IN, IDLE then OFFHOOK gives DIALING_OUT,
            // and OFFHOOK twice keeps the earlier enum.
            if(lastState == 0){
                stateEnum = PhoneCallStateEnum.DIALING_OUT;
            }else if(lastState == 1){
                stateEnum = PhoneCallStateEnum.DIALING_IN;
            }else{
                stateEnum = lastEnum;
            }
        }
        // Runs after every change, so a repeated OFFHOOK fires the callback again.
        notifyAutoHangUp();
    }
}
