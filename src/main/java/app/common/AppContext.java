package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The application context the SDK was launched with, and its resources looked up by name in the
 * app's own package.
 */
public class AppContext {
    public static Context context;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public static void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private static int getIdentifier(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * The string resource of that name, or "" when there is none.
     */
    public static String getString(String name) {
        int id = getIdentifier(name, "string");
        return id == 0 ? "" : context.getString(id);
    }

    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getDrawableId(String name) {
        return getIdentifier(name, "drawable");
    }

    /**
     * The drawable resource of that name, or null when there is none.
     */
    public static Drawable getDrawable(String name) {
        int id = getDrawableId(name);
        return id == 0 ? null : context.getResources().getDrawable(id, null);
    }

    public static int getScreenOrientation() {
        return context.getResources().getConfiguration().orientation;
    }
}
