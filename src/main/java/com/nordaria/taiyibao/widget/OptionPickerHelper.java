package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nordaria.hhm.R;
import com.nordaria.pickerview.view.OptionsPickerView;
import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.PKLogUtil;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;
import com.nordaria.pickerview.builder.CascadePickerBuilder;
import com.nordaria.pickerview.listener.OnOptionsSelectChangeListener;
import com.nordaria.pickerview.listener.OnOptionsSelectListener;

/**
 * Create OptionsPickerView
 */
public class OptionPickerHelper {
  /**
   * list is raw. Its elements must be IPickerViewData for setItemText. An index outside the list
   * leaves the view unchanged.
   */
  static void showSelectedText(List list, int index, TextView view) {
    setItemText(list, index, view);
  }

  /**
   * isChanged is ignored. Elements must be OptionTeamBean, and index must be a valid index because
   * no range check is made here.
   */
  private static void setOptionText(TextView textView, boolean isChanged, List options, int index) {
    textView.setText(((OptionTeamBean) options.get(index)).getOptionDisplayValue());
  }

  /**
   * Create option picker view.
   *
   * @param <T>              the type parameter
   * @param context          the context
   * @param list             the list
   * @param optionSelectedListener the option selected listener
   * @return the options picker view
   */
  public static <T> OptionsPickerView<T> create(Context context, final List<T> list,
                                                final OptionSelectedListener<T> optionSelectedListener) { //条件选择器初始化
    // Only the first column index reaches the listener; options2 and options3 are logged and
    // dropped. Confirming sends false, scrolling sends true. A null listener only logs.
    OptionsPickerView<T> pvOptions = new CascadePickerBuilder(context, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        PKLogUtil.d("onOptionsSelect", "options1=" + options1 + ", options2=" + option2
            + ", options3=" + options3);
        if (optionSelectedListener != null) {
          optionSelectedListener.onSelectedListener(false, list, options1);
        }
      }
    }).setSubmitColor(context.getResources().getColor(R.color.colorPrimaryDark))
        .setCancelColor(context.getResources().getColor(R.color.colorPrimaryDark))
        .setDividerColor(context.getResources().getColor(R.color.colorPrimaryDark))
        .setTextColorCenter(context.getResources().getColor(R.color.colorPrimaryDark))
        .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
          @Override
          public void onOptionsSelectChanged(int options1, int options2, int options3) {
            PKLogUtil.d("onOptionsSelectChanged", "options1=" + options1 + ", options2="
                + options2
                + ", options3=" + options3);
            if (optionSelectedListener != null) {
              optionSelectedListener.onSelectedListener(true, list, options1);
            }
          }
        }).build();
    // Single-level data: one column built from list.
    pvOptions.setPicker(list);//条件选择器
    return pvOptions;
  }

  private static <T extends IPickerViewData> void setItemText(List<T> list, int index, TextView textView) {
    if (ListUtil.checkRange(list, index)) {
      textView.setText(list.get(index).getPickerViewText());
    }
  }

  /**
   * Init picker dialog.
   *
   * @param context  the context
   * @param list     the team list
   * @param selected the selected
   * @return the options picker view
   */
  public static OptionsPickerView<OptionTeamBean> initPickerDialog(Context context, List<OptionTeamBean> list, int selected, TextView view) {
    OptionsPickerView<OptionTeamBean> optionsPickerView;
    // Returns null for a null or empty list, so callers must check before showing the picker.
    if (ListUtil.isEmpty(list)) {
      return null;
    }

    optionsPickerView = create(context, list, (aBoolean, arrayList, index) -> {
      setOptionText(view, aBoolean, arrayList, index);
    });

    // An out-of-range selected keeps the picker's default position. The view text is not touched
    // in that case.
    if (selected >= 0 && selected < list.size()) {
      optionsPickerView.setSelectOptions(selected);
    }
    //仅有一个选项时 直接将其文本设置到视图中
    if (ListUtil.isNotEmpty(list) && list.size() == 1) {
      view.setText(list.get(0).getOptionDisplayValue());
    }

    return optionsPickerView;
  }

  public static <T extends IPickerViewData> OptionsPickerView<T> initPickerView(Context context, List<T> list, int selected, TextView view) {
    OptionsPickerView<T> optionsPickerView;
    if (ListUtil.isEmpty(list)) {
      return null;
    } else if (list.size() == 1) {
      view.setText(list.get(0).getPickerViewText());
      return null;
    }
    optionsPickerView = create(context, list, new OptionSelectedListener<T>() {
      @Override
      public void onSelectedListener(boolean isChanged, List<T> list, int position) {
        showSelectedText(list, position, view);
      }
    });
    // Initial text is written only for a valid selected. Otherwise the view keeps its current
    // text.
    if (selected >= 0 && selected < list.size()) {
      view.setText(list.get(selected).getPickerViewText());
      optionsPickerView.setSelectOptions(selected);
    }
    return optionsPickerView;
  }

  /**
   * Init picker dialog.
   *
   * @param <T>      the type parameter
   * @param context  the context
   * @param list     the list
   * @param selected the selected
   * @return the options picker view
   */
  public static <T extends IPickerViewData> OptionsPickerView<T> initPickerWithListener(Context context,
                                                                                       List<T> list, int selected, ItemSelectedCallback<T> callback) {
    OptionsPickerView<T> optionsPickerView;
    if (ListUtil.isEmpty(list)) {
      return null;
    } else if (list.size() == 1 && callback != null) {
      callback.onSelected(list, 0, list.get(0));
      return null;
    }
    optionsPickerView = create(context, list, new OptionSelectedListener<T>() {
      @Override
      public void onSelectedListener(boolean isChanged, List<T> list, int position) {
        // Guards against indexes outside the list before reading the item.
        if (callback != null && ListUtil.checkRange(list, position)) {
          callback.onSelected(list, position, list.get(position));
        }
      }
    });
    // An invalid selected falls back to the first item. For example, 5 with 3 items becomes 0.
    selected = (selected >= 0 && selected < list.size()) ? selected : 0;
    if (callback != null) {
      // The callback fires once right away with the initial selection, before the user interacts.
      callback.onSelected(list, selected, list.get(selected));
    }
    optionsPickerView.setSelectOptions(selected);
    return optionsPickerView;
  }

  /**
   * The interface Option selected listener.
   *
   * @param <T> the type parameter
   */
  public interface OptionSelectedListener<T> {
    /**
     * On selected listener.
     *
     * @param isChanged    true while the selection is changing, false once it is confirmed
     * @param list         the list
     * @param selectedItem the selected item
     */
    void onSelectedListener(boolean isChanged, List<T> list, int selectedItem);
  }

  /**
   * The interface Item selected callback.
   *
   * @param <T> the type parameter
   */
  public static interface ItemSelectedCallback<T> {
    /**
     * On selected.
     *
     * @param selectedList the selected list
     * @param position     the position
     * @param item         the item
     */
    void onSelected(List<T> selectedList, int position, T item);
  }
} // end OptionPickerHelper
