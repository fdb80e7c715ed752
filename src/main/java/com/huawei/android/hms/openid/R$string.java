/*
 * Int identifiers for string resources: the six shared hms entries keep their values from the
 * other packages, and push_cat_head and push_cat_body match the push package's values.
 */
package com.huawei.android.hms.openid;

public final class R$string
{
  public static final int hms_apk_not_installed_hints = 2131558546;
  public static final int hms_bindfaildlg_message = 2131558547;
  public static final int hms_bindfaildlg_title = 2131558548;
  public static final int hms_confirm = 2131558554;
  public static final int hms_is_spoof = 2131558572;
  public static final int hms_spoof_hints = 2131558577;
  public static final int push_cat_body = 2131558590;
  public static final int push_cat_head = 2131558591;

  private R$string() {}
}
