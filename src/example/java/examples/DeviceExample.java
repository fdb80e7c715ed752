/*
 * Calls several device-side libraries in one Robolectric test. Each block first sets up what its
 * call needs: a registered provider, a service object, a GameActivity or a plain activity. It then
 * prints the call and its result through print.
 */
package examples;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.game.app.GameActivity;
import com.heytap.openid.OpenIdService;
import com.sun.core.view.SunFrameView;
import com.unity3d.player.UnityPlayer;
import com.vivo.identifier.IdentifierProvider;
import com.usercentrics.sdk.unity.UsercentricsUnity;

import org.dranetix.com.vivo.identifier.IdentifierManager;
import org.dranetix.heytap.openid.IOpenId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.SunTestRunner;

/**
 * The device-side library code under Robolectric: the identifiers from the device's provider, an
 * OpenID asked of the device's service through IOpenId, the consent settings sent to Unity by
 * UsercentricsUnity, and a SunFrameView on an activity. Each call is printed with what came back.
 */
@RunWith(SunTestRunner.class)
public class DeviceExample {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String pkg = context.getPackageName();
        // The device supplies its identifier provider.
        Robolectric.setupContentProvider(IdentifierProvider.class, "com.vivo.identifier");
        print("IdentifierManager.isSupported(context)", IdentifierManager.isSupported(context));
        // Two rounds of the same questions are asked, so the output shows whether a second round
        // gives the same answers as the first.
        for (int ask = 1; ask <= 2; ask++) {
            print("IdentifierManager.getUdid(context)", IdentifierManager.getUdid(context));
            print("IdentifierManager.getVaid(context)", IdentifierManager.getVaid(context));
            print("IdentifierManager.getAppIdentifier(context, \"" + pkg + "\")", IdentifierManager.getAppIdentifier(context, pkg));
            print("IdentifierManager.getAppIdentifierFromKey(context, \"demo-key\")", IdentifierManager.getAppIdentifierFromKey(context, "demo-key"));
        }

        // asInterface is handed the service object itself. The printed class name shows which
        // implementation it chose, and the cast on the next line needs it to be the Proxy.
        IOpenId openId = IOpenId.Stub.asInterface(new OpenIdService());
        print("IOpenId.Stub.asInterface(the device's OpenID binder)", openId.getClass().getName());
        print("Proxy.getOpenId(\"" + pkg + "\", \"demo\", \"open\")", ((IOpenId.Stub.Proxy) openId).getOpenId(pkg, "demo", "open"));
        // Prints what asInterface gives back for a null binder.
        print("IOpenId.Stub.asInterface(null)", IOpenId.Stub.asInterface(null));

        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        UsercentricsUnity.init(game, "{}");
        // The last message recorded is taken as the one init sent. Each message is read as at
        // least three strings and printed as target.method(argument).
        String[] sent = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        print("UsercentricsUnity.init(gameActivity, \"{}\")", "Unity got " + sent[0] + "." + sent[1] + "(" + sent[2] + ")");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SunFrameView view = new SunFrameView(activity);
        // Checks after setContentView that the view became the content's first child and is
        // attached to the window.
        activity.setContentView(view);
        ViewGroup content = activity.findViewById(android.R.id.content);
        print("activity.setContentView(new SunFrameView(activity))", "content's child " + content.getChildAt(0).getClass().getName()
                + ", attached to the window: " + view.isAttachedToWindow());
    }

    /**
     * Prints the call and its result on two lines; a null result prints as "null" through string
     * concatenation.
     */
    private static void print(String call, Object back) {
        System.out.println("> " + call);
        System.out.println("    came back: " + back);
    }
}
