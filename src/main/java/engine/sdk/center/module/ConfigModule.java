/*
 * Registered as the App router, this module turns sun_limits into TimeUtil.limits at context init;
 * for example, " 3, 5" gives {3, 5}.
 */
package engine.sdk.center.module;

import app.common.AppContext;
import app.sdk.core.base.BaseManager;
import app.types.RouteKind;
import config.TimeUtil;

import android.content.Context;

/**
 * The App module: reads the SDK's limits from the string resource sun_limits ("0,0").
 */
public class ConfigModule extends BaseManager {
    public ConfigModule() {
        _Name = RouteKind.App.name();
    }

    @Override
    public void InitContext(Context context) {
        super.InitContext(context);
        String[] parts = AppContext.getString("sun_limits").split(",");
        int[] limits = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // trim allows spaces around the commas; a blank or non-numeric part throws
            // NumberFormatException out of InitContext.
            limits[i] = Integer.parseInt(parts[i].trim());
        }
        TimeUtil.limits = limits;
    }
}
