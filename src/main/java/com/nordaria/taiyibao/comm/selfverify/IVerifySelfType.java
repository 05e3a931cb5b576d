package com.nordaria.taiyibao.comm.selfverify;

import com.nordaria.taiyibao.comm.face.IFaceType;

/**
 * 自助认证类型: the business type a self-verification runs for (VerifySelfActivity's type, sent as "type"
 * to the config, phone and manual-audit requests). No caller names another numbering, so each type is
 * numbered as the face-verification scene of IFaceType that it runs.
 */
public interface IVerifySelfType {

    /**
     * The face-verification type for a self-verification type; an unknown type counts as a secure check.
     */
    static int toFaceType(int type) {
        return type >= IFaceType.TYPE_ACTIVE && type <= IFaceType.TYPE_DEVICE_DELETE ? type : IFaceType.TYPE_SECURE;
    }
}
