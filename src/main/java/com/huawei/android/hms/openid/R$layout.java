/*
 * Single int identifier for a layout resource; no instances can be created.
 */
package com.huawei.android.hms.openid;

public final class R$layout
{
  public static final int activity_endisable_service = 2131427368;

  private R$layout() {}
}
