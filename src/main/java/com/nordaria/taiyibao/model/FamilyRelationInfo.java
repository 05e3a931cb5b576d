/*
 * Carries two lists of selectable options inside a response that extends ErrorResponse. Each list
 * has its own nested bean type. The two types share the same fields and accessors except
 * optionItemDiscription, which is an Object in the first and a String in the second, so the lists
 * cannot be merged into one typed list without converting that field. Getters and setters only
 * store and return values, and neither list is sorted here even though each item carries an
 * optionOrder.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

public class FamilyRelationInfo extends ErrorResponse {

    /**
     * Both lists stay null until set. The setters keep the caller's list reference, so later
     * changes to that list show through the getters.
     */
    private List<OptionTeamList0Bean> optionTeamList0;
    private List<OptionTeamList1Bean> optionTeamList1;

    public List<OptionTeamList0Bean> getOptionTeamList0() {
        return optionTeamList0;
    }

    public List<OptionTeamList1Bean> getOptionTeamList1() {
        return optionTeamList1;
    }

    public void setOptionTeamList0(List<OptionTeamList0Bean> optionTeamList0) {
        this.optionTeamList0 = optionTeamList0;
    }

    public void setOptionTeamList1(List<OptionTeamList1Bean> optionTeamList1) {
        this.optionTeamList1 = optionTeamList1;
    }

    /**
     * Serializable so an option can be passed around whole. The Object fields serialize only when
     * the values stored in them are serializable as well.
     */
    public static class OptionTeamList0Bean implements Serializable {

        private String optionDisplayValue;
        /**
         * optionGroupId is a String while optionTeamId is an int, so the two ids are compared in
         * different ways.
         */
        private String optionGroupId;
        private int optionId;
        private String optionItemCode;
        /**
         * Any value can be stored through the setter, so callers must check the runtime type
         * before treating it as text.
         */
        private Object optionItemDiscription;
        private Object optionItemValue;
        /**
         * Reads 0 when never set, so if a caller sorts on it, an unset item ties with one whose
         * order really is 0.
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

        public Object getOptionItemDiscription() {
            return optionItemDiscription;
        }

        public Object getOptionItemValue() {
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

        public void setOptionItemDiscription(Object optionItemDiscription) {
            this.optionItemDiscription = optionItemDiscription;
        }

        public void setOptionItemValue(Object optionItemValue) {
            this.optionItemValue = optionItemValue;
        }

        public void setOptionOrder(int optionOrder) {
            this.optionOrder = optionOrder;
        }

        public void setOptionTeamId(int optionTeamId) {
            this.optionTeamId = optionTeamId;
        }
    }

    /**
     * Same shape as OptionTeamList0Bean and also Serializable. Only optionItemDiscription differs
     * in type, so code written against one bean type must change to work with the other.
     */
    public static class OptionTeamList1Bean implements Serializable {

        private String optionDisplayValue;
        private String optionGroupId;
        private int optionId;
        private String optionItemCode;
        /**
         * A String here, so getOptionItemDiscription returns text without a cast.
         */
        private String optionItemDiscription;
        /**
         * Still an Object in this bean, so its runtime type must be checked before use.
         */
        private Object optionItemValue;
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

        public Object getOptionItemValue() {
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

        public void setOptionItemValue(Object optionItemValue) {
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
