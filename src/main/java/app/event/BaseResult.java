/*
 * Shared base for results: holds the event name and message they report.
 */
package app.event;

import app.api.EventResult;

public class BaseResult implements EventResult {
    public String  eventName  = "Null";
    public String  message    = "Null";
}
