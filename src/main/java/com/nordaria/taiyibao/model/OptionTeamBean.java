/*
 * Holds one selectable option and offers static lookups over a list of options. Options are
 * matched by display value or by item code, and the helpers return an index, an item code or the
 * bean itself. Each helper scans the list from the start and stops at the first match. The bean
 * also supplies its picker label and can turn its item code into an Integer.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Being IPickerViewData lets a list of these feed a picker, with getPickerViewText as the label.
 */
public class OptionTeamBean implements Serializable, IPickerViewData {
    /**
     * Fixes the serialized form's identity; changing it makes previously serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = 7438312936224978285L;
    /**
     * id
     */
    private int optionId;
    /**
     * Client display value
     */
    private String optionDisplayValue;
    /**
     * item code
     */
    private String optionItemCode;
    /**
     * item discription
     */
    private Object optionItemDiscription;
    /**
     * item value
     */
    private String optionItemValue;
    private int optionOrder;
    /**
     * group id
     */
    private String optionGroupId;
    private int optionTeamId;

    /**
     * @param displayValue display value to look up
     * @return -1 if not include.
     */
    public static int getIndexFromDisplayValue(List<OptionTeamBean> list, String displayValue) {
        // Delegates with a default of -1, so a miss returns -1 instead of a valid index.
        return getIndexFromDisplayValue(list, displayValue, -1);
    }
    /**
     * Returns the index of the first entry whose item code equals itemCode. When the list is
     * empty, the code is null or nothing matches, it returns 0. That means a miss looks the same
     * as a match on the first entry; for example, a code of "x" against codes ["a", "b"] gives 0.
     */
    public static int getIndexFromItemCode(List<OptionTeamBean> list, String itemCode) {
        int index = 0;
        if (!ListUtil.isEmpty(list) && !StringUtil.isNull(itemCode)) {
            for (int i = 0; i < list.size(); i++) {
                if(itemCode.equals(list.get(i).getOptionItemCode())) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Returns the index of the first entry whose display value equals displayValue, else def. For
     * example, "B" against ["A", "B", "B"] gives 1, and "C" gives def.
     */
    public static int getIndexFromDisplayValue(List<OptionTeamBean> list, String displayValue, int def) {
        if(!ListUtil.isEmpty(list) && !StringUtil.isNull(displayValue)) {
            for (int i = 0; i < list.size(); i++) {
                if(displayValue.equals(list.get(i).getOptionDisplayValue())) {
                    return i;
                }
            }
        }
        return def;
    }

    /**
     * Returns the item code of the first entry whose display value matches, or "" on a miss. A
     * matched entry may still return null if its own code is null.
     */
    public static String getItemCodeFromValue(List<OptionTeamBean> list, String displayValue) {
        if(!ListUtil.isEmpty(list) && !StringUtil.isNull(displayValue)) {
            for (OptionTeamBean bean : list) {
                if(displayValue.equals(bean.getOptionDisplayValue())) {
                    return bean.getOptionItemCode();
                }
            }
        }
        return "";
    }
    /**
     * Same matching rule as getItemCodeFromValue, but returns the whole bean, and null on a miss.
     */
    public static OptionTeamBean getItemFromDisplayValue(List<OptionTeamBean> list, String displayValue) {
        if(!ListUtil.isEmpty(list) && !StringUtil.isNull(displayValue)) {
            for (OptionTeamBean bean : list) {
                if(displayValue.equals(bean.getOptionDisplayValue())) {
                    return bean;
                }
            }
        }
        return null;
    }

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

    public String getOptionItemValue() {
        return optionItemValue;
    }

    public int getOptionOrder() {
        return optionOrder;
    }

    public int getOptionTeamId() {
        return optionTeamId;
    }

    @Override
    public String getPickerViewText() {
        // Never returns null, so the picker always gets a string.
        return StringUtil.isNull(optionDisplayValue) ? "" : optionDisplayValue;
    }

    /**
     * Returns null when the code is blank by StringUtil.isNull or is not an integer. For example,
     * "12" gives 12, while "1a" prints a stack trace and gives null.
     */
    public Integer parseCodeToInteger() {
        if(StringUtil.isNull(optionItemCode)) {
            return null;
        }
        Integer value = null;
        try {
            value = Integer.parseInt(optionItemCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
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
