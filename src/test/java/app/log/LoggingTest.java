/*
 * Robolectric tests of Logger and LevelLogger writing through a TagLogger. They check the Android
 * log level and text prefix of each call, the LogEntry history and ids, minLevel filtering, and
 * when a message is formatted. ShadowLog is cleared before each test, so counts start from zero.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.common.AppContext;
import app.types.LogLevel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class LoggingTest {
    @Before
    public void setUp() {
        AppContext.context = RuntimeEnvironment.getApplication();
        LogConfig.writer = new TagLogger("T");
        LogConfig.minLevel = LogLevel.None;
        ShadowLog.clear();
    }

    private static List<ShadowLog.LogItem> logs() {
        // TagLogger("T") writes under the tag "SUN_T: ", so this reads only this writer's lines.
        return ShadowLog.getLogsForTag("SUN_T: ");
    }

    @Test
    public void eachLevelWritesWithItsPrefixAndIsKeptInHistory() {
        int firstId = LogEntry.nextId;
        Logger.error("e");
        Logger.log("l");
        Logger.warn("w");
        LevelLogger.error("le");
        LevelLogger.log("ll");
        LevelLogger.shortage("s");
        List<ShadowLog.LogItem> logs = logs();
        assertEquals(6, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("[Error]e", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(1).type);
        assertEquals("[Log]l", logs.get(1).msg);
        assertEquals(Log.WARN, logs.get(2).type);
        assertEquals("[Warn]w", logs.get(2).msg);
        assertEquals("[Shortage]s", logs.get(5).msg);
        LogEntry newest = LogEntry.history.peek();
        assertEquals("[Shortage]s", newest.message);
        // Each entry takes the next id, so the sixth call gets firstId + 5.
        assertEquals(firstId + 5, newest.id);
        assertTrue(newest.time.length() > 0);
    }

    @Test
    public void minLevelLetsOnlyLaterLevelsPass() {
        LogConfig.minLevel = LogLevel.Error;
        Logger.log("no");
        Logger.warn("no");
        Logger.error("yes");
        LevelLogger.shortage("yes");
        // At Error, log and warn are dropped while error and shortage pass, so shortage ranks at
        // or above error.
        assertEquals(2, logs().size());
        LogConfig.minLevel = LogLevel.Exception;
        Logger.error("no");
        LevelLogger.shortage("no");
        // The log is not cleared between the two checks, so a count still at 2 means Exception
        // dropped both error and shortage.
        assertEquals(2, logs().size());
    }

    @Test
    public void formatsOnlyWhenArgumentsAreGiven() {
        // With no arguments the text is not formatted; a lone % would make String.format throw.
        Logger.error("100%");
        Logger.warn("n=%d", 3);
        LevelLogger.log("%s-%s", "a", "b");
        assertEquals("[Error]100%", logs().get(0).msg);
        assertEquals("[Warn]n=3", logs().get(1).msg);
        assertEquals("[Log]a-b", logs().get(2).msg);
    }
}
