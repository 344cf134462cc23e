package org.kie.kogito.trusty.service.responses;

import java.util.List;

/**
 * One page of execution headers, with the number of executions in the whole range.
 */
public class ExecutionsResponse {

    public final long total;
    public final int limit;
    public final int offset;
    public final List<ExecutionHeader> headers;

    public ExecutionsResponse(long total, int limit, int offset, List<ExecutionHeader> headers) {
        this.total = total;
        this.limit = limit;
        this.offset = offset;
        this.headers = headers;
    }
}
