/*
 * Int identifiers for three attributes; R$styleable in this package lists exactly these values, in
 * this order.
 */
package com.huawei.android.hms.hwid;

public final class R$attr
{
  public static final int hwid_button_theme = 2130903616;
  public static final int hwid_color_policy = 2130903617;
  public static final int hwid_corner_radius = 2130903618;

  private R$attr() {}
}
