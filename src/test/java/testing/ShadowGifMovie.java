/*
 * Gives Robolectric's Movie a working GIF decode: decodeStream reads the whole stream, builds a
 * Movie through reflection and fills the attached shadow with the header's width and height and
 * the sum of all frame delays, which the overridden getters then return; setTime only records the
 * value.
 */
package testing;

import android.graphics.Movie;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Robolectric has no native GIF decoder behind Movie: this reads a GIF's size and frame delays. */
@Implements(Movie.class)
public class ShadowGifMovie {
    /**
     * time stays -1 until setTime runs; duration is in milliseconds, built from delays stored in
     * hundredths of a second.
     */
    public int width, height, duration, time = -1;

    @Implementation
    protected static Movie decodeStream(InputStream in) throws IOException {
        // An empty stream throws ArrayIndexOutOfBoundsException at gif[0], as does a file shorter
        // than ten bytes at the header reads below.
        byte[] gif = in.readAllBytes();
        if (gif[0] != 'G') return null;
        // Reflection reaches Movie's non-public long constructor; Shadow.extract then returns the
        // ShadowGifMovie Robolectric attached to that new instance.
        Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
        ShadowGifMovie shadow = Shadow.extract(movie);
        // Logical screen size follows the six-byte signature as little-endian 16-bit values, e.g.
        // bytes 0x40 0x01 give 64 + 1*256 = 320.
        shadow.width = (gif[6] & 0xff) | (gif[7] & 0xff) << 8;
        shadow.height = (gif[8] & 0xff) | (gif[9] & 0xff) << 8;
        for (int i = 0; i + 5 < gif.length; i++) {
            // Graphic control extension: 0x21, label 0xF9, block size 4; the delay sits
            // little-endian at offsets 4 and 5, e.g. 0x0A 0x00 adds 10*10 = 100 ms. The loop bound
            // keeps offset 5 inside the array.
            if (gif[i] == 0x21 && gif[i + 1] == (byte) 0xf9 && gif[i + 2] == 4) {
                shadow.duration += 10 * ((gif[i + 4] & 0xff) | (gif[i + 5] & 0xff) << 8);
            }
        }
        return movie;
    }

    @Implementation protected int width() { return width; }

    @Implementation protected int height() { return height; }

    @Implementation protected int duration() { return duration; }

    @Implementation
    protected boolean setTime(int relTime) {
        time = relTime;
        return true;
    }
}
