/*
 * Describes one boxed app entry: its package, names, image URLs, optional Base64 PNG data URIs and
 * whether it is installed. Both SetImageInfo overloads first refresh the install flag and then
 * fill image data only when the index is not -1. They return the same object so calls can be
 * chained. Encoded images are cached in one static map shared by every instance.
 */
package com.sun.core.box.info;

import sdk.base.common.pkg.InstallChecker;
import app.common.AppContext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class BoxInfo
{
    /**
     * Keyed by resource name, such as sun_icon_3. Only successful encodings are stored, so a
     * missing drawable is looked up again on the next call.
     */
    private static Map<String, String> _Base64Map = new HashMap<>();
    private int _Index = -1;

    public String PkgeName = "";
    public String AppName  = "";
    public String SimName  = "";
    public String IconUrl  = "";
    public String BigImgUrl = "";
    public String IconBase64 = "";
    public String BigImgBase64 = "";
    public boolean IsInstall = false;

    public BoxInfo(int index, String pkgName, String appName, String simName)
    {
        _Index = index;
        this.PkgeName = pkgName;
        this.AppName = appName;
        this.SimName = simName;
    }

    private void _CheckInstallPkg() {
        // Once true, the flag is never queried again or reset; it also stays false while no
        // checker instance exists.
        if (!this.IsInstall && InstallChecker.INSTANCE != null) {
            this.IsInstall = InstallChecker.INSTANCE.isInstalled(this.PkgeName);
        }
    }

    private String _GetBase64(String resKey, int quality) {
        Drawable drawable = AppContext.getDrawable(resKey);
        String base64String = _Base64Map.get(resKey);
        if (!TextUtils.isEmpty(base64String)) {
            return base64String;
        } else {
            if (drawable != null) {
                // The resource must be a BitmapDrawable for this cast. PNG is lossless, so the
                // quality value does not change the output.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
                byte[] bitmapByte = bos.toByteArray();
                base64String = "data:image/png;base64," + Base64.encodeToString(bitmapByte, Base64.DEFAULT);
                _Base64Map.put(resKey, base64String);
                return base64String;
            }
            return "";
        }
    }
    public  BoxInfo SetImageInfo()
    {
        _CheckInstallPkg();
        if (_Index != -1) {
            // For index 3 this loads sun_icon_3 and sun_bigimg_3.
            IconBase64 = _GetBase64("sun_icon_" + _Index, 50);
            BigImgBase64 = _GetBase64("sun_bigimg_" + _Index, 50);
        }
        return this;
    }

    public int _GetIndex() {
        return _Index;
    }

    public BoxInfo SetImageInfo(String iconUrl, String bigimgUrl)
    {
        _CheckInstallPkg();
        if (_Index != -1) {
            // Empty arguments keep the URLs already set.
            if (!TextUtils.isEmpty(iconUrl)) {
                IconUrl = iconUrl;
            }
            if (!TextUtils.isEmpty(bigimgUrl)) {
                BigImgUrl = bigimgUrl;
            }
        }
        return this;
    }
}
