/*
 * With IdentifierProvider registered under the "com.vivo.identifier" authority, IdentifierManager
 * reports support and returns the same ids on every repeated call. udid differs from vaid, and an
 * app identifier looked up by package differs from one looked up by key and from another
 * package's. Without the provider, support is false and the lookups return null.
 */
package org.dranetix.com.vivo.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.vivo.identifier.IdentifierProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class IdentifierManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theDeviceProviderAnswersTheSameIdsOnEveryAsk() {
        // Registering the provider under this authority is what lets every lookup below resolve.
        Robolectric.setupContentProvider(IdentifierProvider.class, "com.vivo.identifier");
        assertTrue(IdentifierManager.isSupported(context));
        String udid = IdentifierManager.getUdid(context);
        String vaid = IdentifierManager.getVaid(context);
        String app = IdentifierManager.getAppIdentifier(context, "com.game.app");
        String key = IdentifierManager.getAppIdentifierFromKey(context, "com.game.app");
        assertNotNull(udid);
        assertNotEquals(udid, vaid);
        assertNotEquals(app, key);
        // The app identifier depends on the package name passed in.
        assertNotEquals(app, IdentifierManager.getAppIdentifier(context, "com.other.app"));
        assertEquals(udid, IdentifierManager.getUdid(context));
        assertEquals(vaid, IdentifierManager.getVaid(context));
        assertEquals(app, IdentifierManager.getAppIdentifier(context, "com.game.app"));
        assertEquals(key, IdentifierManager.getAppIdentifierFromKey(context, "com.game.app"));
    }

    @Test
    public void withoutTheProviderNothingIsSupportedOrAnswered() {
        // This test registers no provider, so support is false and the lookups give null.
        assertFalse(IdentifierManager.isSupported(context));
        assertNull(IdentifierManager.getUdid(context));
        assertNull(IdentifierManager.getAppIdentifier(context, "com.game.app"));
    }
}
