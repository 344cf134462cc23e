package org.kie.kogito.persistence.api;

import java.util.List;

/**
 * A storage service: named caches of values kept by key.
 */
public interface CacheService {

    <V> void put(String cacheName, String key, V value);

    /** The value kept under the key, or null when there is none. */
    <V> V get(String cacheName, String key, Class<V> type);

    /**
     * The values whose executionTimestamp lies between from and to (both included, milliseconds
     * since the epoch), newest first, the page that offset and limit select.
     */
    <V> Page<V> findByExecutionTimestamp(String cacheName, Class<V> type, long from, long to, int offset, int limit);

    /** One page of a query's results and the number of results that the whole query has. */
    class Page<V> {

        public final long total;
        public final List<V> items;

        public Page(long total, List<V> items) {
            this.total = total;
            this.items = items;
        }
    }
}
