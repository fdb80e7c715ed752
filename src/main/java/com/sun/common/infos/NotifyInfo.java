package com.sun.common.infos;

import android.os.Bundle;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One local notification; to and from text (serialized, Base64) for the alarm that posts it.
 */
public class NotifyInfo implements Serializable {
    public String title;
    public String subText;
    public int icon;
    public int type;
    public long firstTime;
    public Class<?> activityClass;
    public transient Bundle extras;

    public static String to(NotifyInfo info) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(info);
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Null for no text; text that is not an encoded NotifyInfo fails with an IOException.
     */
    public static NotifyInfo from(String text) throws IOException, ClassNotFoundException {
        if (text == null) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
        return (NotifyInfo) new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
    }
}
