/*
 * Serializable sign-up query result; a false authorizationStatus makes the home screen show the
 * authorization dialog.
 */
package com.nordaria.taiyibao.home;

import java.io.Serializable;

public class SignUpBean implements Serializable {
    public String cityCode;
    public String title;
    public boolean authorizationStatus;
    public String announcement;
    public String lybAccreditUrl;
    public String tips;
}
