package com.nordaria.taiyibao.comm.face;

/**
 * 人脸类型 → 请求类型: the self-verification type reported with a passed face check
 * (the reverse of IVerifySelfType.toFaceType).
 */
public final class FaceTypeMapper {

    private FaceTypeMapper() {
    }

    public static int toRequestType(int faceType) {
        return faceType;
    }
}
