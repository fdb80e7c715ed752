/*
 * Robolectric tests of EventHub: duplicate names, selecting an unknown name, events built by
 * IEventInfo, and how Ok, Error and None results reach an Action. Log checks read
 * LogEntry.history.peek(), the newest entry, so each check must follow the call that logs it.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.api.Action;
import app.api.Event;
import app.api.EventResult;
import app.common.AppContext;
import app.log.LogConfig;
import app.log.LogEntry;
import app.log.TagLogger;
import app.types.AdEvent;
import app.types.LogLevel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class EventHubTest {
    /**
     * JUnit 4 makes a new instance for each test method, so calls starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();
    private final Action action = new Action() {
        // Only the argument count is recorded, so Args0 means the result passed nothing, not even
        // its message.
        @Override public void Args(Object... args) { calls.add("Args" + args.length); }
        @Override public void Done(Object... args) { calls.add("Done"); }
        @Override public void Error(Object... args) { calls.add("Error:" + args[0]); }
    };

    @Before
    public void setUp() {
        AppContext.context = RuntimeEnvironment.getApplication();
        LogConfig.writer = new TagLogger("Test");
        // None is the lowest level, so no message is filtered out.
        LogConfig.minLevel = LogLevel.None;
    }

    private static Event event(String name, final EventResult result) {
        return EventHub.IEventInfo(name, "desc", args -> result);
    }

    @Test
    public void addEventKeepsTheFirstOfAName() {
        EventHub hub = new EventHub();
        Event first = event("Pay", null);
        Event second = event("Pay", null);
        assertSame(first, hub.AddEvent(first));
        // AddEvent returns what it was given even when it keeps the first event instead, so its
        // return value does not show which one was kept.
        assertSame(second, hub.AddEvent(second));
        assertSame(first, hub.Select(AdEvent.Pay));
        assertEquals("[Error]AddEvent already exist name=Pay", LogEntry.history.peek().message);
        assertTrue(hub.IsHasEvent(AdEvent.Pay));
    }

    @Test
    public void selectOfAnUnknownNameGivesTheHubAndANoneResultNamingIt() {
        EventHub hub = new EventHub();
        Event selected = hub.Select(AdEvent.ShowVideo);
        // An unknown name selects the hub itself, the same check Analytics.track uses to skip
        // routers.
        assertSame(hub, selected);
        BaseResult result = (BaseResult) selected.Args("x");
        assertTrue(result instanceof NoneResult);
        assertEquals("ShowVideo", result.eventName);
        result.Return(action);
        assertTrue(calls.isEmpty());
        // The replace strips a [Warn] prefix, so only the message text is compared.
        assertEquals("Execute Event:ShowVideo, Return Type: None", LogEntry.history.peek().message.replace("[Warn]", ""));
    }

    @Test
    public void eventInfoRunsItsHandlerWithOrWithoutAChain() {
        EventHub chain = new EventHub();
        final Object[] seen = new Object[1];
        Event plain = EventHub.IEventInfo("A", "d", args -> { seen[0] = args[0]; return null; });
        Event chained = EventHub.IEventInfo("B", "d", args -> null, chain);
        assertEquals("A", plain.Name());
        assertNull(plain.Chain());
        plain.Args("arg");
        assertEquals("arg", seen[0]);
        assertSame(chain, chained.Chain());
    }

    @Test
    public void resultsReportToTheAction() {
        EventHub hub = new EventHub();
        Event e = event("Pay", null);
        hub.Ok(e, "fine").Return(action);
        hub.Error(e, "broken").Return(action);
        String logged = LogEntry.history.peek().message;
        // The Error result logs with an [Error] prefix, but the Action gets the text without it.
        assertEquals("[Error]Execute Event:Pay , Return Type Error:broken", logged);
        assertEquals("Args0", calls.get(0));
        assertEquals("Error:Execute Event:Pay , Return Type Error:broken", calls.get(1));
        hub.None(e, "nothing").Return(action);
        // None calls nothing on the Action, so the count stays at two.
        assertEquals(2, calls.size());
    }
}
