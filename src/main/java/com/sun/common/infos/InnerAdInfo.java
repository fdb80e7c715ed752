/*
 * Holds no fields or methods; Analytics keeps one in a static field.
 */
package com.sun.common.infos;

public class InnerAdInfo {
}
