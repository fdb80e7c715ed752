/*
 * Connects the app's event hub to Huawei in-app purchases. The registered events route pay,
 * confirm, supplement-order, login and activity-result calls into private handlers, and each
 * handler calls the IAP client asynchronously. A purchase or supplement query first needs a passed
 * environment check. Callers that arrive while that check runs are queued, and one isEnvReady call
 * answers them all; a sign-in screen opens when the service asks for it. Purchase and sign-in
 * screens report back through OnActivityResult, which routes by request code. Purchase, confirm
 * and supplement callers get results through one stored IIapResult each, so a newer call replaces
 * the older caller's listener.
 */
package com.sun.huawei.pay;

import util.StringUtil;
import app.task.core.listener.OnFailureListener;
import app.task.core.listener.OnSuccessListener;
import app.types.AdEvent;
import app.event.EventHub;
import app.log.LevelLogger;
import app.api.EventHandler;
import app.api.EventResult;

import config.TimeUtil;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.IsSandboxActivatedReq;
import com.huawei.hms.iap.entity.IsSandboxActivatedResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;
import com.sun.common.interfaces.IIapResult;
import com.sun.huawei.ChannelHuaWei;
import com.sun.huawei.pay.ad.NoneAdMgr;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

public class HuaweiPay extends EventHub {
	@Override
	public String Name() {
		// The hub identifies this handler by the ePay event name.
		return AdEvent.ePay.name();
	}
	@Override
	public String Desc()
	{
		return "Huawei支付";
	}
	


    /**
     * Becomes true only when the environment check or the sign-in result reports success. While it
     * is false, purchases and supplement queries run the check first.
     */
    private boolean _IsSupportPay = false;
    /**
     * True while an environment check is in flight. Further requests during that time only queue
     * their listener and return, so a single isEnvReady call serves them all.
     */
    private boolean _IsGetingSupportPay = false;

    /**
     * Blocks a second purchase until the current one ends through _OnPaySuccess or _OnPayFail.
     */
    private boolean _IsPayIng = false;


    /**
     * Service-location value reported by the environment check or by the sign-in result.
     */
    private String _CarrierId = "";

    /**
     * Listener for the current purchase, replaced on each Pay event; it is null when the caller
     * passed no third argument.
     */
    private IIapResult _BuyResult = null;
    private IIapResult _ConfirmResult = null;
    /**
     * Listeners waiting for the environment check; every non-null entry is notified by
     * _OnConfirmPaySupportSuccess or _OnConfirmPaySupportFail.
     */
    private List<IIapResult> _ConfirmSupportResult = new LinkedList<IIapResult>();
    /**
     * Listener of the latest CheckOrder request. Async callbacks read this field when they fire,
     * so a later request redirects results that are still pending.
     */
    private IIapResult _SupplementResult = null;
    /**
     * Raw JSON of owned purchases that are not no-ad products, gathered by _CheckOwnedOrder; the
     * list is created on the first result and is only appended to.
     */
    private List<String> _OwnedCpOrderList = null;


    /**
     * Request codes passed to startResolutionForResult and matched again in OnActivityResult; the
     * two must differ for the routing to work.
     */
    private int _Code_reLogin = 6666;//登入码
    private int _Code_Pay_PMS = 6677;//PMS支付


    /**
     * Kept so that a purchase deferred behind the environment check resumes with the same product
     * and price type. On success the price type is also reported back to the buyer.
     */
    private String _CurShopId =null;
    private int _CurPriceId = 0;


    /**
     * Runs after every successful environment check and refreshes the purchase record for price
     * type 0 only.
     */
    private void _CheckAllOrder()
    {
        _CheckOwnedOrder(0);

    }

    /**
     * Fetches the purchase record for one price type and splits it. Records whose product id
     * contains NoneAdMgr.NoneAdStr go to NoneAdMgr as one list, and all others are kept as JSON in
     * _OwnedCpOrderList.
     */
    private void _CheckOwnedOrder(int priceType)
    {
        OwnedPurchasesReq ownedParams = new OwnedPurchasesReq();
        ownedParams.setPriceType(priceType);
        Iap.getIapClient(ChannelHuaWei.I.Activity()).obtainOwnedPurchaseRecord(ownedParams).addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>()
        {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                LinkedList<InAppPurchaseData> noneAdOrders = new LinkedList<InAppPurchaseData>();
                if (HuaweiPay.this._OwnedCpOrderList == null)
                    HuaweiPay.this._OwnedCpOrderList = new LinkedList<String>();

                LevelLogger.log(StringUtil.newBuilder("订单长度 ：").append(inAppPurchaseDataList.size()).toString());
                // A record that fails to parse ends the loop at the catch, so NoneAdMgr is not
                // told about that batch at all.
                try {
                    for (int i = 0; i < inAppPurchaseDataList.size(); i++) {
                        // json格式转InAppPurchaseData
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseDataList.get(i));
                        LevelLogger.log("i" + i + "订单：" + inAppPurchaseDataBean.getProductId());
                        if (inAppPurchaseDataBean.getProductId().contains(NoneAdMgr.NoneAdStr))
                            noneAdOrders.add(inAppPurchaseDataBean);
                        else
                            HuaweiPay.this._OwnedCpOrderList.add(inAppPurchaseDataList.get(i));
                    }
                    NoneAdMgr.getInstance().OnCheckOwnedNoneAdOrder(noneAdOrders);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only IAP exceptions are logged with their status code; other errors are dropped
                // silently.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    LevelLogger.log(StringUtil.concat("已完成订单获取失败：",returnCode));
                }
            }
        });
    }




    /**
     * Asks whether sandbox testing is active and only logs the outcome; nothing in this class
     * reads the answer.
     */
    private void _CheckSandBoxActive()
    {
        LevelLogger.log("---------------检测沙盒测试----------");

        IsSandboxActivatedReq isSandboxActivatedReq = new IsSandboxActivatedReq();

        Iap.getIapClient(ChannelHuaWei.I.Activity()).isSandboxActivated(isSandboxActivatedReq).addOnSuccessListener(new OnSuccessListener<IsSandboxActivatedResult>() {
            @Override
            public void onSuccess(IsSandboxActivatedResult result) {
                LevelLogger.log("沙盒 isSandboxActivated success" );

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int statusCode = apiException.getStatusCode();
                    LevelLogger.log(StringUtil.concat("沙盒 isSandboxActivated fail ：",statusCode));

                }
            }
        });

    }

    /**
     * Consumes a delivered purchase. It takes the token from the order JSON, sends it to
     * consumeOwnedPurchase and reports the outcome to _ConfirmResult; typeCode is only logged.
     */
    private void _ConfirmPayOrder(String orderStr,int typeCode) {
        LevelLogger.log(StringUtil.concat("HuaWeiPay _ConfirmPay ",typeCode));

        ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();


        String purchaseToken = "" ;
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(orderStr);

            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();

        } catch (JSONException e) {
            LevelLogger.log(StringUtil.newBuilder("huaweiPay  InAppPurchaseData err : ").append(e.toString()).toString());


        }

        // If parsing failed above, the token is still the empty string and the consume request is
        // sent with it anyway.
        consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);
        final HuaweiPay self = this;
        Iap.getIapClient(ChannelHuaWei.I.Activity()).consumeOwnedPurchase(consumeOwnedPurchaseReq).addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult) {
                //消耗成功
                LevelLogger.log("HuaWeiPay _ConfirmPay_onSuccess ");

                // On success the listener receives the consume result's return code.
                if(self._ConfirmResult != null)
                    self._ConfirmResult.OnSuccess(consumeOwnedPurchaseResult.getReturnCode());

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // IAP errors report their status code in the failure text; any other exception
                // reports a fixed text.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();

                    LevelLogger.log("HuaWeiPay _ConfirmPay_onFailure " + returnCode + "  status:" + status);

                    if(self._ConfirmResult != null)
                        self._ConfirmResult.OnFail("ConfirmPay_onFailure" + returnCode);

                } else {
                    LevelLogger.log("HuaWeiPay _ConfirmPay_onFailure unknowError");

                    if(self._ConfirmResult != null)
                        self._ConfirmResult.OnFail("ConfirmPay_onFailure unknowError");

                }
            }
        });
    }


    /**
     * Checks whether the account's service location supports IAP. A non-null tar is queued before
     * the in-flight test, so a call made while a check is running still gets that check's outcome.
     */
    private void _ConfirmPaySupport(IIapResult tar)
    {
            if(tar != null)
                _ConfirmSupportResult.add(tar);

            if(_IsGetingSupportPay)
                return;

            _IsGetingSupportPay = true;

            final Activity activity = ChannelHuaWei.I.Activity();

            final HuaweiPay self = this;
            Iap.getIapClient(activity).isEnvReady().addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
                @Override
                public void onSuccess(IsEnvReadyResult result) {

                    // 获取当前账号所在服务地的value值。
                    String carrierId = result.getCarrierId();

                    // Both fields are set before the listeners run, so a listener that starts a
                    // purchase sees IAP as supported.
                    self._CarrierId = carrierId;
                    self._IsSupportPay = true;

                    LevelLogger.log("huaweiPay  当前账号所在服务地支持IAP---onSuccess");

                    self._OnConfirmPaySupportSuccess();

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (e instanceof IapApiException) {

                        LevelLogger.log("HUAWEIPay——_ConfirmPaySupport---onFailure");

                        IapApiException apiException = (IapApiException) e;
                        Status status = apiException.getStatus();
                        // Code 60050 calls for sign-in. The resolution screen opens with
                        // _Code_reLogin, and _OnReLoginCallBack later completes the check from its
                        // result.
                        if (status.getStatusCode() == 60050) {

                            // 需要重新登录：拉起登录界面，结果在 OnActivityResult 中处理
                            if (status.hasResolution()) {
                                try {
                                    status.startResolutionForResult(activity, self._Code_reLogin);
                                } catch (IntentSender.SendIntentException exp) {
                                }
                            }
                        }
                        else if(status.getStatusCode() == 60054){
                            LevelLogger.log("huaweiPay  当前账号所在服务地不支持IAP---onFail");

                            self._OnConfirmPaySupportFail(StringUtil.newBuilder("Not SupportPay StatusCode:").append(status.getStatusCode()).toString());

                        }
                    } else {
                        LevelLogger.log("huaweiPay 其它外部错误---onFail");
                        self._OnConfirmPaySupportFail("unknow error");
                    }
                }
            });
        }


	/**
	 * Invoking this handler registers its events and returns a None result that carries the
	 * description.
	 */
	@Override
    public EventResult Args(Object... args) {
		return _InitHuaWeiPay();
	}

	private EventResult _InitHuaWeiPay(){

		final HuaweiPay self = this;

		// CheckOrder expects an IIapResult in args[0]; it is called once for each owned order
		// found.
		AddEvent(IEventInfo(AdEvent.CheckOrder.name(), "huaweiPay CheckOrder", new EventHandler() {
			@Override
			public EventResult Args(Object... args) {
                LevelLogger.log("HuaweiPay 检测未完成的订单--");
                self._OnCheckSupplementOrder((IIapResult) args[0]);
			    return null;
			}
		},this));
		
        // ActivityResult passes the request code, the result code and the Intent, in that order,
        // to OnActivityResult.
        AddEvent(IEventInfo(AdEvent.ActivityResult.name(), "huaweiPay ActivityResult", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                self.OnActivityResult((Integer)args[0],(Integer)args[1],(Intent)args[2]);
                return null;
            }
        },this));
		
		// Pay expects the product id in args[0] (turned into text), the price type as an int in
		// args[1] and an optional IIapResult in args[2]. The old listener is cleared first, so a
		// call without one reports to nobody.
		AddEvent(IEventInfo(AdEvent.Pay.name(), "huawei Pay", new EventHandler() {
			@Override
			public EventResult Args(Object... args) {
                self._BuyResult = null;
                if(args.length > 2){
                    self._BuyResult = (IIapResult)args[2];
                }
                self._PayPMS(StringUtil.newBuilder("").append( args[0]).toString(),(int)args[1]);
				return null;
			}
		},this));
		
		// Confirm expects the order JSON in args[0], an int type code in args[1] and an optional
		// listener in args[2], and clears the previous listener the same way.
		AddEvent(IEventInfo(AdEvent.Confrim.name(), "huawei Pay Confirm", new EventHandler() {
			@Override
			public EventResult Args(Object... args) {
				self._ConfirmResult = null;
				if(args.length > 2)
				{
					self._ConfirmResult = (IIapResult)args[2];
				}
                self._ConfirmPayOrder(StringUtil.newBuilder("").append( args[0]).toString(),(int)args[1]);
				return null;
			}
		},this));


        // Login expects a boolean in args[0]. Success starts the environment check and the sandbox
        // probe; failure only clears the TimeUtil busy flag.
        AddEvent(IEventInfo(AdEvent.Login.name(), "huaweiPay登录回调", new EventHandler() {
            @Override
            public EventResult Args(Object... args) {
                boolean isSuccess = (boolean)args[0];
                LevelLogger.log("huaweiPay 收到华为登录回调----");
                if(isSuccess){
                    self._ConfirmPaySupport(null);
                    self._CheckSandBoxActive();
                }
                else{
                    TimeUtil.setBusy(false);
                }


                return null;
            }
        },this));


		
		return None(this,Desc()+" Initialized");
	}

  /**
   * Reports owned purchases to the caller. Without a passed environment check, it queues itself
   * behind _ConfirmPaySupport and reruns from OnSuccess with the stored listener; if the check
   * fails, that listener gets "none SupplementOrder".
   */
  private void _OnCheckSupplementOrder(IIapResult tarAction)
    {

        _SupplementResult = tarAction;

        if(!_IsSupportPay)//没完成登录，开始登录
        {
            final HuaweiPay self = this;
            _ConfirmPaySupport(new IIapResult() {
                @Override
                public void OnFail(String reason) {
                    if(HuaweiPay.this._SupplementResult != null)
                        HuaweiPay.this._SupplementResult.OnFail("none SupplementOrder");
                }

                @Override
                public void OnSuccess(Object... reps) {
                    self._OnCheckSupplementOrder(HuaweiPay.this._SupplementResult);
                }
            });
            return;
        }

        // 依次查询价格类型 0 和 1 的已购订单
        for (int priceType = 0; priceType < 2; priceType++) {

            // Each pass starts its own async request. The listener may therefore hear from both
            // price types, in any order, once per returned order.
            OwnedPurchasesReq ownedParams = new OwnedPurchasesReq();
            ownedParams.setPriceType(priceType);
            Iap.getIapClient(ChannelHuaWei.I.Activity()).obtainOwnedPurchases(ownedParams).addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
                    @Override
                    public void onSuccess(OwnedPurchasesResult result) {

                        if (result != null && result.getInAppPurchaseDataList() != null) {


                            for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                                String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                                // This relies on the signature list having the same indexes as the
                                // data list and being at least as long.
                                String inAppSignature = result.getInAppSignature().get(i);
                                try {
                                    // json格式转InAppPurchaseData
                                    InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);

                                    // State 0 marks a valid order: no-ad products go to NoneAdMgr
                                    // and the rest go to the listener with type code 0. For
                                    // example, two returned orders, one in state 0 and one not,
                                    // give one OnSuccess and one OnFail. A parse error or a failed
                                    // request also reports "none SupplementOrder".
                                    if (inAppPurchaseDataBean.getPurchaseState() == 0) {
                                        //订单任然保持有效 处理订单发货
                                        if (inAppPurchaseDataBean.getProductId().contains(NoneAdMgr.NoneAdStr))
                                        {
                                            NoneAdMgr.getInstance().OnGetSupplementOrder(inAppPurchaseData);
                                        }
                                        else {
                                            if (HuaweiPay.this._SupplementResult != null)
                                                HuaweiPay.this._SupplementResult.OnSuccess(inAppPurchaseData,0);
                                        }


                                    } else// 订单无效，无需发货
                                    {
                                        if (HuaweiPay.this._SupplementResult != null)
                                            HuaweiPay.this._SupplementResult.OnFail("none SupplementOrder");
                                    }
                                } catch (JSONException e) {
                                    if (HuaweiPay.this._SupplementResult != null)
                                        HuaweiPay.this._SupplementResult.OnFail("none SupplementOrder");
                                }
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        if (HuaweiPay.this._SupplementResult != null)
                            HuaweiPay.this._SupplementResult.OnFail("none SupplementOrder");
                    }
                });
        }
    }

    /**
     * Fails every queued listener, allows a new check to start and clears the TimeUtil busy flag.
     */
    private void _OnConfirmPaySupportFail(String msg)
    {
        for (int i = 0; i < _ConfirmSupportResult.size(); i++) {
            IIapResult tar = _ConfirmSupportResult.get(i);
            if(tar!=null)
                tar.OnFail(msg);
        }
        _IsGetingSupportPay = false;
        TimeUtil.setBusy(false);
    }

    /**
     * Succeeds every queued listener first, then allows a new check and refreshes the owned-order
     * record.
     */
    private void _OnConfirmPaySupportSuccess()
    {
        for (int i = 0; i < _ConfirmSupportResult.size(); i++) {
            IIapResult tar = _ConfirmSupportResult.get(i);
            if(tar!=null)
                tar.OnSuccess();
        }
        _IsGetingSupportPay = false;
        _CheckAllOrder();
    }

	
	/**
	 * Receives Activity results through the ActivityResult event. A null Intent is logged and
	 * ignored; a request code matching neither constant is only logged.
	 */
	public void OnActivityResult(int requestCode, int resultCode,Intent data) {

        if(data == null)
        {
            LevelLogger.log("huaweiPay  onActivityResult HuaWei data is null");
            return;
        }
        LevelLogger.log("huaweiPay  收到ActivityResult： " + requestCode + " resultCode:" + resultCode);

        if(requestCode == _Code_reLogin)
        {
            _OnReLoginCallBack(requestCode,resultCode,data);
        }
        else if(requestCode == _Code_Pay_PMS)
        {
            _OnPMSCallBack(requestCode,resultCode,data);
        }

    }

    /**
     * Parses the purchase screen's result and turns its return code into a call to the buyer
     * listener.
     */
    private void _OnPMSCallBack(int requestCode, int resultCode,Intent data) {

        PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(ChannelHuaWei.I.Activity()).parsePurchaseResultInfoFromIntent(data);
        int resultCodeVal = purchaseResultInfo.getReturnCode();
        LevelLogger.log(StringUtil.concat("HuaWeiPai _OnPMSCallBack : ",resultCodeVal));



        // For example, requestCode 6677 with return code 60000 ends the purchase with "user Cannel
        // Buy", and return code 0 takes the success path with the purchase JSON.
        switch (resultCodeVal) {
            case 0:// 支付成功
            {
                String originalJson = purchaseResultInfo.getInAppPurchaseData();
                LevelLogger.log("huaweiPay PSM 支付成功--- ");

                // The saved _CurPriceId is passed back to the buyer as the type code.
                _OnPaySuccess(originalJson, _CurPriceId);
            }
            break;
            case 60000: {
                // 用户取消支付
                LevelLogger.log("huaweiPay  PSM 用户取消购买--- ");
                _OnPayFail("user Cannel Buy");
            }
            break;
            // -1, 1 and 60051 all end the purchase with the same failure text.
            case -1:
            case 1:
            case 60051:// 检查是否存在已发货未消耗商品
                LevelLogger.log("huaweiPay  PSM 检查是否存在未发货商品--- ");

                _OnPayFail("Has NotYetShipped");

            break;

            default:
                // Any other return code also clears _IsPayIng through _OnPayFail.
                _OnPayFail("unKnow error");
                break;
        }

    }


    /**
     * Reports the failure and clears _IsPayIng so that a new purchase can start.
     */
    private void _OnPayFail(String reason)
    {
        if(_BuyResult!= null)
            _BuyResult.OnFail(reason);
        _IsPayIng = false;
    }

    /**
     * No-ad products are also passed to NoneAdMgr. The buyer listener is notified either way, even
     * when the JSON cannot be parsed.
     */
    private void _OnPaySuccess(String orderData,int typeCode)
    {

        try {
            InAppPurchaseData   inAppPurchaseDataBean = new InAppPurchaseData(orderData);
            if (inAppPurchaseDataBean.getProductId().contains(NoneAdMgr.NoneAdStr))
            {
                NoneAdMgr.getInstance().PayNoneAdSucc(orderData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(_BuyResult != null)
            _BuyResult.OnSuccess(orderData,typeCode);
        _IsPayIng = false;

    }

    /**
     * Completes an environment check that needed sign-in. Return code 0 marks IAP as supported and
     * succeeds the queued listeners; any other code fails them.
     */
    private void _OnReLoginCallBack(int requestCode, int resultCode,Intent data) {

        if (data == null) {
            return;
        }
        LevelLogger.log(StringUtil.concat("HuaWeiPai _OnReLoginCallBack : ",requestCode));


        int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
        String carrierId = IapClientHelper.parseCarrierIdFromIntent(data);
        _CarrierId = carrierId;

        if (returnCode == 0) {

            _IsSupportPay = true;
            LevelLogger.log("huaweiPay  当前账号所在服务地支持IAP---Activity");

            _OnConfirmPaySupportSuccess();
        }else {
            _OnConfirmPaySupportFail(StringUtil.concat("Not Login returnCode:",returnCode));
        }
    }

	
    /**
     * Entry from the Pay event, which always applies the busy check.
     */
    private void _PayPMS(String shopId,int priceId) {
        _PayPMS(shopId,priceId,true);
    }
    /**
     * Starts a purchase. If IAP support is not yet confirmed, the check runs first, and OnSuccess
     * resumes with the saved ids and bChkBusy false. Without that flag, the _IsPayIng set by this
     * same call would block the resume.
     */
    private void _PayPMS(String shopId,int priceId,boolean bChkBusy) {

        _CurShopId = shopId;
        _CurPriceId = priceId;

        if(_IsPayIng && bChkBusy)//如果处于支付状态则不允许第二次
        {
            LevelLogger.log("正处于请求状态请勿重新请求");

            return;
        }

        // From here until _OnPayFail or _OnPaySuccess runs, any further Pay event is rejected by
        // the check above.
        _IsPayIng = true;

        if(!_IsSupportPay)//没完成登录，开始登录
        {
            final HuaweiPay self = this;
            _ConfirmPaySupport(new IIapResult() {
                @Override
                public void OnFail(String reason) {
                    self._OnPayFail(reason);
                }

                @Override
                public void OnSuccess(Object... reps) {
                    self._PayPMS(self._CurShopId,self._CurPriceId,false);
                }
            });
            return;
        }


        LevelLogger.log("请求支付----");

        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(shopId);
        req.setPriceType(priceId);
        req.setDeveloperPayload("sun_sdk");

        final Activity activity = ChannelHuaWei.I.Activity();

        Iap.getIapClient(activity).createPurchaseIntent(req).addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {



                Status status = result.getStatus();
                // The purchase screen opens with _Code_Pay_PMS, and its result comes back through
                // OnActivityResult to _OnPMSCallBack.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(activity, _Code_Pay_PMS);
                    } catch (IntentSender.SendIntentException e) {
                        // A screen that cannot be launched ends the purchase with the exception
                        // text, so _IsPayIng is cleared.
                        _OnPayFail(StringUtil.newBuilder("Inner Error : ").append(e.toString()).toString());
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Any failure to create the purchase intent ends the purchase with a generic
                // reason.
                _OnPayFail("Unknow Error ");
            }
        });

    }

	
}
