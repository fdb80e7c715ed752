package app.types;

/**
 * Names of the modules looked up by kind: App (config) and Package (installed apps).
 */
public enum RouteKind {
    App,
    Package
}
