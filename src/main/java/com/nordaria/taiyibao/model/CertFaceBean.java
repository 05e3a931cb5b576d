/*
 * Serializable face-check payload; hasNum treats only a positive num as present.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;

public class CertFaceBean implements Serializable {
    public String message;
    public int num;
    public String token;
    public boolean ageFlag;

    public boolean hasNum() {
        return num > 0;
    }
}
