/*
 * isEmpty treats null and any value whose toString is empty alike, for example an empty
 * StringBuilder.
 */
package engine.sdk.base.util;

import app.common.AppContext;

import java.util.Date;

public class TimeStamp {
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    /**
     * The current time as text.
     */
    public static String now() {
        return AppContext.dateFormat.format(new Date());
    }
}
