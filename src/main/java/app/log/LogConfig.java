/*
 * Global log settings: a level passes when its LogLevel ordinal is at least minLevel's.
 */
package app.log;

import app.types.LogLevel;

public class LogConfig {
    public static LogLevel   minLevel = LogLevel.None;
    public static TagLogger  writer   = null;

    public static boolean isEnabled(LogLevel level) {
        return level.ordinal() >= minLevel.ordinal();
    }
}
