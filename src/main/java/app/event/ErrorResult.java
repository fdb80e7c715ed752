/*
 * Return logs the event name and message as an error, then passes that text to action.Error.
 */
package app.event;

import app.api.Action;
import app.log.Logger;

public class ErrorResult extends BaseResult {
    @Override
    public void Return(Action action) {
        String s = String.format
            ("Execute Event:%s , Return Type Error:%s", eventName, message);
        Logger.error(s);
        action.Error(s);
    }
}
