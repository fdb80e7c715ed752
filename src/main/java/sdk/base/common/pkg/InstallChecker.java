/*
 * Only NameNotFoundException is caught, so an unknown name gives false and any other error
 * propagates.
 */
package sdk.base.common.pkg;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether a package is installed on the device.
 */
public class InstallChecker {
    /**
     * Set by Bootstrap.init from the activity; ContextModule builds its own instance instead.
     */
    public static InstallChecker INSTANCE;

    private final Context _Context;

    public InstallChecker(Context context) {
        _Context = context;
    }

    public boolean isInstalled(String packageName) {
        try {
            _Context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
