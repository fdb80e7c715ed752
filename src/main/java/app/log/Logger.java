/*
 * Level-gated logging through the shared writer: error and log delegate to it, while warn formats
 * its own text, keeps it in the log history and sends it to the Android warning log.
 */
package app.log;

import app.common.AppContext;
import app.types.LogLevel;
import util.StringUtil;

import android.util.Log;

import java.util.Date;

public class Logger extends LogConfig {

    public static void error(String format, Object... args) {
        if(false == isEnabled(LogLevel.Error)) return;
        writer.error("[Error]"+format, args);
    }

    public static void log(String format, Object... args) {
        if(false == isEnabled(LogLevel.Log)) return;
        writer.debug("[Log]"+format, args);
    }

    public static void warn(String format, Object... args) {
        if(false == isEnabled(LogLevel.Warn)) return;
        TagLogger tagLogger = writer;
        String prefixed = StringUtil.concat("[Warn]", format);
        // The writer's buffer is cleared first so no earlier message stays in it.
        tagLogger.buffer.setLength(0);
        // With no arguments the text goes out as is, so a stray % in it is not read as a format
        // code.
        tagLogger.buffer.append(args.length > 0 ? String.format(prefixed, args) : prefixed);
        String text = tagLogger.buffer.toString();
        // keep a copy in the in-memory log history
        LogEntry entry = new LogEntry();
        entry.id = LogEntry.nextId++;
        entry.time = AppContext.dateFormat.format(new Date());
        entry.message = text;
        LogEntry.history.push(entry);
        Log.w(tagLogger.tag, text);
    }
}
