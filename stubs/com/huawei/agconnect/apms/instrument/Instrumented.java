/*
 * Stand-in for AGC APMS's class mark (performance monitoring, not rebuilt here): the mark on
 * classes its build plugin instruments.
 */
package com.huawei.agconnect.apms.instrument;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
