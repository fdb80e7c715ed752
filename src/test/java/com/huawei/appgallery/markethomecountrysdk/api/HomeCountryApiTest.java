/*
 * Tests that getHomeCountry's task reports the locale country to its success listener and fails
 * with a message when the context is null. Each listener writes into the one-slot outcome array,
 * which await polls until it is set.
 */
package com.huawei.appgallery.markethomecountrysdk.api;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class HomeCountryApiTest {
    private final Object[] outcome = new Object[1];

    /**
     * Polls at most 200 times at 10 ms, about two seconds, idling the main looper each time so
     * listeners posted there run. It stops as soon as outcome is set.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && outcome[0] == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void theLocaleCountryComesBackThroughTheSuccessListener() throws Exception {
        HomeCountryApi.getHomeCountry(RuntimeEnvironment.getApplication(), "x", true).addOnSuccessListener(c -> outcome[0] = c);
        await();
        assertEquals("FR", outcome[0]);
    }

    @Test
    public void aNullContextGivesAnAlreadyFailedTask() throws Exception {
        HomeCountryApi.getHomeCountry(null, null, false).addOnFailureListener(e -> outcome[0] = e.getMessage());
        await();
        assertEquals("context is null", outcome[0]);
    }
}
