/*
 * Int identifiers for six string resources, held as constants in a class that cannot be
 * instantiated; each value matches the same name in the other packages.
 */
package com.huawei.android.hms.base;

public final class R$string
{
  public static final int hms_apk_not_installed_hints = 2131558546;
  public static final int hms_bindfaildlg_message = 2131558547;
  public static final int hms_bindfaildlg_title = 2131558548;
  public static final int hms_confirm = 2131558554;
  public static final int hms_is_spoof = 2131558572;
  public static final int hms_spoof_hints = 2131558577;

  private R$string() {}
}
