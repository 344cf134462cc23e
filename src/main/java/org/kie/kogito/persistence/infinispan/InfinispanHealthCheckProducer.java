package org.kie.kogito.persistence.infinispan;

import javax.enterprise.inject.Instance;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Readiness;
import org.infinispan.client.hotrod.RemoteCacheManager;

/**
 * Produces the readiness check of the Infinispan connection: up while the server answers, down
 * with the reason when it does not.
 */
@Singleton
public class InfinispanHealthCheckProducer {

    @Inject
    Instance<RemoteCacheManager> cacheManager;

    @Produces
    @Readiness
    public HealthCheck infinispanHealthCheck() {
        return () -> {
            try {
                cacheManager.get().getCacheNames();
                return HealthCheckResponse.up("Infinispan");
            } catch (RuntimeException e) {
                return HealthCheckResponse.named("Infinispan").down().withData("reason", String.valueOf(e.getMessage())).build();
            }
        };
    }
}
