/*
 * Tests the IOpenId binder glue. asInterface returns null for null, and the attached local object
 * when it is an IOpenId under the "com.heytap.openid.IOpenID" descriptor; otherwise it wraps the
 * binder in a Proxy. The Proxy sends transaction code 1 with the descriptor and its three strings
 * in order, returns the answer, and rethrows an exception the service wrote to the reply.
 */
package org.dranetix.heytap.openid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.heytap.openid.OpenIdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class IOpenIdTest {
    /**
     * Must match the descriptor the stub checks, or attachInterface in
     * asInterfaceUsesALocalOpenIdOnly would not be found.
     */
    private static final String TOKEN = "com.heytap.openid.IOpenID";

    @Test
    public void aProxyAsksTheRemoteServiceForAnId() throws Exception {
        OpenIdService service = new OpenIdService();
        // The service gets wrapped in a Proxy, whose asBinder returns the service itself.
        IOpenId.Stub.Proxy openId = (IOpenId.Stub.Proxy) IOpenId.Stub.asInterface(service);
        assertSame(service, openId.asBinder());
        String id = openId.getOpenId("com.game.app", "sig", "OUID");
        assertEquals(id, openId.getOpenId("com.game.app", "sig", "OUID"));
        // The same arguments in another order give a different id, so argument order matters.
        assertNotEquals(id, openId.getOpenId("OUID", "sig", "com.game.app"));
    }

    @Test
    public void asInterfaceUsesALocalOpenIdOnly() {
        assertNull(IOpenId.Stub.asInterface(null));
        IOpenId local = new IOpenId.Stub() {
            @Override public IBinder asBinder() { return this; }
        };
        Binder binder = new Binder();
        binder.attachInterface(local, TOKEN);
        assertSame(local, IOpenId.Stub.asInterface(binder));
        // Re-attaching an object under the same descriptor that is not an IOpenId makes
        // asInterface fall back to a Proxy.
        binder.attachInterface(() -> binder, TOKEN);
        assertTrue(IOpenId.Stub.asInterface(binder) instanceof IOpenId.Stub.Proxy);
    }

    @Test
    public void theProxyMarshalsCallOneAndRethrowsTheServicesException() throws Exception {
        StringBuilder seen = new StringBuilder();
        Binder service = new Binder() {
            // The fake service checks the descriptor, records the code and the three strings, then
            // writes a SecurityException that the proxy rethrows. "1abc" shows code 1 with the
            // arguments in call order.
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(TOKEN);
                seen.append(code).append(data.readString()).append(data.readString()).append(data.readString());
                reply.writeException(new SecurityException("denied"));
                return true;
            }
        };
        try {
            ((IOpenId.Stub.Proxy) IOpenId.Stub.asInterface(service)).getOpenId("a", "b", "c");
            fail();
        } catch (SecurityException e) {
            assertEquals("denied", e.getMessage());
        }
        assertEquals("1abc", seen.toString());
    }
}
