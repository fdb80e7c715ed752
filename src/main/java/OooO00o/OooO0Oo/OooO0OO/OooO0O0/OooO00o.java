/*
 * Its constructor registers handlers by event name, and each handler forwards to a part of the
 * item from Analytics.getAdItem(AdChannel.HuaWei). Pay, Confrim, CheckOrder and ActivityResult
 * pass their arguments straight to the pay part's event of the same name. Login signs in first and
 * then reports the outcome to that part. The banner events go to the banner part's Show and Close,
 * and ShowInsert goes to the item's ShowCustom event. The item is looked up each time a handler
 * runs, not when the constructor runs.
 */
package OooO00o.OooO0Oo.OooO0OO.OooO0O0;

import app.api.Action;
import app.api.Event;
import app.api.EventHandler;
import app.api.EventResult;
import app.event.EventHub;
import app.sdk.core.base.BaseManager;
import app.task.core.listener.OnFailureListener;
import app.task.core.listener.OnSuccessListener;
import app.types.AdChannel;
import app.types.AdEvent;
import app.types.AnalyticsProvider;
import engine.sdk.center.Analytics;

import com.huawei.hms.support.hwid.HuaweiIdSignIn;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.sun.common.interfaces.ILoginResult;
import com.sun.common.interfaces.IResult;

/**
 * The Huawei provider, loaded by name in Sun.Launch: it routes Sun's calls to the Huawei
 * channel's parts.
 */
public class OooO00o extends BaseManager {
    public OooO00o() {
        _Name = AnalyticsProvider.HuaWei.name();

        // pay and sign-in: to the channel's HuaweiPay
        for (final AdEvent name : new AdEvent[]{AdEvent.Pay, AdEvent.Confrim, AdEvent.CheckOrder, AdEvent.ActivityResult}) {
            AddEvent(IEventInfo(name.name(), "huawei " + name, new EventHandler() {
                @Override
                public EventResult Args(Object... args) {
                    return _Pay(name).Args(args);
                }
            }, this));
        }
        AddEvent(IEventInfo(AdEvent.Login.name(), "huawei Login", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                // args[0] must be an ILoginResult; a call with no arguments throws before sign-in
                // starts.
                final ILoginResult result = (ILoginResult) args[0];
                HuaweiIdSignIn.signIn(Activity()).addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
                    @Override
                    public void onSuccess(AuthHuaweiId account) {
                        result.OnSuccess(account.getOpenId());
                        // After the game's callback, the pay part's Login event gets true on
                        // success or false on failure. The handler itself returns null at once,
                        // because the answer comes later through these listeners.
                        _Pay(AdEvent.Login).Args(true);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        result.OnFail(e.getMessage());
                        _Pay(AdEvent.Login).Args(false);
                    }
                });
                return null;
            }
        }, this));

        // Huawei ads: the banner (its Show event calls back through an Action) and the interstitial.
        AddEvent(EventHub.IEventInfo(AdEvent.ShowBanner.name(), "ShowBanner", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                // Expects args[0] as the banner's placement and args[1] as an IResult. The Action
                // maps Args, Done and Error to OnShow, OnClose and OnError, with the first error
                // argument turned to text.
                final IResult result = (IResult) args[1];
                Action action = new Action() {
                    @Override
                    public void Args(Object... args) {
                        result.OnShow();
                    }

                    @Override
                    public void Done(Object... args) {
                        result.OnClose();
                    }

                    @Override
                    public void Error(Object... args) {
                        result.OnError(String.valueOf(args[0]));
                    }
                };
                // Hands the placement and the action to the banner part's Show event.
                EventResult shown = Analytics.getAdItem(AdChannel.HuaWei).Select(AdEvent.eAdBanner).Chain()
                        .Select(AdEvent.Show).Args(args[0], action);
                // A shown banner answers later through the action; an error comes back at once.
                if (shown != null) {
                    shown.Return(action);
                }
                return shown;
            }
        }));
        AddEvent(EventHub.IEventInfo(AdEvent.CloseBanner.name(), "CloseBanner", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                return Analytics.getAdItem(AdChannel.HuaWei).Select(AdEvent.eAdBanner).Chain()
                        .Select(AdEvent.Close).Args();
            }
        }));
        AddEvent(EventHub.IEventInfo(AdEvent.ShowInsert.name(), "ShowInsert", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                // ShowInsert is served by the item's ShowCustom event and passes on only args[0].
                return Analytics.getAdItem(AdChannel.HuaWei).Select(AdEvent.ShowCustom).Args(args[0]);
            }
        }));
    }

    /**
     * Builds the path from the item to its ePay part and on to the named event, and does so again
     * on every call.
     */
    private static Event _Pay(AdEvent name) {
        return Analytics.getAdItem(AdChannel.HuaWei).Select(AdEvent.ePay).Chain().Select(name);
    }
}
