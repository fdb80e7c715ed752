package app.api;

import app.types.AdEvent;

/**
 * Holds events by name.
 */
public interface Dispatcher {
    Event AddEvent(Event event);

    Event Select(AdEvent name);
}
