/*
 * Int identifiers for two layout resources; the first matches the other packages' value.
 */
package com.huawei.android.hms.push;

public final class R$layout
{
  public static final int activity_endisable_service = 2131427368;
  public static final int hwpush_trans_activity = 2131427428;

  private R$layout() {}
}
