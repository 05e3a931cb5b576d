package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * The tags outlets can be filtered by; each value is a bit of the combined filter.
 */
public class StoreTagListInfo extends ErrorResponse {
    private List<OptionItemsBean> optionItems;

    public List<OptionItemsBean> getOptionItems() {
        return optionItems;
    }

    public static class OptionItemsBean {
        private String optionItemValue;

        public String getOptionItemValue() {
            return optionItemValue;
        }
    }
}
