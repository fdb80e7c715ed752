package startup;

import sdk.base.common.pkg.InstallChecker;

import android.app.Activity;

public class Bootstrap {
    /**
     * Lets the box entries check whether their packages are installed.
     */
    public static void init(Activity activity) {
        InstallChecker.INSTANCE = new InstallChecker(activity);
    }
}
