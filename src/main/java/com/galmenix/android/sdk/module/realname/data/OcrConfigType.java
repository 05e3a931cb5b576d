/*
 * Gson type token for HHModel<Object>, keeping the full generic type. It also stores an OcrConfig
 * reference.
 */
package com.galmenix.android.sdk.module.realname.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;

class OcrConfigType extends TypeToken<HHModel<Object>> {
    final OcrConfig outer;

    OcrConfigType(OcrConfig outer) {
        this.outer = outer;
    }
}
