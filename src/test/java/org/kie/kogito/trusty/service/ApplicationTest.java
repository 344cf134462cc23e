package org.kie.kogito.trusty.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;

import org.infinispan.client.hotrod.RemoteCacheManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(RunningService.class)
class ApplicationTest {

    @Test
    void startsServesAndRegistersTheSchemaOnTheServer() throws Exception {
        assertEquals(200, RunningService.get("/executions").statusCode());
        RemoteCacheManager cacheManager = Arc.container().instance(RemoteCacheManager.class).get();
        Object schema = cacheManager.getCache("___protobuf_metadata").get("decision.proto");
        assertTrue(String.valueOf(schema).contains("message Decision"), String.valueOf(schema));
    }
}
