/*
 * Single int identifier for a string resource; its value matches the one in markethomecountrysdk.
 */
package com.huawei.appgallery.serviceverifykit;

public final class R$string
{
  public static final int ag_sdk_cbg_root = 2131558432;

  private R$string() {}
}
