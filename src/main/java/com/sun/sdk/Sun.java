/*
 * Static entry point through which an Android host app starts and drives an ad, analytics and
 * mini-game layer. Launch(Context) must run first: it registers the fixed modules and any optional
 * routers, loads channel classes by name into ChannelList, hands that list to the AdManager
 * singleton, and then gives every registered router and item its context. Initialize(Activity)
 * then stores the activity, gives every router and item the activity, loads box config, requests
 * remote config, and records notification launches and the first-launch time. Most other methods
 * forward a call as an AdEvent with arguments to Analytics.dispatcher(), a named router or the
 * AdManager singleton.
 */
package com.sun.sdk;

import util.StringUtil;
import app.platform.system.alarm.AlarmScheduler;
import app.types.AdEvent;
import app.types.RouteKind;
import app.api.Action;
import app.api.AdItem;
import app.common.AppContext;
import engine.sdk.base.util.NoneAdHolder;
import engine.sdk.base.util.TimeStamp;
import app.log.LevelLogger;
import app.log.LogConfig;
import app.log.TagLogger;
import engine.sdk.center.Analytics;
import app.types.AnalyticsProvider;
import engine.sdk.center.module.LifecycleModule;
import engine.sdk.center.module.ConfigModule;
import engine.sdk.center.module.StatsModule;
import engine.sdk.center.module.ContextModule;
import engine.sdk.feature.box.BoxManager;
import app.notify.NotifyHelper;
import app.ads.AdManager;

import config.TimeUtil;

import startup.Bootstrap;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.sun.common.enums.BANNER_TYPE;
import com.sun.common.infos.CustomInfo;
import com.sun.common.infos.InnerAdInfo;
import com.sun.common.infos.NotifyInfo;
import com.sun.common.interfaces.IIapResult;
import com.sun.common.interfaces.ILoginResult;
import com.sun.common.interfaces.IResult;
import com.sun.common.interfaces.IVideoResult;
import com.sun.core.box.info.BoxInfo;
import com.sun.core.box.info.BoxType;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

//todo 回调返回值
public class Sun{

    /**
     * Holds each channel item whose class loaded in Launch, in the order the attempts run. The
     * same list object becomes AdManager.allChannels. Nothing clears it, so running Launch twice
     * appends every channel again.
     */
    public static  List<AdItem> ChannelList = new LinkedList<>();
    //基本信息
    private static final  String f2sHuawei ="com.sun.from.huawei.FromHuaWei";
    /**
     * Appears only in a Launch log line, when the matching optional router class is not found.
     */
    private static final  String f2sCom ="com.sun.from.com.FromCom";
    /**
     * Channel class names that Launch loads by reflection. A name whose class is not packaged is
     * logged and skipped.
     */
    private static final  String c2sHuawei ="com.sun.huawei.ChannelHuaWei";
    private static final  String c2sTopOn ="com.sun.topon.ChannelTopOn";
    private static final  String c2sTecno ="com.sun.tecno.ChannelTecno";
    private static final  String c2sAdfly ="com.sun.adfly.ChannelAdfly";
    private static final  String c2sAdmob ="com.sun.admob.ChannelAdMob";
    private static final  String c2sCombine ="com.sun.tradplus.ChannelCombine";
    /**
     * Set only by Initialize_internal. AddNotifyInfos dereferences it unchecked, so it throws
     * NullPointerException before Initialize has run. AddShortCutIcon returns early instead, and
     * OnJumpToApp passes the value on even when it is null.
     */
    private static Activity _CurActivity ;
    public static final String Version ="1.0.1";

    //[基础方法]
    /**
     * 初始化
     */
    public static void Initialize(Activity activity) {
        // activity.toString() throws on a null activity before any state is stored.
        LevelLogger.log("Sun MINE SDK Initialize() Version:"+Sun.Version);
        LevelLogger.log("Sun MINE SDK activity :"+activity.toString());
        Initialize_internal(activity);

    }

    /**
     * @param activity
     */
    public static void Initialize_internal(Activity activity) {
        // The activity and its decor view go into static fields, so later calls from any class see
        // the latest activity.
        _CurActivity = activity;
        Analytics.activity = activity;
        Analytics.decorView = (ViewGroup) activity.getWindow().getDecorView();

        // The flag only goes from false to true. The rest of this method runs on every call, so
        // calling Initialize again repeats InitActivity on every router and item.
        if(!Analytics.inited){
            Analytics.inited = true;
        }

        //静默初始化
        for(Map.Entry<String, AdItem> entry : Analytics.routers.entrySet()){
            // Reaches only what Launch registered, including AdManager, which Launch adds as an
            // item. Routers are visited before items.
            entry.getValue().InitActivity(activity);
        }
        for(Map.Entry<String, AdItem> entry : Analytics.adItems.entrySet()){
            entry.getValue().InitActivity(activity);
        }
        //加载BOX配置
        try {
            // Both calls share one try, so a JSONException from loadConfig skips Bootstrap.init.
            // Only JSONException is caught here.
            BoxManager.SingletonHolder.INSTANCE.loadConfig();
            Bootstrap.init(activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //加载远程配置
        Analytics.router(RouteKind.App).InitContext(activity.getApplication());
        // The remote-config request goes to the HuaWei provider. The callback ignores Args and
        // Done and only logs Error.
        Analytics.dispatcher(AnalyticsProvider.HuaWei).Select(AdEvent.LoadRemoteConfig).Args().Return(new Action() {
            @Override
            public void Args(Object... args) {
            }
            @Override
            public void Done(Object... args) {
            }

            @Override
            public void Error(Object... args) {
                // Logs the first error argument as text. For example, Error("timeout") logs
                // "timeout" and Error() logs an empty string.
                LevelLogger.error(args.length > 0 ? StringUtil.newBuilder("").append(args[0]).toString() : "");
            }
        });

        //初始化广告管理
        AdManager.SingletonHolder.INSTANCE.InitActivity(activity);




        // A launch from a notification carries a "sun_bundle" extra. Its "sun_time" value is
        // tracked as the ntype parameter of fx_notify_show. A missing bundle or an empty time
        // tracks nothing.
        Bundle bundle = activity.getIntent().getBundleExtra("sun_bundle");
        LevelLogger.log("Activity 额外信息："+bundle);
        if(bundle!=null){
            String time = bundle.getString("sun_time");
            if(!TextUtils.isEmpty(time)){
                LevelLogger.log(StringUtil.concat("记录通知页启动： ", time));
                Analytics.track(AdEvent.DotAnalyse, "fx_notify_show", new String[]{"ntype", time});
            }
        }

        //用户留存
        Object lastTime = AlarmScheduler.getPreferenceString(activity,"lastTime");
        // The first-launch time is written only when none is stored, so later launches keep the
        // original value. AlarmScheduler.preferences is assigned here only on that first path.
        if(TimeStamp.isEmpty(lastTime)){
            String nowTime = TimeStamp.now();
            AlarmScheduler.preferences = activity.getSharedPreferences("TableConfig",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = AlarmScheduler.preferences.edit();
            editor.putString("lastTime",nowTime);
            // commit() writes synchronously on the calling thread and returns a result that is
            // ignored here.
            editor.commit();
            LevelLogger.log("Sun save time :"+TimeStamp.now());
        }
    }


    /**
     * 注册各模块与渠道
     * @param context
     */
    public static void Launch(Context context){

        // The context and log writer are set before any module is constructed or receives
        // InitContext.
        AppContext.context = context;
        LogConfig.writer = new TagLogger("SDK");

        // These four modules are registered on every call. ContextModule also receives the context
        // through its constructor.
        Analytics.addRouter(new LifecycleModule());
        Analytics.addRouter(new ConfigModule());
        Analytics.addRouter(new StatsModule());

        Analytics.addRouter(new ContextModule(context));

        //可选模块按类名加载，缺失时跳过
        try {
            // newInstance needs an accessible no-argument constructor. Only a missing class is
            // logged through shortage. A class that is not an AdItem throws ClassCastException,
            // and that exception is not caught here.
            AdItem router = (AdItem) Class.forName("OooO00o.OooO0Oo.OooO0OO.OooO0O0.OooO00o").newInstance();
            Analytics.addRouter(router);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e){
            LevelLogger.shortage("Class Not Found:"+f2sHuawei);
        }

        try {
            AdItem router = (AdItem) Class.forName("OooO00o.OooO0Oo.OooO0OO.OooO00o.Oooo000").newInstance();
            Analytics.addRouter(router);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e){
            LevelLogger.shortage("Class Not Found:"+f2sCom);
        }


        //渠道信息
        try {
            // Each channel that loads is registered with Analytics and also appended to
            // ChannelList. For example, if only the TopOn and AdMob classes exist, ChannelList
            // ends as [TopOn, AdMob].
            AdItem item = (AdItem) Class.forName(c2sHuawei).newInstance();
            Analytics.addItem(item);
            ChannelList.add(item);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e){
            // A missing channel is logged at plain log level, unlike the optional routers above,
            // which log through shortage.
            LevelLogger.log("Class Not Found:"+c2sHuawei);
        }

        try {
            AdItem item = (AdItem) Class.forName(c2sAdfly).newInstance();
            Analytics.addItem(item);
            ChannelList.add(item);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e){
            LevelLogger.log("Class Not Found:"+c2sAdfly);
        }
        try {
            AdItem item = (AdItem) Class.forName(c2sTopOn).newInstance();
            Analytics.addItem(item);
            ChannelList.add(item);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e){
            LevelLogger.log("Class Not Found:"+c2sTopOn);
        }
        try {
            AdItem item = (AdItem) Class.forName(c2sAdmob).newInstance();
            Analytics.addItem(item);
            ChannelList.add(item);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e){
            LevelLogger.log("Class Not Found:"+c2sAdmob);
        }
        try {
            AdItem item = (AdItem) Class.forName(c2sTecno).newInstance();
            Analytics.addItem(item);
            ChannelList.add(item);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e){
            LevelLogger.log("Class Not Found:"+c2sTecno);
        }
        try {
            AdItem item = (AdItem) Class.forName(c2sCombine).newInstance();
            Analytics.addItem(item);
            ChannelList.add(item);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e){
            LevelLogger.log("Class Not Found:"+c2sCombine);
        }

        //等所有渠道配置好之后，再配置AdManager
        // AdManager is set up only after every channel attempt, so allChannels is complete when
        // assigned. Registering it as an item means it also gets InitContext here and InitActivity
        // in Initialize.
        AdManager manager = AdManager.SingletonHolder.INSTANCE;
        AdManager.allChannels = ChannelList;
        Analytics.addItem(manager);

        // 注入需要用到的信息

        for(Map.Entry<String, AdItem> entry : Analytics.routers.entrySet()){
            // InitContext runs only after all registration, so each object receives it once the
            // channel list is final.
            entry.getValue().InitContext(context);
        }
        for(Map.Entry<String, AdItem> entry : Analytics.adItems.entrySet()){
            entry.getValue().InitContext(context);
        }
    }

    /**
     * 增加通知消息
     * @param list
     */
    public static void AddNotifyInfos(List<NotifyInfo> list){
        // Stores the caller's list by reference, together with the application context, for
        // NotifyHelper to use.
        Context context = _CurActivity.getApplicationContext();
        NotifyHelper.notifyList = list;
        NotifyHelper.appContext = context;
    }

    /**
     * 添加桌面图标
     * @param label
     * @param drawable
     * @param launcherActivity
     */
    public static void AddShortCutIcon(String label, int drawable, Class<?> launcherActivity){
        if(_CurActivity==null){
            return;
        }
        Context context = _CurActivity.getApplicationContext();
        // On API 26 and later the launcher is asked to pin a shortcut. The label serves as both
        // the shortcut id and its short label. If pinning is unsupported, nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                // 设置快捷方式要启动的界面
                Intent shortcutInfoIntent = new Intent(context, launcherActivity);
                shortcutInfoIntent.setAction(Intent.ACTION_MAIN);
                // 设置启动快捷方式 id
                ShortcutInfo info = new ShortcutInfo.Builder(context, label)
                        .setCategories(Collections.singleton(Intent.CATEGORY_LAUNCHER))
                        .setIcon(Icon.createWithResource(context, drawable))
                        .setShortLabel(label)
                        .setIntent(shortcutInfoIntent)
                        .build();
                // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse and update
                // one PendingIntent.
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, shortcutInfoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                shortcutManager.requestPinShortcut(info, successCallback.getIntentSender());
            }
        }else{//API < 26
            // Older launchers take the legacy install broadcast, and the "duplicate" extra is set
            // to false.
            Intent addIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            addIntent.putExtra("duplicate", false);//是否允许重复创建
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(
                    context, drawable);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
            Intent launcherIntent = new Intent(context,launcherActivity);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcherIntent);
            context.sendBroadcast(addIntent);
        }
    }



    //[用户相关]
    public static void Login(ILoginResult loginResult) {
        // Only loginResult is forwarded. No Return callback is attached here.
        Analytics.dispatcher().Select(AdEvent.Login).Args(loginResult);
    }

    public static void Buy(final String skuId,final int count, final IIapResult iapResult) {
        LevelLogger.log(StringUtil.concat("执行buy操作：",skuId));
        // Arguments go to the Pay handler in the order skuId, count, iapResult.
        Analytics.dispatcher().Select(AdEvent.Pay).Args(skuId, count, iapResult);
    }

    public static void ComfirmOrder(final String orderId,final int isOwned, final IIapResult iapResult){
        Analytics.dispatcher().Select(AdEvent.Confrim).Args(orderId,isOwned, iapResult);
    }

    public static void CheckSupplementOrder(final IIapResult iapResult){
        Analytics.dispatcher().Select(AdEvent.CheckOrder).Args(iapResult);
    }
    public static void OnGetConfig(IIapResult iapResult) {
        // Goes to the HuaWei provider, not the default dispatcher.
        Analytics.dispatcher(AnalyticsProvider.HuaWei).Select(AdEvent.CpConfig).Args(iapResult);
    }
    public static void OnNoneAdListen(IIapResult result){
        // Fires OnSuccess at once only when no listener is stored yet, TimeUtil.ready is true and
        // result is non-null. The listener is then replaced in every case, and a null result
        // clears it. For example, the first call while ready fires and stores; a second call only
        // replaces the listener.
        if(NoneAdHolder.listener==null && TimeUtil.ready && result!=null){
            result.OnSuccess();
        }
        NoneAdHolder.listener = result;
    }

    //[各类广告对外的方法]

    /**
     * 展示广告
     */
    public static void ShowInsert(IResult closeResult) {
        Analytics.dispatcher().Select(AdEvent.ShowInsert).Args(closeResult);
    }


    //[广告]

    /**
     * 加载视频
     * @param closeResult
     */
    public static void LoadVideo(final IIapResult closeResult){
        // Loading reports through an IIapResult, while ShowVideo takes an IVideoResult.
        Analytics.dispatcher().Select(AdEvent.LoadVideo).Args(closeResult);
    }
    /**
     * 激励视频
     */
    public static void ShowVideo(IVideoResult closeResult) {
        // Video goes straight to the AdManager instance instead of the general dispatcher.
        AdManager.SingletonHolder.INSTANCE.Select(AdEvent.ShowVideo).Args(closeResult);
    }

    /**
     * 自定义展现
     * @param closeResult
     */
    public static void ShowCustom(IResult closeResult) {
        // Like ShowVideo, this bypasses the dispatcher and selects on the AdManager singleton.
        AdManager.SingletonHolder.INSTANCE.Select(AdEvent.ShowCustom).Args(closeResult);
    }

    /**
     * 悬浮广告
     */
    public static void ShowFloatAd(IResult closeResult) {
        Analytics.dispatcher().Select(AdEvent.ShowFloat).Args(closeResult);

    }

    /**
     * 横幅广告
     * @param bannerType
     * @param eventResult
     */
    public static  void ShowBanner(final BANNER_TYPE bannerType, final IResult eventResult){
        // The banner type is forwarded ahead of the callback.
        Analytics.dispatcher().Select(AdEvent.ShowBanner).Args(bannerType, eventResult);
    }
    public static void CloseBanner() {
        // Carries no arguments; the handler decides which banner to close.
        Analytics.dispatcher().Select(AdEvent.CloseBanner).Args();
    }


    /**
     * 原生广告
     */
    public static void ShowNative(IResult closeResult) {
        Analytics.dispatcher().Select(AdEvent.ShowNative).Args(closeResult);
    }

    /**
     * 按键事件
     * @param keyCode
     * @param event
     */
    public static void OnKeyDown(int keyCode, KeyEvent event){
        // 在OnKeyDown里需要执行的操作的序列
        Analytics.dispatcher().Select(AdEvent.OnKeyDown).Args();
    }



    //[小游戏相关]

    /**
     * 获取箱子信息
     * @param randomCount
     * @param from
     */
    public static List<BoxInfo> OnGetBoxInfo(int randomCount,String from,BoxType boxType){
        // Returns up to randomCount entries. The ordered list takes priority over the random pool.
        BoxManager helper = BoxManager.SingletonHolder.INSTANCE;
        List<BoxInfo> list = new LinkedList<>();

        // Round-robin: the cursor lives in BoxManager and carries over between calls. For example,
        // with 3 ordered items, cursor 2 and randomCount 2, items 2 and 0 are returned and the
        // cursor ends at 1.
        int orderedCount = helper.ordered.size();
        if(orderedCount > 0){
            for (int ix =0;ix< randomCount;ix++){
                list.add(helper.ordered.get(helper.cursor).SetImageInfo());
                helper.cursor++;
                if(helper.cursor >= orderedCount){
                    helper.cursor = 0;
                }
            }
        }else{
            // Random picks with replacement, so duplicates are possible. Math.random() is below 1,
            // so any non-empty pool passes the index check: with size 5 and x = 0.73, index 3.65
            // picks item 3. An empty pool returns an empty list.
            int size = helper.pool.size();
            for (int ix =0;ix< randomCount;ix++){
                double x = Math.random();
                double index = x * size;
                LevelLogger.log("随机index: "+index+" Math.random():"+x);
                if(index < size ){
                    list.add(helper.pool.get((int)index).SetImageInfo());
                }
            }
        }
        // Overwrites the previous result and tracks a DotBox event with 0, where OnJumpToApp uses
        // 1.
        helper.lastResult = list;
        Analytics.track(AdEvent.DotBox,0,from,boxType);
        return list;
    }


    /**
     * 箱子获奖的跳包的方法
     * @param packageName
     */
    public static void OnJumpToApp(String packageName,String from,BoxType boxType){
        // Tracks the jump as DotBox 1 with the package name, then delegates to the single-argument
        // overload.
        Analytics.track(AdEvent.DotBox,1,from,boxType,packageName);
        OnJumpToApp(packageName);
    }

    /**
     * 上报埋点事件
     */
    public static void OnEvent(String key, Map<String,String> hashMap){
        // Flattens the map into alternating key and value entries in the map's iteration order.
        // For example, {a=1, b=2} becomes [a, 1, b, 2]. A null or empty map passes a null array.
        String[] paramArray = null;
        if(hashMap!=null && hashMap.size() >=1){
            paramArray = new String[hashMap.size() * 2];
            Iterator<Map.Entry<String, String>> it = hashMap.entrySet().iterator();
            int index = 0;
            while (it.hasNext()){
                Map.Entry<String, String> node = it.next();
                paramArray[index] = node.getKey();
                paramArray[index+1] = node.getValue();
                index = index +2;
            }
        }
        LevelLogger.log(StringUtil.concat("收到埋点事件key：",key));
        Analytics.track(AdEvent.DotAnalyse,key,paramArray);
    }
    public static void OnJumpToApp(String packageName) {
        // The Package router receives the current activity, which is null until Initialize has
        // run.
        Analytics.router(RouteKind.Package).Select(AdEvent.JumpToApp).Args(packageName,_CurActivity);

    }



    //[手机基本状态]

    public static void OnResume() {
        // Order: the dispatcher event, tracking, the App router, then the dispatcher's own
        // OnResume. OnPause follows the same order.
        Analytics.dispatcher().Select(AdEvent.OnResume).Args();
        Analytics.track(AdEvent.OnResume);
        Analytics.router(RouteKind.App).OnResume();
        Analytics.dispatcher().OnResume();
        LevelLogger.log("AppHelper OnResume ");
    }
    public static void OnPause() {
        Analytics.dispatcher().Select(AdEvent.OnPause).Args();
        Analytics.track(AdEvent.OnPause);
        Analytics.router(RouteKind.App).OnPause();
        Analytics.dispatcher().OnPause();
        LevelLogger.log("AppHelper OnPause ");
    }

    /**
     * 在OnDestory里需要执行的操作的序列
     */
    public static void OnDestory(){
        // Only the dispatcher event is sent. There is no tracking and no router call, unlike
        // OnResume and OnPause.
        Analytics.dispatcher().Select(AdEvent.OnDestory).Args();
    }

    /**
     * ActivityResult操作
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void OnActivityResult(int requestCode, int resultCode, Intent data){
        // Forwards the three values unchanged, in the order they are received.
        Analytics.dispatcher().Select(AdEvent.ActivityResult).Args(requestCode, resultCode, data);
    }

    public static void ShowToast(String message){
        // Delegates to AppContext, which holds the context that Launch set.
        AppContext.showToast(message);
    }




    //Native相关
    /**
     * 展示植入式原生广告
     * @param customInfo
     */
    public static void ShowImplantNative(CustomInfo customInfo, IResult showResult){
         // The custom info is forwarded ahead of the callback.
         Analytics.dispatcher().Select(AdEvent.ShowImplantNative).Args(customInfo,showResult);
    }
    public static void CloseImplantNative(){
         Analytics.dispatcher().Select(AdEvent.CloseImplantNative).Args();
    }
    //Native相关



    //InnerSdk相关


    public static void SetINNERAdInfo(InnerAdInfo innerAdInfo) {
        // Only stored statically for other code to read. Nothing is dispatched here.
        Analytics.innerAdInfo = innerAdInfo;

    }

    /**
     * 悬浮关闭按钮
     */
    public static void CloseFloatAd() {
        Analytics.dispatcher().Select(AdEvent.CloseFloat).Args();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to the Com provider only.
        Analytics.dispatcher(AnalyticsProvider.Com).Select(AdEvent.GpsPermissionsResult).Args(requestCode, permissions, grantResults);
    }
}
