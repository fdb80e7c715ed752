/*
 * Int identifiers for three gray color resources; constants only, with no instances.
 */
package com.huawei.android.hms.push;

public final class R$color
{
  public static final int emui_color_gray_1 = 2131034326;
  public static final int emui_color_gray_10 = 2131034327;
  public static final int emui_color_gray_7 = 2131034328;

  private R$color() {}
}
