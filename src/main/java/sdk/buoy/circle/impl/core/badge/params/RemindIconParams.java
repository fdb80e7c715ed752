/*
 * Four public margins set in left, top, right, bottom order; nothing here converts them to pixels.
 */
package sdk.buoy.circle.impl.core.badge.params;

/**
 * The red dot's margins, in dp.
 */
public class RemindIconParams {
    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;

    public RemindIconParams(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }
}
