/*
 * Holds one list of option entries on a type that extends ErrorResponse, with plain getters and
 * setters and no logic of its own. Each OptionTeamList0Bean carries the ids, codes, texts and an
 * order number for one option.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

public class StoreTypeInfo extends ErrorResponse {

    /**
     * Null until setOptionTeamList0 is called, so readers should expect null as well as an empty
     * list.
     */
    private List<OptionTeamList0Bean> optionTeamList0;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * every holder of this object.
     */
    public List<OptionTeamList0Bean> getOptionTeamList0() {
        return optionTeamList0;
    }

    public void setOptionTeamList0(List<OptionTeamList0Bean> optionTeamList0) {
        this.optionTeamList0 = optionTeamList0;
    }

    /**
     * A mutable holder for one option; unset int fields read as 0 and unset String fields as null.
     */
    public static class OptionTeamList0Bean {

        private String optionDisplayValue;
        private String optionGroupId;
        private int optionId;
        private String optionItemCode;
        private String optionItemDiscription;
        private String optionItemValue;
        /**
         * Only stored here; nothing in this class sorts the list by this value, so any ordering is
         * left to the caller.
         */
        private int optionOrder;
        private int optionTeamId;

        public String getOptionDisplayValue() {
            return optionDisplayValue;
        }

        public String getOptionGroupId() {
            return optionGroupId;
        }

        public int getOptionId() {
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

        public void setOptionId(int optionId) {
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
    }
}
