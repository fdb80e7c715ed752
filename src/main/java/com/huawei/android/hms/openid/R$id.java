/*
 * Single int identifier for a view id; the class cannot be instantiated.
 */
package com.huawei.android.hms.openid;

public final class R$id
{
  public static final int enable_service_text = 2131231097;

  private R$id() {}
}
