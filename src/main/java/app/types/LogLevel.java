package app.types;

/**
 * Log levels in order: a level passes when it is at or after LogConfig.minLevel.
 */
public enum LogLevel {
    None,
    Log,
    Warn,
    Error,
    Shortage,
    Exception
}
