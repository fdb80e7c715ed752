/*
 * Registered under the plain name Lifecycle rather than a RouteKind. Its one event is OnPause,
 * whose handler passes 0 to NotifyHelper.scheduleAll and returns null, so no result object reports
 * the scheduling.
 */
package engine.sdk.center.module;

import app.api.EventHandler;
import app.api.EventResult;
import app.event.EventHub;
import app.notify.NotifyHelper;
import app.sdk.core.base.BaseManager;
import app.types.AdEvent;

/**
 * The Lifecycle module: when the game pauses, the notifications are scheduled.
 */
public class LifecycleModule extends BaseManager {
    public LifecycleModule() {
        _Name = "Lifecycle";
        AddEvent(EventHub.IEventInfo(AdEvent.OnPause.name(), "schedule notifications", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                NotifyHelper.scheduleAll(0);
                return null;
            }
        }));
    }
}
