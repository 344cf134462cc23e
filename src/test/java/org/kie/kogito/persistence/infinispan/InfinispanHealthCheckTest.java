package org.kie.kogito.persistence.infinispan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.HealthCheckResponse.State;
import org.eclipse.microprofile.health.Readiness;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.kie.kogito.trusty.service.RunningService;

@ExtendWith(RunningService.class)
class InfinispanHealthCheckTest {

    @Test
    void upWhileTheServerAnswersAndDownWithTheReasonWhenItDoesNot() throws Exception {
        HealthCheck check = Arc.container().instance(HealthCheck.class, Readiness.Literal.INSTANCE).get();
        assertEquals(State.UP, check.call().getState());

        // The server is not restarted afterwards, so no later step in this class can use it.
        RunningService.stopServer();
        HealthCheckResponse down = check.call();
        assertEquals(State.DOWN, down.getState());
        assertTrue(down.getData().get().containsKey("reason"));
    }
}
