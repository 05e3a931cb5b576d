/*
 * Stand-in for YImagePicker (com.ypx.imagepicker): presenter.IPickerPresenter, the app's look for
 * the picker screens. The device picker used here has its own look, so it asks nothing of it.
 */
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter {
}
