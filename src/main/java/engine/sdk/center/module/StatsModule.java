/*
 * Registered as Stats with three events, DotAnalyse, DotBox and DotShowBanner, each with its own
 * handler that returns null.
 */
package engine.sdk.center.module;

import app.api.EventHandler;
import app.api.EventResult;
import app.event.EventHub;
import app.log.LevelLogger;
import app.sdk.core.base.BaseManager;
import app.types.AdEvent;
import util.StringUtil;

import java.util.Arrays;

/**
 * The Stats module: each dot becomes one log line.
 */
public class StatsModule extends BaseManager {
    public StatsModule() {
        _Name = "Stats";
        for (final AdEvent dot : new AdEvent[]{AdEvent.DotAnalyse, AdEvent.DotBox, AdEvent.DotShowBanner}) {
            AddEvent(EventHub.IEventInfo(dot.name(), "dot", new EventHandler() {
                @Override
                public EventResult Args(Object... args) {
                    // Each handler captures its own dot, so the line names the event it was
                    // registered for. deepToString also prints nested arrays; for example, args
                    // ("a", 1) end the line with [a, 1].
                    LevelLogger.log(StringUtil.buildString(StringUtil.newBuilder("Dot "), dot, " ", Arrays.deepToString(args)));
                    return null;
                }
            }));
        }
    }
}
