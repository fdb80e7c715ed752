package engine.sdk.feature.box;

import app.common.AppContext;

import com.sun.core.box.info.BoxInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The box entries of the string resource sun_box_config, a JSON array of
 * {"index", "pkg", "app", "sim", "ordered"}: ordered entries are handed out in turn from cursor,
 * the others are the pool of random picks.
 */
public class BoxManager {
    public List<BoxInfo> ordered = new ArrayList<>();
    public List<BoxInfo> pool = new ArrayList<>();
    public int cursor;
    public List<BoxInfo> lastResult;

    public static class SingletonHolder {
        public static final BoxManager INSTANCE = new BoxManager();
    }

    public void loadConfig() throws JSONException {
        JSONArray entries = new JSONArray(AppContext.getString("sun_box_config"));
        ordered.clear();
        pool.clear();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            BoxInfo info = new BoxInfo(entry.getInt("index"), entry.getString("pkg"),
                    entry.getString("app"), entry.getString("sim"));
            (entry.optBoolean("ordered") ? ordered : pool).add(info);
        }
    }
}
