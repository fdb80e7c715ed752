package app.log;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * One written log line, kept in memory; the newest is first in history.
 */
public class LogEntry {
    public static int nextId = 0;
    public static final Deque<LogEntry> history = new ArrayDeque<>();

    public int id;
    public String time;
    public String message;
}
