/*
 * Maps each shown lowercase ASCII letter to uppercase; the stored text keeps what was typed.
 */
package com.nordaria.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框显示转换：小写字母显示为大写（身份证号的 x 显示为 X）。
 */
public class EditTransInformation extends ReplacementTransformationMethod {

    /**
     * Paired by position: LOWER[i] displays as UPPER[i], so both arrays must stay aligned.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
