package app.log;

import util.StringUtil;
import app.common.AppContext;

import android.util.Log;

import java.util.Date;

public class TagLogger {
    public String tag = null;
    public final StringBuilder buffer = new StringBuilder();

    public TagLogger(String tag) {
        this.tag = tag;
        // The tag is built in the shared buffer starting with "SUN_". That text stays there until
        // the first write clears it.
        this.tag = StringUtil.buildString(buffer.append("SUN_"), this.tag, ": ");
    }

    public synchronized void error(String format, Object... args) {
        // Every write reuses this one buffer and clears it first; the writes are synchronized, so
        // writes through the same logger do not overlap.
        buffer.setLength(0);
        // With no arguments the text is used verbatim. With arguments, error("n=%d", 3) logs
        // "n=3".
        buffer.append(args.length > 0 ? String.format(format, args) : format);
        String text = buffer.toString();
        // keep a copy in the in-memory log history
        LogEntry entry = new LogEntry();
        entry.id = LogEntry.nextId++;
        entry.time = AppContext.dateFormat.format(new Date());
        entry.message = text;
        LogEntry.history.push(entry);
        Log.e(tag, text);
    }

    public synchronized void debug(String format, Object... args) {
        buffer.setLength(0);
        buffer.append(args.length > 0 ? String.format(format, args) : format);
        String text = buffer.toString();
        // keep a copy in the in-memory log history
        LogEntry entry = new LogEntry();
        entry.id = LogEntry.nextId++;
        entry.time = AppContext.dateFormat.format(new Date());
        entry.message = text;
        LogEntry.history.push(entry);
        Log.d(tag, text);
    }
}
