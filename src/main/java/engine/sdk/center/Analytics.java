package engine.sdk.center;

import app.api.AdItem;
import app.api.Event;
import app.sdk.core.base.BaseManager;
import app.types.AdChannel;
import app.types.AdEvent;
import app.types.AnalyticsProvider;
import app.types.RouteKind;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.sun.common.infos.InnerAdInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's registry: routers (modules and providers) and ad items (channels), by name, in the
 * order they were added. A lookup that finds nothing gets one shared empty item, whose events all
 * end in the None result.
 */
public class Analytics {
    public static Activity activity;
    public static ViewGroup decorView;
    public static boolean inited;
    public static InnerAdInfo innerAdInfo;
    public static Map<String, AdItem> routers = new LinkedHashMap<>();
    public static Map<String, AdItem> adItems = new LinkedHashMap<>();
    private static final AdItem empty = new BaseManager();

    public static void addRouter(AdItem router) {
        routers.put(router.Name(), router);
    }

    public static void addItem(AdItem item) {
        adItems.put(item.Name(), item);
    }

    public static AdItem router(RouteKind kind) {
        return find(routers, kind.name());
    }

    public static AdItem dispatcher(AnalyticsProvider provider) {
        return find(routers, provider.name());
    }

    public static AdItem getAdItem(AdChannel channel) {
        return find(adItems, channel.name());
    }

    /**
     * The current provider: the first AnalyticsProvider value that is registered.
     */
    public static AdItem dispatcher() {
        for (AnalyticsProvider provider : AnalyticsProvider.values()) {
            if (routers.containsKey(provider.name())) {
                return routers.get(provider.name());
            }
        }
        return empty;
    }

    /**
     * Runs the event with these arguments on every router that has it.
     */
    public static void track(AdEvent name, Object... args) {
        for (AdItem router : routers.values()) {
            Event event = router.Select(name);
            if (event != router) {
                event.Args(args);
            }
        }
    }

    /**
     * Adds the view over the game.
     */
    public static void trackView(View view) {
        decorView.addView(view);
    }

    private static AdItem find(Map<String, AdItem> map, String name) {
        AdItem item = map.get(name);
        return item != null ? item : empty;
    }
}
