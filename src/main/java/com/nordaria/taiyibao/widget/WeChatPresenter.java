package com.nordaria.taiyibao.widget;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * 图片选择器的样式（微信样式）。The picker asks nothing of its presenter here, so it has no members.
 */
public class WeChatPresenter implements IPickerPresenter {
}
