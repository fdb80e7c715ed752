/*
 * Carries one game-service request across a Parcel as ten strings and then two ints. The strings
 * name the method, the app and its SDK, plus extras and a callback URL, and the ints give the
 * request type and timeout. writeToParcel and CREATOR.createFromParcel handle the fields in one
 * fixed order, and a Parcel holds no field names, so both must keep that order. toString prints
 * only part of the fields and leaves out the signature, extras and callback.
 */
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 请求信息
 */
public class RequestInfo implements Parcelable {

    public static final Creator<RequestInfo> CREATOR = new Creator<RequestInfo>() {

        @Override
        public RequestInfo createFromParcel(Parcel in) {
            // Built with the default constructor and filled field by field in the order
            // writeToParcel uses; reading out of order would shift every later value.
            RequestInfo requestInfo = new RequestInfo();
            requestInfo.method = in.readString();
            requestInfo.appId = in.readString();
            requestInfo.cpId = in.readString();
            requestInfo.sdkVersionCode = in.readString();
            requestInfo.sdkVersionName = in.readString();
            requestInfo.packageName = in.readString();
            requestInfo.appName = in.readString();
            requestInfo.appSignature = in.readString();
            requestInfo.extras = in.readString();
            requestInfo.callbackUrl = in.readString();
            // Both ints come after all ten strings, matching the end of writeToParcel.
            requestInfo.requestType = in.readInt();
            requestInfo.timeout = in.readInt();
            return requestInfo;
        }

        @Override
        public RequestInfo[] newArray(int size) {
            return new RequestInfo[size];
        }
    };
    // 方法名称
    public String method;

    // 应用appId
    public String appId;

    // cpId
    public String cpId;

    // sdk的版本号
    public String sdkVersionCode;

    // sdk版本名
    public String sdkVersionName;

    // 包名
    public String packageName;

    // 应用名称
    public String appName;

    // 应用签名
    public String appSignature;

    // 扩展信息
    public String extras;

    // 回调URL
    public String callbackUrl;

    // 请求类型
    public int requestType;

    // 请求超时时间
    public int timeout;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this sequence must be mirrored in CREATOR; null strings come back as null.
        dest.writeString(method);
        dest.writeString(appId);
        dest.writeString(cpId);
        dest.writeString(sdkVersionCode);
        dest.writeString(sdkVersionName);
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeString(appSignature);
        dest.writeString(extras);
        dest.writeString(callbackUrl);
        dest.writeInt(requestType);
        dest.writeInt(timeout);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only the first six fields appear; with method "m" and the rest null the result is
        // "RequestInfo [method=m, appId=null, cpId=null, sdkVersionCode=null, sdkVersionName=null,
        // packageName=null]".
        builder.append("RequestInfo [method=").append(method).append(", appId=").append(appId).append(", cpId=")
                .append(cpId).append(", sdkVersionCode=").append(sdkVersionCode).append(", sdkVersionName=")
                .append(sdkVersionName).append(", packageName=").append(packageName).append("]");
        return builder.toString();
    }
}
