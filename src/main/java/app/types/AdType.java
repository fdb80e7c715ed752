package app.types;

/**
 * The kind of ad a record is about.
 */
public enum AdType {
    bannerAd
}
