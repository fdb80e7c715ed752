package stats;

import app.types.AdType;

/**
 * One ad shown: its kind, id and time, and the error code when it failed (0 otherwise).
 */
public class AdRecord {
    public AdType type;
    public String adId;
    public long time;
    public int errorCode;

    public AdRecord(AdType type, String adId, long time) {
        this.type = type;
        this.adId = adId;
        this.time = time;
    }
}
