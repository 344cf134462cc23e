package org.kie.kogito.trusty.storage.api;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.kie.kogito.persistence.api.CacheService;
import org.kie.kogito.persistence.api.CacheService.Page;
import org.kie.kogito.trusty.storage.api.model.Decision;

/**
 * Keeps decisions in the "decisions" cache of the storage service, keyed by execution id.
 */
@ApplicationScoped
public class TrustyStorageServiceImpl {

    static final String DECISIONS = "decisions";

    @Inject
    CacheService cacheService;

    public void storeDecision(String executionId, Decision decision) {
        cacheService.put(DECISIONS, executionId, decision);
    }

    /** The decision, or null when none has that execution id. */
    public Decision getDecision(String executionId) {
        return cacheService.get(DECISIONS, executionId, Decision.class);
    }

    /** Decisions executed between from and to, in milliseconds since the epoch, newest first. */
    public Page<Decision> getDecisions(long from, long to, int offset, int limit) {
        return cacheService.findByExecutionTimestamp(DECISIONS, Decision.class, from, to, offset, limit);
    }
}
