/*
 * Resource IDs for three styles, kept as static constants without instances.
 */
package com.nordaria.view;

public final class R$style {
  public static final int BaseBottomDialog = 2131951910;

  public static final int BaseDialog = 2131951911;

  public static final int InOutAnimatorStyle = 2131951936;

  private R$style() {
  }
}
