/*
 * Picks the CacheService from the configured persistence type; infinispan is the only value it
 * knows.
 */
package org.kie.kogito.persistence.api.factory;

import io.quarkus.arc.Arc;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.kie.kogito.persistence.api.CacheService;
import org.kie.kogito.persistence.infinispan.cache.InfinispanCacheManager;

/**
 * Produces the storage service that kogito.persistence.type names.
 */
@ApplicationScoped
public class Producer {

    @Inject
    @ConfigProperty(name = "kogito.persistence.type")
    String persistenceType;

    @Produces
    public CacheService cacheService() {
        // The match is exact and case-sensitive: Infinispan or a null value both end in the
        // IllegalStateException below.
        if ("infinispan".equals(persistenceType)) {
            // InfinispanCacheManager is looked up by its own class, the only bean type it exposes.
            return Arc.container().instance(InfinispanCacheManager.class).get();
        }
        throw new IllegalStateException("Unknown kogito.persistence.type: " + persistenceType);
    }
}
