/*
 * Carries a list of option items on top of ErrorResponse. Each OptionItemsBean pairs a display
 * value with an item code and value, plus grouping and ordering numbers, all held as given with no
 * lookup or checks.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

public class AppointmentHospitalTypeInfo extends ErrorResponse {

    /**
     * Null until set. The list is stored and returned by reference, so callers that modify it
     * change this object's contents.
     */
    private List<OptionItemsBean> optionItems;

    public List<OptionItemsBean> getOptionItems() {
        return optionItems;
    }

    public void setOptionItems(List<OptionItemsBean> optionItems) {
        this.optionItems = optionItems;
    }

    /**
     * A plain holder whose ints default to 0 and whose references default to null when never set.
     */
    public static class OptionItemsBean {

        private String optionDisplayValue;
        private String optionGroupId;
        private int optionId;
        private String optionItemCode;
        /**
         * Typed as Object, so its runtime type is whatever was stored and readers must check it
         * before casting.
         */
        private Object optionItemDiscription;
        private String optionItemValue;
        /**
         * Nothing here sorts by this number. The list keeps the order it was given in, so callers
         * wanting this order must sort it themselves.
         */
        private int optionOrder;
        private int optionTeamId;

        public String getOptionDisplayValue() {
            return optionDisplayValue;
        }

        public void setOptionDisplayValue(String optionDisplayValue) {
            this.optionDisplayValue = optionDisplayValue;
        }

        public String getOptionGroupId() {
            return optionGroupId;
        }

        public void setOptionGroupId(String optionGroupId) {
            this.optionGroupId = optionGroupId;
        }

        public int getOptionId() {
            return optionId;
        }

        public void setOptionId(int optionId) {
            this.optionId = optionId;
        }

        public String getOptionItemCode() {
            return optionItemCode;
        }

        public void setOptionItemCode(String optionItemCode) {
            this.optionItemCode = optionItemCode;
        }

        public Object getOptionItemDiscription() {
            return optionItemDiscription;
        }

        public void setOptionItemDiscription(Object optionItemDiscription) {
            this.optionItemDiscription = optionItemDiscription;
        }

        public String getOptionItemValue() {
            return optionItemValue;
        }

        public void setOptionItemValue(String optionItemValue) {
            this.optionItemValue = optionItemValue;
        }

        public int getOptionOrder() {
            return optionOrder;
        }

        public void setOptionOrder(int optionOrder) {
            this.optionOrder = optionOrder;
        }

        public int getOptionTeamId() {
            return optionTeamId;
        }

        public void setOptionTeamId(int optionTeamId) {
            this.optionTeamId = optionTeamId;
        }
    }
}
