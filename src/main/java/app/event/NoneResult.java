/*
 * Return only logs a warning naming the event; it does not call the action.
 */
package app.event;

import util.StringUtil;
import app.api.Action;
import app.log.Logger;

public class NoneResult extends BaseResult {
    @Override
    public void Return(Action action) {
        Logger.warn(StringUtil.buildString(StringUtil.newBuilder
            ("Execute Event:"), eventName, ", Return Type: None"));
    }
}
