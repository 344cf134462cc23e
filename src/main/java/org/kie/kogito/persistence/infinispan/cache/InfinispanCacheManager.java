/*
 * Keeps each named cache open once per service and reads and writes values through a JSON view of
 * it. Producer hands this instance out as the CacheService when the persistence type is
 * infinispan. Because @Typed leaves InfinispanCacheManager as its only bean type, it does not
 * compete with the produced CacheService.
 */
package org.kie.kogito.persistence.infinispan.cache;

import io.quarkus.runtime.ShutdownEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.enterprise.event.Reception;
import javax.enterprise.inject.Typed;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.infinispan.client.hotrod.DataFormat;
import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.client.hotrod.Search;
import org.infinispan.commons.dataconversion.MediaType;
import org.infinispan.query.dsl.Query;
import org.kie.kogito.persistence.api.CacheService;

/**
 * The "infinispan" storage service. Each cache is created on the server from a template on first
 * use. Values travel as JSON, which the server keeps as protobuf messages of the registered schema;
 * queries are Ickle queries whose results the client's protobuf marshallers read.
 */
@ApplicationScoped
@Typed(InfinispanCacheManager.class)
public class InfinispanCacheManager implements CacheService {

    @Inject
    @ConfigProperty(name = "kogito.persistence.infinispan.template", defaultValue = "default")
    String cacheTemplate;

    @Inject
    RemoteCacheManager manager;

    @Inject
    JsonDataFormatMarshaller marshaller;

    /**
     * Cache handles by name, so each cache is opened or created once per instance until stop()
     * clears the map.
     */
    final Map<String, RemoteCache<String, Object>> caches = new ConcurrentHashMap<>();

    private RemoteCache<String, Object> cache(String name) {
        return caches.computeIfAbsent(name, n -> manager.administration().getOrCreateCache(n, cacheTemplate));
    }

    private RemoteCache<String, Object> jsonCache(String name) {
        // A new JSON view is built on every put and get; only the handle from cache(name) is
        // reused.
        return cache(name).withDataFormat(DataFormat.builder()
                .valueType(MediaType.APPLICATION_JSON).valueMarshaller(marshaller).build());
    }

    @Override
    public <V> void put(String cacheName, String key, V value) {
        jsonCache(cacheName).put(key, value);
    }

    @Override
    public <V> V get(String cacheName, String key, Class<V> type) {
        // A null value passes the cast; a stored value of another type throws ClassCastException.
        return type.cast(jsonCache(cacheName).get(key));
    }

    @Override
    public <V> Page<V> findByExecutionTimestamp(String cacheName, Class<V> type, long from, long to, int offset, int limit) {
        // The query runs on the plain cache, not on the JSON view, and uses the class's full name
        // as the queried entity.
        Query query = Search.getQueryFactory(cache(cacheName)).create("from " + type.getName()
                + " v where v.executionTimestamp between :from and :to order by v.executionTimestamp desc");
        query.setParameter("from", from);
        query.setParameter("to", to);
        // For example, offset 20 with limit 10 returns the 21st to 30th newest matches.
        query.startOffset(offset).maxResults(limit);
        // getResultSize counts every match and ignores offset and limit.
        return new Page<>(query.getResultSize(), query.list());
    }

    /** Lets go of the caches that this service has opened. */
    public void stop(@Observes(notifyObserver = Reception.IF_EXISTS) ShutdownEvent event) {
        // Runs only if the bean was already created; each handle is stopped and the map emptied,
        // so a later call would open its caches again.
        caches.values().forEach(RemoteCache::stop);
        caches.clear();
    }
}
