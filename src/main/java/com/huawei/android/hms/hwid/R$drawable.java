/*
 * Int identifiers for six drawable resources named for the auth button background and its normal,
 * white, black and round variants; constants only, with a private constructor.
 */
package com.huawei.android.hms.hwid;

public final class R$drawable
{
  public static final int hwid_auth_button_background = 2131165357;
  public static final int hwid_auth_button_normal = 2131165492;
  public static final int hwid_auth_button_round_black = 2131165493;
  public static final int hwid_auth_button_round_normal = 2131165494;
  public static final int hwid_auth_button_round_white = 2131165495;
  public static final int hwid_auth_button_white = 2131165496;

  private R$drawable() {}
}
