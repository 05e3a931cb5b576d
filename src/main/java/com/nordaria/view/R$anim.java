/*
 * Holds integer resource IDs for four animation resources; the private constructor blocks
 * instances.
 */
package com.nordaria.view;

public final class R$anim {
  public static final int notify_in = 2130772026;

  public static final int notify_out = 2130772027;

  public static final int push_bottom_in = 2130772041;

  public static final int push_bottom_out = 2130772042;

  private R$anim() {
  }
}
