package app.api;

/**
 * What an event returns: it reports itself to the given action. A plain result reports nothing.
 */
public interface EventResult {
    default void Return(Action action) {
    }
}
