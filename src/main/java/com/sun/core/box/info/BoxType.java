package com.sun.core.box.info;

/**
 * Placement kinds; Other covers anything besides icon and popup.
 */
public enum BoxType
{
    Icon,       // 图标
    Popup,      // 弹窗
    Other
}
