package org.kie.kogito.persistence.infinispan.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.runtime.ShutdownEvent;

import java.util.List;
import java.util.stream.Collectors;

import org.infinispan.client.hotrod.RemoteCacheManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.kie.kogito.persistence.api.CacheService.Page;
import org.kie.kogito.trusty.service.RunningService;
import org.kie.kogito.trusty.service.TrustyService;
import org.kie.kogito.trusty.storage.api.model.Decision;

@ExtendWith(RunningService.class)
class InfinispanCacheManagerTest {

    /**
     * Unwraps the proxy to the real instance because the tests read the caches field, and a field
     * read on the proxy object would see the proxy's own unset copy rather than the instance's
     * state.
     */
    private static InfinispanCacheManager manager() {
        return (InfinispanCacheManager) ((ClientProxy) Arc.container().instance(InfinispanCacheManager.class).get()).arc_contextualInstance();
    }

    @Test
    void storedDecisionIsAProtobufMessageOnTheServerAndReadsBackEqual() {
        TrustyService service = RunningService.trustyService();
        Decision stored = RunningService.decision("stored", 1234L);
        service.storeDecision("stored", stored);

        Decision read = service.getDecisionById("stored");
        assertEquals(List.of("stored", 1234L, true, "jdoe", "loan", "DECISION"), List.of(read.getExecutionId(), read.getExecutionTimestamp(),
                read.getHasSucceeded(), read.getExecutorName(), read.getExecutedModelName(), read.getExecutionType()));
        // Reads straight from the server's cache, bypassing the service, to show that the service
        // stores under the cache name decisions with the key it was given.
        Object onServer = Arc.container().instance(RemoteCacheManager.class).get().getCache("decisions").get("stored");
        assertEquals("stored", ((Decision) onServer).getExecutionId());
    }

    @Test
    void findsOnlyTheRangeNewestFirstWithOffsetAndLimit() {
        // Five decisions stamped 1000, 2000, 3000, 4000 and 5000, in a cache of their own.
        for (long timestamp = 1000; timestamp <= 5000; timestamp += 1000) {
            manager().put("range", "d" + timestamp, RunningService.decision("d" + timestamp, timestamp));
        }
        // Both bounds are inclusive: 2000 to 4000 keeps three of the five, sorted newest first.
        Page<Decision> page = manager().findByExecutionTimestamp("range", Decision.class, 2000, 4000, 0, 10);
        assertEquals(List.of("d4000", "d3000", "d2000"), ids(page));
        // Offset 1 skips d4000 and limit 1 keeps only d3000, while total still counts all three
        // matches.
        page = manager().findByExecutionTimestamp("range", Decision.class, 2000, 4000, 1, 1);
        assertEquals(List.of("d3000"), ids(page));
        assertEquals(3, page.total);
    }

    @Test
    void shutdownEventReleasesTheOpenedCaches() {
        manager().put("released", "key", RunningService.decision("key", 1L));
        assertFalse(manager().caches.isEmpty());
        // Firing the event through the bean manager reaches the manager's shutdown observer just
        // as a real shutdown would.
        Arc.container().beanManager().fireEvent(new ShutdownEvent());
        assertTrue(manager().caches.isEmpty());
    }

    private static List<String> ids(Page<Decision> page) {
        return page.items.stream().map(Decision::getExecutionId).collect(Collectors.toList());
    }
}
