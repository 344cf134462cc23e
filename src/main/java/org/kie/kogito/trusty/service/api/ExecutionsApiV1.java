/*
 * Lists execution headers as JSON. It checks limit and offset, parses the optional date bounds,
 * asks TrustyService for one page and wraps each execution in an ExecutionHeader.
 */
package org.kie.kogito.trusty.service.api;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.kie.kogito.persistence.api.CacheService.Page;
import org.kie.kogito.trusty.service.TrustyService;
import org.kie.kogito.trusty.service.responses.ExecutionHeader;
import org.kie.kogito.trusty.service.responses.ExecutionsResponse;
import org.kie.kogito.trusty.storage.api.model.Execution;

@Path("/executions")
public class ExecutionsApiV1 {

    @Inject
    TrustyService trustyService;

    /**
     * The headers of the executions between from and to (ISO-8601 dates, by default the epoch and
     * now), newest first, the page that limit and offset select.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getExecutions(@QueryParam("from") String from, @QueryParam("to") String to,
            @QueryParam("limit") @DefaultValue("100") int limit, @QueryParam("offset") @DefaultValue("0") int offset) {
        // Checked before the dates, so a negative value gets this 400 even when a date is also
        // bad; zero passes.
        if (limit < 0 || offset < 0) {
            return badRequest("limit and offset must not be negative");
        }
        OffsetDateTime fromDate;
        OffsetDateTime toDate;
        try {
            // OffsetDateTime.parse needs an offset, so 2020-01-31T12:00:00 without the Z fails and
            // leads to the 400 below.
            fromDate = from == null ? OffsetDateTime.ofInstant(Instant.EPOCH, ZoneOffset.UTC) : OffsetDateTime.parse(from);
            toDate = to == null ? OffsetDateTime.now() : OffsetDateTime.parse(to);
        } catch (DateTimeParseException e) {
            return badRequest("Dates must be ISO-8601 date-times, such as 2020-01-31T12:00:00Z: " + e.getParsedString());
        }
        // The arguments go here as limit, then offset. TrustyService swaps them for the storage
        // call and turns each date into epoch milliseconds; for example, 2020-01-31T12:00:00Z
        // becomes 1580472000000.
        Page<? extends Execution> page = trustyService.getExecutionHeaders(fromDate, toDate, limit, offset);
        // The response echoes the requested limit and offset, while total comes from the page.
        return Response.ok(new ExecutionsResponse(page.total, limit, offset,
                page.items.stream().map(ExecutionHeader::new).collect(Collectors.toList()))).build();
    }

    private static Response badRequest(String message) {
        return Response.status(Response.Status.BAD_REQUEST).type(MediaType.TEXT_PLAIN).entity(message).build();
    }
}
