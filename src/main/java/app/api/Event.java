package app.api;

/**
 * A named event that runs with arguments and may chain to a dispatcher of its own.
 */
public interface Event {
    String Name();

    Dispatcher Chain();

    EventResult Args(Object... args);
}
