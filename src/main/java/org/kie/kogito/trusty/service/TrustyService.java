package org.kie.kogito.trusty.service;

import java.time.OffsetDateTime;
import java.util.NoSuchElementException;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.kie.kogito.persistence.api.CacheService.Page;
import org.kie.kogito.trusty.storage.api.TrustyStorageServiceImpl;
import org.kie.kogito.trusty.storage.api.model.Decision;
import org.kie.kogito.trusty.storage.api.model.Execution;

/**
 * The calls of the service: store and read decisions, list the headers of executions.
 */
@ApplicationScoped
public class TrustyService {

    @Inject
    TrustyStorageServiceImpl storageService;

    public void storeDecision(String executionId, Decision decision) {
        storageService.storeDecision(executionId, decision);
    }

    /** @throws NoSuchElementException when no decision has that execution id */
    public Decision getDecisionById(String executionId) {
        Decision decision = storageService.getDecision(executionId);
        if (decision == null) {
            throw new NoSuchElementException("No decision with execution id " + executionId);
        }
        return decision;
    }

    /** The executions between from and to, both included, newest first, the page that offset and limit select. */
    public Page<? extends Execution> getExecutionHeaders(OffsetDateTime from, OffsetDateTime to, int limit, int offset) {
        return storageService.getDecisions(from.toInstant().toEpochMilli(), to.toInstant().toEpochMilli(), offset, limit);
    }
}
