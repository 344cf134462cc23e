/*
 * Copies an Execution's fields into public final fields for JSON, turning the millisecond
 * timestamp into a UTC date-time.
 */
package org.kie.kogito.trusty.service.responses;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import org.kie.kogito.trusty.storage.api.model.Execution;

/**
 * The header of one execution as the REST API shows it, its time as an ISO-8601 date.
 */
public class ExecutionHeader {

    public final String executionId;
    /**
     * The STRING shape makes Jackson write the date as text, not as a number.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public final OffsetDateTime executionTimestamp;
    public final Boolean hasSucceeded;
    public final String executorName;
    public final String executedModelName;
    public final String executionType;

    public ExecutionHeader(Execution execution) {
        executionId = execution.getExecutionId();
        // A null timestamp stays null; otherwise, for example, 1580472000000 becomes
        // 2020-01-31T12:00Z.
        executionTimestamp = execution.getExecutionTimestamp() == null ? null
                : OffsetDateTime.ofInstant(Instant.ofEpochMilli(execution.getExecutionTimestamp()), ZoneOffset.UTC);
        // A Boolean field can hold null, so the JSON may show null here.
        hasSucceeded = execution.getHasSucceeded();
        executorName = execution.getExecutorName();
        executedModelName = execution.getExecutedModelName();
        executionType = execution.getExecutionType();
    }
}
