/*
 * Six banner positions: top or bottom, each left, center or right.
 */
package com.sun.common.enums;

public enum BANNER_TYPE {
    BottomCenter,
    BottomLeft,
    BottomRight,
    TopCenter,
    TopLeft,
    TopRight
}
