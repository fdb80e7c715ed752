/*
 * Int identifiers for view ids: one shared with the other packages, then groups named for button
 * theme, color policy and corner radius, matching the three attributes of those names in R$attr.
 * Values run consecutively from the first group through the last; the class cannot be
 * instantiated.
 */
package com.huawei.android.hms.hwid;

public final class R$id
{
  public static final int enable_service_text = 2131231097;
  public static final int hwid_button_theme_full_title = 2131231220;
  public static final int hwid_button_theme_no_title = 2131231221;
  public static final int hwid_color_policy_black = 2131231222;
  public static final int hwid_color_policy_gray = 2131231223;
  public static final int hwid_color_policy_red = 2131231224;
  public static final int hwid_color_policy_white = 2131231225;
  public static final int hwid_color_policy_white_with_border = 2131231226;
  public static final int hwid_corner_radius_large = 2131231227;
  public static final int hwid_corner_radius_medium = 2131231228;
  public static final int hwid_corner_radius_small = 2131231229;

  private R$id() {}
}
