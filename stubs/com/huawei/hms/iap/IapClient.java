/*
 * Stand-in for HMS IAP's store client (billing, not rebuilt here). A store where nobody pays: it
 * serves only once an account is signed in (else 60050, resolved by the sign-in screen), owns
 * nothing, ends every purchase cancelled (60000) and fails to consume a token it does not own
 * (60052). Purchases are kept in the app's shared preferences "hms_iap"; the pay screen here
 * never records one, so only a test, playing a paying user, can. Every answer comes later,
 * through a task; the pay and sign-in screens are started for result.
 */
package com.huawei.hms.iap;

import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOO;
import OooO00o.OooO0OO.OooO0Oo.OooO00o.OooOOOO;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.IsSandboxActivatedReq;
import com.huawei.hms.iap.entity.IsSandboxActivatedResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdSignIn;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class IapClient {
    private final Activity activity;

    IapClient(Activity activity) {
        this.activity = activity;
    }

    public OooOOO<IsEnvReadyResult> isEnvReady() {
        OooOOOO<IsEnvReadyResult> source = new OooOOOO<IsEnvReadyResult>();
        if (signedIn(source)) source.OooO00o.setResult(new IsEnvReadyResult(Locale.getDefault().getCountry()));
        return source.OooO00o;
    }

    public OooOOO<IsSandboxActivatedResult> isSandboxActivated(IsSandboxActivatedReq req) {
        OooOOOO<IsSandboxActivatedResult> source = new OooOOOO<IsSandboxActivatedResult>();
        if (signedIn(source)) source.OooO00o.setResult(new IsSandboxActivatedResult());
        return source.OooO00o;
    }

    public OooOOO<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return purchases(req.getPriceType(), true);
    }

    public OooOOO<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req) {
        return purchases(req.getPriceType(), false);
    }

    public OooOOO<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        OooOOOO<ConsumeOwnedPurchaseResult> source = new OooOOOO<ConsumeOwnedPurchaseResult>();
        if (!signedIn(source)) return source.OooO00o;
        Set<String> consumed = new HashSet<String>(store().getStringSet("consumed", new HashSet<String>()));
        if (!purchases().has(req.getPurchaseToken()) || !consumed.add(req.getPurchaseToken())) {
            source.OooO00o.OooO0O0(new IapApiException(new Status(60052, "purchase not owned")));
            return source.OooO00o;
        }
        store().edit().putStringSet("consumed", consumed).apply();
        source.OooO00o.setResult(new ConsumeOwnedPurchaseResult(0));
        return source.OooO00o;
    }

    public OooOOO<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        OooOOOO<PurchaseIntentResult> source = new OooOOOO<PurchaseIntentResult>();
        if (!signedIn(source)) return source.OooO00o;
        Intent payScreen = new Intent("com.huawei.hms.iap.PAY").putExtra("productId", req.getProductId())
                .putExtra("priceType", req.getPriceType()).putExtra("developerPayload", req.getDeveloperPayload());
        source.OooO00o.setResult(new PurchaseIntentResult(new Status(0, "pay screen", payScreen)));
        return source.OooO00o;
    }

    /** The pay screen's outcome: the purchase its answer names, when the store holds it; else cancelled. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        JSONObject purchase = data == null ? null : purchases().optJSONObject(String.valueOf(data.getStringExtra("purchaseToken")));
        if (purchase == null) return new PurchaseResultInfo(60000, null);
        return new PurchaseResultInfo(0, purchase.toString());
    }

    private OooOOO<OwnedPurchasesResult> purchases(int priceType, boolean ownedOnly) {
        OooOOOO<OwnedPurchasesResult> source = new OooOOOO<OwnedPurchasesResult>();
        if (!signedIn(source)) return source.OooO00o;
        Set<String> consumed = store().getStringSet("consumed", new HashSet<String>());
        List<String> data = new ArrayList<String>();
        List<String> signatures = new ArrayList<String>();
        JSONObject all = purchases();
        for (Iterator<String> tokens = all.keys(); tokens.hasNext(); ) {
            String token = tokens.next();
            JSONObject purchase = all.optJSONObject(token);
            if (purchase.optInt("priceType") != priceType || ownedOnly && consumed.contains(token)) continue;
            data.add(purchase.toString());
            signatures.add(sign(purchase.toString()));
        }
        source.OooO00o.setResult(new OwnedPurchasesResult(data, signatures));
        return source.OooO00o;
    }

    /** Every purchase made, by its token, in the order made. */
    private JSONObject purchases() {
        try {
            // The library's client fetches purchases from the store for the signed-in account;
            // this stub reads one local record per app, the same for whichever account is signed
            // in.
            return new JSONObject(store().getString("purchases", "{}"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean signedIn(OooOOOO<?> source) {
        if (HuaweiIdSignIn.getSignedInAccount(activity) != null) return true;
        source.OooO00o.OooO0O0(new IapApiException(new Status(60050, "account not signed in",
                new Intent("com.huawei.hms.account.SIGN_IN"))));
        return false;
    }

    private SharedPreferences store() {
        return activity.getSharedPreferences("hms_iap", Context.MODE_PRIVATE);
    }

    /**
     * Here the signature is a Base64 SHA-256 digest of the purchase data, which anyone can
     * recompute; the library's store signs purchase data with its private key (SHA256WithRSA), so
     * a check against the app's public key rejects these.
     */
    private static String sign(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
