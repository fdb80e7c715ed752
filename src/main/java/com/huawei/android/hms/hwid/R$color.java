/*
 * Int identifiers for color resources: the three gray entries share their values with the other
 * packages' color classes, and seven more are named for the auth button's fill, border and text
 * colors. The class holds constants only and cannot be instantiated.
 */
package com.huawei.android.hms.hwid;

public final class R$color
{
  public static final int emui_color_gray_1 = 2131034326;
  public static final int emui_color_gray_10 = 2131034327;
  public static final int emui_color_gray_7 = 2131034328;
  public static final int hwid_auth_button_color_black = 2131034305;
  public static final int hwid_auth_button_color_border = 2131034306;
  public static final int hwid_auth_button_color_gray = 2131034307;
  public static final int hwid_auth_button_color_red = 2131034308;
  public static final int hwid_auth_button_color_text_black = 2131034309;
  public static final int hwid_auth_button_color_text_white = 2131034310;
  public static final int hwid_auth_button_color_white = 2131034311;

  private R$color() {}
}
