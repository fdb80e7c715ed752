/*
 * Broadcast receiver that turns a TIMER_ACTION broadcast into a shown notification, rebuilding the
 * notification details from the KEY_NOTIFY string extra.
 */
package com.sun.from_base.notify;

import app.log.LevelLogger;
import app.notify.NotifyHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sun.common.infos.NotifyInfo;

import java.io.IOException;

public class AlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        LevelLogger.log("收到消息---："+intent.getAction());
        // Every broadcast is logged, but other actions are ignored.
        if("TIMER_ACTION".equals(intent.getAction()))
        {
            String info = intent.getStringExtra("KEY_NOTIFY");
            try {
                NotifyInfo notify = NotifyInfo.from(info);
                // A null result or a deserialization error shows nothing; errors are only printed.
                if (notify != null) {
                    NotifyHelper.showNotification(context, notify);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
