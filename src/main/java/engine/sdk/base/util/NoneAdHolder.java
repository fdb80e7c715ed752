package engine.sdk.base.util;

import com.sun.common.interfaces.IIapResult;

/**
 * The game's listener for the no-ads product.
 */
public class NoneAdHolder {
    public static IIapResult listener;
}
