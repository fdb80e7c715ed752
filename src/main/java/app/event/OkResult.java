/*
 * Return logs a warning naming the event, then calls the action's Args with no arguments.
 */
package app.event;

import util.StringUtil;
import app.api.Action;
import app.log.Logger;

public class OkResult extends BaseResult {
    @Override
    public void Return(Action action) {
        Logger.warn(StringUtil.buildString(StringUtil.newBuilder
        ("Execute Event:"), eventName, ", Return Type: Ok"));
        action.Args();
    }
}
