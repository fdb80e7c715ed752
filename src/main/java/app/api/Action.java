package app.api;

/**
 * Callback handed to an EventResult: Args on success, Done when finished, Error with the failure.
 */
public interface Action {
    void Args(Object... args);

    void Done(Object... args);

    void Error(Object... args);
}
