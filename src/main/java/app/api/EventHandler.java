package app.api;

/**
 * The body of an event made with EventHub.IEventInfo.
 */
public interface EventHandler {
    EventResult Args(Object... args);
}
