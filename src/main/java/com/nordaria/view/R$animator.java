/*
 * Holds resource IDs for two rotation animators, one per direction.
 */
package com.nordaria.view;

public final class R$animator {
  public static final int expand_less_to_expand_more_rotation = 2130837507;

  public static final int expand_more_to_expand_less_rotation = 2130837508;

  private R$animator() {
  }
}
