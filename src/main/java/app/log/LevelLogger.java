/*
 * Level-gated error, log and shortage output through the shared writer; shortage uses error
 * priority but has its own tag and level check.
 */
package app.log;

import app.types.LogLevel;

public class LevelLogger extends LogConfig {

    public static void error(String format, Object... args) {
        if(false == isEnabled(LogLevel.Error)) return;
        writer.error("[Error]"+format, args);
    }

    public static void log(String format, Object... args) {
        if(false == isEnabled(LogLevel.Log)) return;
        writer.debug("[Log]"+format, args);
    }

    public static void shortage(String format, Object... args) {
        if(false == isEnabled(LogLevel.Shortage)) return;
        writer.error("[Shortage]"+format, args);
    }
}
