/*
 * Holds five option lists delivered in one response, each with its own getter and setter and its
 * own element type. The five element classes carry the same eight fields. They differ only in the
 * declared types of the description and value fields: Object in lists 0 and 1; String description
 * with Object value in lists 2 and 3; String for both in list 4. No method sorts, filters or
 * searches the lists. Each list is returned exactly as stored and is null until set.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is a list reference, and the inherited ErrorResponse part carries whatever that base
 * class holds.
 */
public class UserSystemInfo extends ErrorResponse{

    /**
     * Null until setOptionTeamList0 is called; the getter never substitutes an empty list.
     */
    private List<OptionTeamList0Bean> optionTeamList0;
    /**
     * Each list has its own element class, so an entry cannot be moved into another list without
     * copying it field by field into the other type.
     */
    private List<OptionTeamList1Bean> optionTeamList1;
    private List<OptionTeamList2Bean> optionTeamList2;
    private List<OptionTeamList3Bean> optionTeamList3;
    private List<OptionTeamList4Bean> optionTeamList4;

    /**
     * Returns the stored list reference itself, so any change a caller makes to it is visible
     * through this object.
     */
    public List<OptionTeamList0Bean> getOptionTeamList0() {
        return optionTeamList0;
    }

    public List<OptionTeamList1Bean> getOptionTeamList1() {
        return optionTeamList1;
    }

    public List<OptionTeamList2Bean> getOptionTeamList2() {
        return optionTeamList2;
    }

    public List<OptionTeamList3Bean> getOptionTeamList3() {
        return optionTeamList3;
    }

    public List<OptionTeamList4Bean> getOptionTeamList4() {
        return optionTeamList4;
    }

    /**
     * Stores the caller's reference without copying, so later changes the caller makes to that
     * list show up here.
     */
    public void setOptionTeamList0(List<OptionTeamList0Bean> optionTeamList0) {
        this.optionTeamList0 = optionTeamList0;
    }

    public void setOptionTeamList1(List<OptionTeamList1Bean> optionTeamList1) {
        this.optionTeamList1 = optionTeamList1;
    }

    public void setOptionTeamList2(List<OptionTeamList2Bean> optionTeamList2) {
        this.optionTeamList2 = optionTeamList2;
    }

    public void setOptionTeamList3(List<OptionTeamList3Bean> optionTeamList3) {
        this.optionTeamList3 = optionTeamList3;
    }

    public void setOptionTeamList4(List<OptionTeamList4Bean> optionTeamList4) {
        this.optionTeamList4 = optionTeamList4;
    }

    /**
     * Serializable, but its two Object-typed fields serialize only if the values they hold are
     * themselves Serializable.
     */
    public static class OptionTeamList0Bean implements Serializable{

        private String optionDisplayValue;
        /**
         * The group id is a String while the option and team ids are ints, so comparisons between
         * them need an explicit conversion.
         */
        private String optionGroupId;
        /**
         * Primitive int, so it reads 0 when never set, indistinguishable from a real id of 0.
         */
        private int optionId;
        private String optionItemCode;
        /**
         * Declared as Object, so whatever value was stored is returned unchanged and callers must
         * cast it.
         */
        private Object optionItemDiscription;
        private Object optionItemValue;
        /**
         * Only stored here; nothing in this class orders the list by this value, so list order is
         * whatever was set.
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

        /**
         * Returns Object; a caller expecting text must check the runtime type or call toString.
         */
        public Object getOptionItemDiscription() {
            return optionItemDiscription;
        }

        /**
         * Also Object, so the same casting rule applies as for the description.
         */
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
     * Field types match OptionTeamList0Bean exactly, but the two are distinct classes, so one
     * cannot be assigned or cast to the other.
     */
    public static class OptionTeamList1Bean implements Serializable{

        private String optionDisplayValue;
        private String optionGroupId;
        private int optionId;
        private String optionItemCode;
        /**
         * Object-typed, as in list 0, so the getter below hands back the stored value uncast.
         */
        private Object optionItemDiscription;
        /**
         * Object-typed; serialization succeeds only if the held value is Serializable.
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

        /**
         * Callers must cast the returned Object before using it as text.
         */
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
     * Differs from the list 0 and list 1 classes in that the description is declared String; the
     * value is still Object.
     */
    public static class OptionTeamList2Bean implements Serializable{

        private String optionDisplayValue;
        private String optionGroupId;
        private int optionId;
        private String optionItemCode;
        /**
         * Declared String here, so its getter and setter take and return String with no cast.
         */
        private String optionItemDiscription;
        /**
         * Still Object, so the value must be cast by the caller and must itself be Serializable
         * for the bean to serialize.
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

        /**
         * Returns String directly, unlike the Object-returning getter in lists 0 and 1.
         */
        public String getOptionItemDiscription() {
            return optionItemDiscription;
        }

        /**
         * Returns Object; the caller decides the actual type.
         */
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

    /**
     * Same field types as OptionTeamList2Bean: String description, Object value.
     */
    public static class OptionTeamList3Bean implements Serializable{

        private String optionDisplayValue;
        private String optionGroupId;
        private int optionId;
        private String optionItemCode;
        /**
         * String-typed description, as in list 2.
         */
        private String optionItemDiscription;
        /**
         * Object-typed value, as in list 2, so callers cast it themselves.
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

        /**
         * Returns the stored Object without conversion.
         */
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

    /**
     * The only element class here whose description and value are both declared String, so neither
     * needs a cast.
     */
    public static class OptionTeamList4Bean implements Serializable{

        private String optionDisplayValue;
        private String optionGroupId;
        private int optionId;
        private String optionItemCode;
        /**
         * String-typed, consistent with lists 2 and 3.
         */
        private String optionItemDiscription;
        /**
         * String-typed, unlike the Object value in lists 0 through 3.
         */
        private String optionItemValue;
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

        /**
         * Returns String directly; a numeric value still arrives as text and must be parsed by the
         * caller.
         */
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

        /**
         * Accepts only a String, so non-text values must be converted before they are stored.
         */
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
