/*
 * Serves one decision's header as JSON. The id from the path goes to TrustyService, and a missing
 * decision, reported as NoSuchElementException, becomes a plain-text response.
 */
package org.kie.kogito.trusty.service.api;

import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.kie.kogito.trusty.service.TrustyService;
import org.kie.kogito.trusty.service.responses.ExecutionHeader;

@Path("/executions/decisions")
public class DecisionsApiV1 {

    @Inject
    TrustyService trustyService;

    /** The header of the decision that the execution made, or 404 when there is none. */
    @GET
    @Path("/{executionId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getExecutionById(@PathParam("executionId") String executionId) {
        try {
            // ExecutionHeader takes an Execution, so the Decision is shown by its header fields
            // only.
            return Response.ok(new ExecutionHeader(trustyService.getDecisionById(executionId))).build();
        } catch (NoSuchElementException e) {
            // The body is the exception message, which names the execution id.
            return Response.status(Response.Status.NOT_FOUND).type(MediaType.TEXT_PLAIN).entity(e.getMessage()).build();
        }
    }
}
