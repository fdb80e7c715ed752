/*
 * Tests login and in-app purchases through the Sun facade, where store screens start for a result
 * and answer or answerPaid play the user's part. Purchases are kept as a JSON object keyed by
 * purchase token under "purchases" in the hms_iap preferences. TimeUtil.ready, TimeUtil.busy and
 * NoneAdHolder.listener are static, so setUp resets them before each test. Callbacks are logged
 * into heard as "name ok [args]" or "name fail reason".
 */
package com.sun.huawei.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.game.app.GameActivity;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.support.hwid.HuaweiIdSignIn;
import com.sun.common.interfaces.IIapResult;
import com.sun.common.interfaces.ILoginResult;
import com.sun.sdk.Sun;

import config.TimeUtil;
import engine.sdk.base.util.NoneAdHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import testing.SunTestRunner;

@RunWith(SunTestRunner.class)
public class HuaweiPayTest {
    private static final String NONE_AD = "com.game.app.noneAd";
    private final List<String> heard = new ArrayList<>();
    private GameActivity activity;
    /**
     * Arguments of the latest OnSuccess; buyPaid returns its first element as the purchase data
     * string.
     */
    private Object[] lastOk;

    @Before
    public void setUp() {
        TimeUtil.ready = false;
        TimeUtil.busy = false;
        NoneAdHolder.listener = null;
    }

    private void start() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    private IIapResult result(final String name) {
        return new IIapResult() {
            @Override public void OnSuccess(Object... reps) { heard.add(name + " ok " + Arrays.toString(reps)); lastOk = reps; }
            @Override public void OnFail(String reason) { heard.add(name + " fail " + reason); }
        };
    }

    private void login() {
        Sun.Login(new ILoginResult() {
            @Override public void OnSuccess(Object... reps) { heard.add("Login ok " + Arrays.toString(reps)); }
            @Override public void OnFail(String reason) { heard.add("Login fail " + reason); }
        });
        idle();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the store screen started last, as its user would; gives its request code. */
    private int answer(int resultCode) {
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // Returns a copy of the request intent with the chosen code, with no purchase token added,
        // and gives back the request code so tests can tell sign-in and pay screens apart.
        Shadows.shadowOf(activity).receiveResult(started.intent, resultCode, new Intent(started.intent));
        idle();
        return started.requestCode;
    }

    /** Answers the pay screen as a user who pays: the store records the purchase. */
    private void answerPaid() throws Exception {
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // A fresh token per purchase keeps two buys of the same product from overwriting each
        // other in the JSON object.
        String token = UUID.randomUUID().toString();
        Context store = activity.getApplicationContext();
        // Reads the existing map, defaulting to "{}", and adds the purchase with state 0 and the
        // product and price type taken from the pay intent. It writes the map back before
        // answering RESULT_OK with only the token.
        JSONObject all = new JSONObject(store.getSharedPreferences("hms_iap", Context.MODE_PRIVATE).getString("purchases", "{}"));
        all.put(token, new JSONObject().put("productId", started.intent.getStringExtra("productId"))
            .put("priceType", started.intent.getIntExtra("priceType", 0)).put("purchaseToken", token).put("purchaseState", 0));
        store.getSharedPreferences("hms_iap", Context.MODE_PRIVATE).edit().putString("purchases", all.toString()).apply();
        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("purchaseToken", token));
        idle();
    }

    /** A paid purchase; gives its purchase data. */
    private String buyPaid(String product, int priceType) throws Exception {
        Sun.Buy(product, priceType, result("Buy"));
        idle();
        answerPaid();
        return (String) lastOk[0];
    }

    @Test
    public void loginHearsTheAccountAndTheOwnedNoneAdOrder() throws Exception {
        start();
        login();
        // The expected line carries the signed-in account's openId.
        String account = "Login ok [" + HuaweiIdSignIn.getSignedInAccount(activity).getOpenId() + "]";
        assertEquals(Arrays.asList(account), heard);
        buyPaid(NONE_AD, 0);
        // ready is cleared after the buy, so its return after the second login comes from that
        // login finding the owned none-ad order. The NoneAd listener hears it with no arguments.
        TimeUtil.ready = false;
        Sun.OnNoneAdListen(result("NoneAd"));
        heard.clear();
        login();
        assertEquals(Arrays.asList(account, "NoneAd ok []"), heard);
        assertTrue(TimeUtil.ready);
    }

    @Test
    public void loginFromAFinishingActivityFailsAndClearsBusy() {
        start();
        activity.finish();
        TimeUtil.busy = true;
        login();
        assertEquals(Arrays.asList("Login fail -1: no activity to sign in from"), heard);
        assertFalse(TimeUtil.busy);
    }

    @Test
    public void buyStartsThePayScreenAndTheUnpaidAnswerFails() {
        start();
        login();
        heard.clear();
        IIapResult buy = result("Buy");
        Sun.Buy("coins_100", 0, buy);
        // Two Buy calls with the same callback before idle start a single pay screen. After it is
        // cancelled no second screen is waiting, and only one failure is heard.
        Sun.Buy("coins_100", 0, buy);
        idle();
        assertEquals(6677, answer(Activity.RESULT_CANCELED));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(Arrays.asList("Buy fail user Cannel Buy"), heard);
    }

    @Test
    public void paidBuyOfTheNoneAdProductTurnsAdsOff() throws Exception {
        start();
        login();
        Sun.OnNoneAdListen(result("NoneAd"));
        heard.clear();
        Sun.Buy(NONE_AD, 1, result("Buy"));
        idle();
        answerPaid();
        // The NoneAd listener hears before Buy's own success, which carries the purchase data and
        // price type 1.
        assertEquals(Arrays.asList("NoneAd ok []", "Buy ok [" + lastOk[0] + ", 1]"), heard);
        assertEquals(NONE_AD, new InAppPurchaseData((String) lastOk[0]).getProductId());
        assertTrue(TimeUtil.ready);
    }

    @Test
    public void comfirmOrderConsumesAnOwnedOrderOnce() throws Exception {
        start();
        login();
        String order = buyPaid("coins_100", 0);
        heard.clear();
        Sun.ComfirmOrder(order, 0, result("Confirm"));
        idle();
        Sun.ComfirmOrder(order, 0, result("Confirm"));
        idle();
        // The first confirm succeeds with 0; confirming the same order again fails.
        assertEquals(Arrays.asList("Confirm ok [0]", "Confirm fail ConfirmPay_onFailure60052"), heard);
    }

    @Test
    public void checkSupplementOrderReadsBothPriceTypes() throws Exception {
        start();
        activity.getSharedPreferences("hms_iap", Context.MODE_PRIVATE).edit().putString("purchases",
            "{\"void\":{\"productId\":\"vip\",\"priceType\":1,\"purchaseToken\":\"void\",\"purchaseState\":1}}").apply();
        login();
        String coins = buyPaid("coins_100", 0);
        buyPaid(NONE_AD, 0);
        Sun.OnNoneAdListen(result("NoneAd"));
        heard.clear();
        Sun.CheckSupplementOrder(result("Check"));
        idle();
        assertEquals(Arrays.asList("Check ok [" + coins + ", 0]", "NoneAd ok []", "Check fail none SupplementOrder"), heard);
    }

    @Test
    public void buyBeforeSignInWaitsForTheSignInScreen() {
        start();
        // Before login, Buy and Check wait. Answering the sign-in screen with OK lets Buy start
        // its pay screen, whose cancel fails Buy, while Check reports nothing.
        Sun.Buy("coins_100", 0, result("Buy"));
        Sun.CheckSupplementOrder(result("Check"));
        idle();
        HuaweiIdSignIn.signIn(activity);
        idle();
        assertEquals(6666, answer(Activity.RESULT_OK));
        assertEquals(6677, answer(Activity.RESULT_CANCELED));
        assertEquals(Arrays.asList("Buy fail user Cannel Buy"), heard);
    }

    @Test
    public void aDeclinedSignInFailsTheWaitingCalls() {
        start();
        // busy is preset. A declined sign-in fails both waiting calls, clears busy and starts no
        // pay screen.
        TimeUtil.busy = true;
        Sun.Buy("coins_100", 0, result("Buy"));
        Sun.CheckSupplementOrder(result("Check"));
        idle();
        assertEquals(6666, answer(Activity.RESULT_CANCELED));
        assertEquals(Arrays.asList("Buy fail Not Login returnCode:60050", "Check fail none SupplementOrder"), heard);
        assertFalse(TimeUtil.busy);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivityForResult());
    }
}
