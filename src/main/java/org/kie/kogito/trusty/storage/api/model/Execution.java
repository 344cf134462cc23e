/*
 * Holds the six attributes recorded for one execution as plain mutable fields with getters and
 * setters; nothing is validated, derived or defaulted, so every field stays null until it is set.
 */
package org.kie.kogito.trusty.storage.api.model;

/**
 * The state of one execution: the fields of the Decision message in decision.proto.
 */
public class Execution {

    private String executionId;
    /** Milliseconds since the epoch. */
    private Long executionTimestamp;
    /**
     * Boxed, like the timestamp, so the value can be absent rather than forced to false or zero.
     */
    private Boolean hasSucceeded;
    private String executorName;
    private String executedModelName;
    /**
     * Free text; no set of allowed values is checked here.
     */
    private String executionType;

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public Long getExecutionTimestamp() {
        return executionTimestamp;
    }

    public void setExecutionTimestamp(Long executionTimestamp) {
        this.executionTimestamp = executionTimestamp;
    }

    public Boolean getHasSucceeded() {
        return hasSucceeded;
    }

    public void setHasSucceeded(Boolean hasSucceeded) {
        this.hasSucceeded = hasSucceeded;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public String getExecutedModelName() {
        return executedModelName;
    }

    public void setExecutedModelName(String executedModelName) {
        this.executedModelName = executedModelName;
    }

    public String getExecutionType() {
        return executionType;
    }

    public void setExecutionType(String executionType) {
        this.executionType = executionType;
    }
}
