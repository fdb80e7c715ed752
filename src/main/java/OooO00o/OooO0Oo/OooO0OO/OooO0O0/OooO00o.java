package OooO00o.OooO0Oo.OooO0OO.OooO0O0;

import app.sdk.core.base.BaseManager;
import app.types.AnalyticsProvider;

/**
 * The Huawei provider, loaded by name in Sun.Launch: it routes Sun's calls to the Huawei
 * channel's parts.
 */
public class OooO00o extends BaseManager {
    public OooO00o() {
        _Name = AnalyticsProvider.HuaWei.name();
    }
}
