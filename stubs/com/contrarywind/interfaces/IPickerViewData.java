/*
 * Stand-in for Android-PickerView's wheel data type (com.contrarywind.interfaces.IPickerViewData):
 * an option that gives the text the picker's wheel shows for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
