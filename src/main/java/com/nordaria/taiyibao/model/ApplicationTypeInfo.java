/*
 * Response holder for a list of option items that a contrarywind picker view can show directly.
 * Each OptionItem implements IPickerViewData and returns its display value as its picker text.
 * Apart from that one method, both types only store and return fields.
 */
package com.nordaria.taiyibao.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ApplicationTypeInfo extends ErrorResponse {

    /**
     * Null until set, and the list is stored as given without a copy.
     */
    private List<OptionItem> optionItems;

    public List<OptionItem> getOptionItems() {
        return optionItems;
    }

    public void setOptionItems(List<OptionItem> optionItems) {
        this.optionItems = optionItems;
    }

    /**
     * A non-static inner class, so each OptionItem is tied to an enclosing ApplicationTypeInfo.
     * Creating one needs an outer instance, as in info.new OptionItem().
     */
    public class OptionItem implements IPickerViewData {

        private String optionDisplayValue;
        private String optionGroupId;
        /**
         * optionId is a long, while optionOrder and optionTeamId are ints. All three read as 0
         * when unset.
         */
        private long optionId;
        private String optionItemCode;
        private String optionItemDiscription;
        private String optionItemValue;
        private int optionOrder;
        private int optionTeamId;

        public String getOptionDisplayValue() {
            return optionDisplayValue;
        }

        public String getOptionGroupId() {
            return optionGroupId;
        }

        public long getOptionId() {
            return optionId;
        }

        public String getOptionItemCode() {
            return optionItemCode;
        }

        public String getOptionItemDiscription() {
            return optionItemDiscription;
        }

        public String getOptionItemValue() {
            return optionItemValue;
        }

        public int getOptionOrder() {
            return optionOrder;
        }

        public int getOptionTeamId() {
            return optionTeamId;
        }

        public void setOptionDisplayValue(String optionDisplayValue) {
            this.optionDisplayValue = optionDisplayValue;
        }

        public void setOptionGroupId(String optionGroupId) {
            this.optionGroupId = optionGroupId;
        }

        public void setOptionId(long optionId) {
            this.optionId = optionId;
        }

        public void setOptionItemCode(String optionItemCode) {
            this.optionItemCode = optionItemCode;
        }

        public void setOptionItemDiscription(String optionItemDiscription) {
            this.optionItemDiscription = optionItemDiscription;
        }

        public void setOptionItemValue(String optionItemValue) {
            this.optionItemValue = optionItemValue;
        }

        public void setOptionOrder(int optionOrder) {
            this.optionOrder = optionOrder;
        }

        public void setOptionTeamId(int optionTeamId) {
            this.optionTeamId = optionTeamId;
        }

        /**
         * Supplies the label the picker shows for this item. It returns optionDisplayValue
         * unchanged, so an item with no display value gives null; it does not fall back to
         * optionItemValue.
         */
        @Override
        public String getPickerViewText() {
            return optionDisplayValue;
        }
    }
}
