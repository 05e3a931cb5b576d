/*
 * Builds an order payload from a parsed drug card and turns it into a web URL. createData copies
 * the order id, and the third-party id and count of each medication, into an EleData. getEleUrl
 * then serializes that object to JSON, URL-encodes it as UTF-8 and appends it to a fixed base
 * address.
 */
package com.galmenix.android.sdk.module.drug.ele;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.entity.Medication;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Field names become the JSON keys when getEleUrl serializes this object, so renaming a field
 * changes the payload.
 */
public class EleData implements Serializable {
    private static final String url = "https://h5.ele.me/newretail/p/hehuan/?drug=";
    long partnerId = 100001;
    /**
     * Each inner list is a pair of drugThirdId then count; it stays null when the card has no
     * medications.
     */
    List<List<Object>> drugList;
    String outId;
    String storeId;

    static EleData createData(CardParser.DrugJson json) {
        EleData data = new EleData();
        if (json != null) {
            // For example, partnerId 100001 with drugOrderId 42 gives "100001_42".
            data.outId = data.partnerId + "_" + json.drugOrderId;
            if (json.medicationList != null && !json.medicationList.isEmpty()) {
                data.drugList = new ArrayList<>();
                for (Medication item : json.medicationList) {
                    // Overwritten on each pass, so the store of the last medication is the one
                    // sent.
                    data.storeId = item.storeId;
                    List<Object> list = new ArrayList<>();
                    list.add(item.drugThirdId);
                    list.add(item.count);
                    data.drugList.add(list);
                }
            }
        }
        return data;
    }

    public static String getEleUrl(CardParser.DrugJson json) {
        try {
            EleData data = createData(json);
            return url + URLEncoder.encode(new Gson().toJson(data), "UTF-8");
        } catch (Exception e) {
            Logger.e("getEleUrl error:" + e.getLocalizedMessage());
            // On any failure the base address is returned with no drug parameter appended.
            return url;
        }
    }
}
