/*
 * Single int identifier for a view id; no instances can be created.
 */
package com.huawei.android.hms.base;

public final class R$id
{
  public static final int enable_service_text = 2131231097;

  private R$id() {}
}
