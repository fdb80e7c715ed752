/*
 * Keeps a name-keyed registry of events and hands out result objects for them. Events, often built
 * with IEventInfo, are registered once by name through AddEvent and looked up with Select. The hub
 * itself is the fallback event: an unknown name yields the hub, whose Args returns the None
 * result. Each result kind is one shared instance, so every Ok, None or Error call overwrites the
 * fields that an earlier returned result still shows.
 */
package app.event;

import app.collection.EventMap;
import app.types.AdEvent;
import app.api.Dispatcher;
import app.api.Event;
import app.api.EventHandler;
import app.api.EventResult;
import util.StringUtil;
import app.log.LevelLogger;
import app.log.Logger;

public class EventHub implements Event, Dispatcher {

    /**
     * Ok Return Event. Just Name and Message
     */
    private final OkResult _ReturnOk = new OkResult();
    private final NoneResult _ReturnNone = new NoneResult();
    private final ErrorResult _ReturnError = new ErrorResult();

    public EventMap<String, Event>   _DictEvent = new EventMap<String, Event>();

    /**
     * Create New Event!!!
     * @param name Event Name
     * @param desc Event Desc
     * @param handler Event Handler
     */
    public static Event IEventInfo(final String name, final String desc,
        final EventHandler handler)
        { return IEventInfo(name, desc, handler, null); }

    /**
     * Wraps name, chain and handler in an anonymous Event whose Args forwards straight to the
     * handler; the three-argument overload passes a null chain.
     */
    public static Event IEventInfo(final String name, final String desc,
        final EventHandler handler, final Dispatcher chain)
        {
        return new Event()
            {
            @Override
            public String Name()
                { return name; }
            @Override
            public Dispatcher Chain()
                { return chain; }
            @Override
            public EventResult Args(Object... args)
                { return handler.Args(args); }
            };
        }

    /**
     * Add Event
     * @param event Event
     * @return Event
     */
    @Override
    public Event AddEvent(Event event) {
        // The first registration wins: a duplicate name is logged and skipped, yet the passed
        // event is still returned, so the caller cannot tell from the result.
        if(_DictEvent.containsKey(event.Name()) == false) {
            _DictEvent.put(event.Name(), event);
        }
        else {
            Logger.error(StringUtil.newBuilder
                ("AddEvent already exist name=").append(event.Name()).toString());
        }

        return event;
    }

    @Override
    public EventResult Args(Object... args)
        { return _ReturnNone; }

    public String Desc()
        { return "null null null"; }

    public ErrorResult Error(Event event, String message) {
        // Nothing is logged here; ErrorResult.Return does that when the result is returned.
        _ReturnError.eventName = event.Name();
        _ReturnError.message = message;
        return _ReturnError;
    }

    public boolean IsHasEvent(AdEvent name) {
        return _DictEvent.containsKey(name.name());
    }

    @Override
    public String Name()
        { return AdEvent.None.name(); }

    public NoneResult None(Event event, String message) {
        // The message is logged at Log level before the shared instance is overwritten.
        LevelLogger.log(message);
        _ReturnNone.eventName = event.Name();
        _ReturnNone.message = message;
        return _ReturnNone;
    }

    public OkResult Ok(Event event, String message) {
        LevelLogger.log(message);
        _ReturnOk.eventName = event.Name();
        _ReturnOk.message = message;
        return _ReturnOk;
    }

    @Override
    public Event Select(AdEvent name) {
        Event event = this;
        // For an unknown name the hub itself is returned, and the None result is stamped with that
        // name, so Select(x).Args() yields a None result reporting x.
        if(_DictEvent.containsKey(name.name()) == false) {
            _ReturnNone.eventName = name.name();
        }
        else {
            event = _DictEvent.get(name.name());
        }

        return event;
    }

    @Override
    public Dispatcher Chain()
        { return this; }
}
