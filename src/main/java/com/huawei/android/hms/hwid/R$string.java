/*
 * Int identifiers for string resources: the six shared hms entries keep the values used in the
 * other packages, plus one named for the login button text.
 */
package com.huawei.android.hms.hwid;

public final class R$string
{
  public static final int hms_apk_not_installed_hints = 2131558546;
  public static final int hms_bindfaildlg_message = 2131558547;
  public static final int hms_bindfaildlg_title = 2131558548;
  public static final int hms_confirm = 2131558554;
  public static final int hms_is_spoof = 2131558572;
  public static final int hms_spoof_hints = 2131558577;
  public static final int hwid_huawei_login_button_text = 2131558585;

  private R$string() {}
}
