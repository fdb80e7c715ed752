/*
 * Posts local notifications for a list of NotifyInfo entries and schedules alarms for them at the
 * next allowed time. scheduleAll needs appContext and notifyList set first. It numbers each entry
 * and asks nextNotifyTime for a trigger time at the edge of the 8:30 to 21:00 window. It then
 * stores that time on the entry, serializes the entry into the alarm extras, and with a positive
 * delay also shows the entry once from a Timer. showNotification builds and posts one
 * notification, using the entry's type as both the notification id and the PendingIntent request
 * code.
 */
package app.notify;

import util.StringUtil;
import app.platform.system.alarm.AlarmScheduler;
import app.log.LevelLogger;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.huawei.agconnect.apms.instrument.BitmapFactoryInstrumentation;
import com.huawei.agconnect.apms.instrument.Instrumented;
import com.sun.common.infos.NotifyInfo;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Instrumented
public class NotifyHelper {
    public static Context appContext;
    public static List<NotifyInfo> notifyList;//需要启用的通知列表
    // 通知渠道编号，每次发送后递增
    public static int channelCount;

    public static long nextNotifyTime() {
        Calendar calendar = Calendar.getInstance();
        long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        // 可以发送通知的时段：8:30 到 21:00
        double[] activeTimes = {8.5, 21};
        // Seconds are cut from now but milliseconds are not, so the trigger lands within a second
        // after the whole minute. At 22:30 currentHour is 22.5, so the second branch gives 24 -
        // 22.5 + 8.5 = 10 hours, the next day's 8:30. At 7:00 the last branch gives 1.5 hours.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        long nowWithoutSeconds = now - second * 1000; // 减去当前分钟内已过的秒数
        double currentHour = hour + minute * 1.0 / 60;
        LevelLogger.log("当前小时 ： " + currentHour);
        long intervalTime = 0;
        // The window is inclusive at both ends. From 21:00:00 to 21:00:59 currentHour is exactly
        // 21, the interval is 0, and the trigger time is the start of the current minute.
        if (currentHour >= activeTimes[0] && currentHour <= activeTimes[1]) {
            // 在时段内：定在当天 21:00
            double hours = activeTimes[1] - currentHour;
            intervalTime = (long) (hours * 60 * 60 * 1000);
        } else if (currentHour > activeTimes[1]) {
            // 21:00 之后：定在次日 8:30
            double hours = 24 - currentHour + 8.5;
            intervalTime = (long) (hours * 60 * 60 * 1000);
        } else {
            // 8:30 之前：定在当天 8:30
            double hours = 8.5 - currentHour;
            intervalTime = (long) (hours * 60 * 60 * 1000);
        }
        long triggerTime = nowWithoutSeconds + intervalTime;
        LevelLogger.log(StringUtil.concat("通知时间：", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date(triggerTime))));

        return triggerTime;
    }

    public static void showNotification(Context ctx, NotifyInfo info) {
        if(ctx==null||info==null){
            return;
        }

        NotificationManager manager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Intent intent = new Intent(ctx, info.activityClass);
        Bundle bundle;
        // A missing bundle is written back into info.extras, so the entry itself keeps the
        // sun_time value added below.
        if (info.extras == null) {
            bundle = new Bundle();
            info.extras = bundle;
        } else {
            bundle = info.extras;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(info.firstTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The hour and minute come from firstTime, so an entry scheduled for 21:00 gets "_21_0".
        bundle.putString("sun_time", "_" + hour + "_" + minute);
        intent.putExtra("sun_bundle", bundle);

        // info.type is the request code, so each notification keeps its own tap intent.
        PendingIntent pi = PendingIntent.getActivity(ctx, info.type,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // channelCount is static and grows on every call, so each notification gets a channel id
        // of its own: the fixed prefix followed by 0, then by 1, and so on.
        String channelId = StringUtil.newBuilder("5996773").append(channelCount).toString();
        channelCount++;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(ctx, channelId);
        } else {
            builder = new Notification.Builder(ctx);
        }
        builder.setContentTitle(info.title);
        builder.setContentText(info.subText);
        builder.setSmallIcon(info.icon);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setLights(Color.RED, 200, 200);// 闪灯颜色，亮的时间，暗的时间
        builder.setSound(Uri.parse(""));//通知媒体
        builder.setAutoCancel(true);//点击完后自动取消
        builder.setContentIntent(pi);//点击事件
        builder.setPriority(Notification.PRIORITY_HIGH);//通知优先级
        builder.setExtras(intent.getExtras());
        Bitmap bitmap =
                BitmapFactoryInstrumentation.decodeResource(ctx.getResources(), info.icon);
        //设置 通知右侧的大图标
        builder.setLargeIcon(bitmap);
        //关键--8.0版本以上 需要通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later the builder refers to channelId, so the channel is created
            // before notify is called.
            NotificationChannel channel = new NotificationChannel(channelId, "安卓10a",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);//提示灯
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(false);//不显示桌面角标
            manager.createNotificationChannel(channel);
        }
        Notification notification = builder.build();//通知对象实际上是在这一步创建的 。
        // 把通知发送
        manager.notify(info.type, notification);//通知的id
    }

    //延迟秒数
    public static void scheduleAll(final int delaySeconds) {
        if (notifyList == null || appContext == null) {
            return;
        }
        for (int i = 0; i < notifyList.size(); i++) {
            try {
                final NotifyInfo info = notifyList.get(i);
                // Types start at 1 and follow list position, so an entry's alarm request code and
                // notification id change if the list order changes.
                info.type = i+1;

                // Computed again at each entry's turn in the loop, which normally gives every
                // entry the same window boundary.
                long triggerTime = nextNotifyTime();
                info.firstTime = triggerTime;
                HashMap<String, Serializable> extras = new HashMap<>();
                // Serialized after firstTime is set, so the stored copy holds the trigger time.
                extras.put("KEY_NOTIFY", NotifyInfo.to(info));
                AlarmScheduler.schedule(appContext, info.type,
                        triggerTime, extras);

                // With a positive delay, each entry is also shown once through its own Timer
                // thread, which ends after it. A zero or negative delay only schedules the alarm.
                if (delaySeconds > 0) {
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            LevelLogger.log("--延迟执行弹出通知--");
                            showNotification(appContext, info);
                            timer.cancel();
                        }
                    }, 1000L * delaySeconds);
                }
            } catch (IOException err) {
                // An IOException only skips the rest of that entry, and later entries are still
                // scheduled.
                LevelLogger.error(err.toString());
            }
        }
    }



}
