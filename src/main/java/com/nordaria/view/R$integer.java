/*
 * Holds the resource ID of a single integer resource value.
 */
package com.nordaria.view;

public final class R$integer {
  public static final int expandable_item_indicator_anim_duration = 2131361801;

  private R$integer() {
  }
}
