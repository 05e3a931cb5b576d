/*
 * Integer request and result codes shared between screens; REQUESTCODE_CHOOSE_FILE tags web file
 * selection.
 */
package com.nordaria.taiyibao.web.base;

public class PKResultBackCode {

    public static final int  RESULT_CODE_SIGN = 10004;
    /**
     * 修改手机号码之后返回
     */
    public static final int REQUESTCODE_REVISE_TEL = 10003;
    /**
     * h5调原生选择文件
     */
    public static final int REQUESTCODE_CHOOSE_FILE = 10005;

}
