/*
 * Stand-in for AGC APMS's marker of instrumented classes (performance monitoring, not rebuilt
 * here): it marks a class and does nothing.
 */
package com.huawei.agconnect.apms.instrument;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Instrumented {
}
