/*
 * Groups the three R$attr ids into one array, with index constants giving each attribute's
 * position in it.
 */
package com.huawei.android.hms.hwid;

public final class R$styleable
{
  public static final int[] HuaweiIdAuthButton = { 2130903616, 2130903617, 2130903618 };
  public static final int HuaweiIdAuthButton_hwid_button_theme = 0;
  /**
   * Example: HuaweiIdAuthButton[1] is 2130903617, which equals R$attr.hwid_color_policy.
   */
  public static final int HuaweiIdAuthButton_hwid_color_policy = 1;
  public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;

  private R$styleable() {}
}
