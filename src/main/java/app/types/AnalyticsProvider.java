package app.types;

/**
 * Providers in order of preference: the first one registered is the current provider.
 */
public enum AnalyticsProvider {
    HuaWei,
    Com
}
