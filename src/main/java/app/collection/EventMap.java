package app.collection;

import java.util.LinkedHashMap;

/**
 * Events by name, in the order they were added.
 */
public class EventMap<K, V> extends LinkedHashMap<K, V> {
}
