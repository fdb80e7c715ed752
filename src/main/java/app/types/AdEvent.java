package app.types;

/**
 * Every event name of the SDK: Sun's calls, the modules' and channels' events and their parts.
 */
public enum AdEvent {
    None,
    // Sun's calls
    Login,
    Pay,
    Confrim,
    CheckOrder,
    CpConfig,
    LoadRemoteConfig,
    LoadVideo,
    ShowVideo,
    ShowCustom,
    ShowInsert,
    ShowFloat,
    CloseFloat,
    ShowBanner,
    CloseBanner,
    ShowNative,
    ShowImplantNative,
    CloseImplantNative,
    OnKeyDown,
    OnResume,
    OnPause,
    OnDestory,
    ActivityResult,
    GpsPermissionsResult,
    JumpToApp,
    CheckPackageName,
    // dots
    DotAnalyse,
    DotBox,
    DotShowBanner,
    // channel parts and their events
    ePay,
    eAdBanner,
    eAdSplash,
    Show,
    Close,
    Resume,
    Jump,
    JumpWebCd,
    ShowAdflyVideo,
    ShowInteract
}
