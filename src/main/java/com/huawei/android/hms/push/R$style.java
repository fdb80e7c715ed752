/*
 * Single int identifier for a style resource; the private constructor blocks instantiation.
 */
package com.huawei.android.hms.push;

public final class R$style
{
  public static final int Base_Translucent = 2131624291;

  private R$style() {}
}
