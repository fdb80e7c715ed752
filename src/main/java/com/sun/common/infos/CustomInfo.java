/*
 * An empty class, with no fields or methods of its own.
 */
package com.sun.common.infos;

public class CustomInfo {
}
