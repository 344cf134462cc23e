/*
 * Checks start-up and schema registration: a shutdown event fired before any request leaves the
 * storage manager uncreated, a later request still succeeds, and the decision schema is then on
 * the server.
 */
package org.kie.kogito.trusty.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.runtime.ShutdownEvent;

import javax.enterprise.context.ApplicationScoped;

import org.infinispan.client.hotrod.RemoteCacheManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.kie.kogito.persistence.infinispan.cache.InfinispanCacheManager;

@ExtendWith(RunningService.class)
class ApplicationTest {

    @Test
    void startsServesAndRegistersTheSchemaOnTheServer() throws Exception {
        // Takes only the bean, which does not create the instance, so the assertion below can see
        // whether the shutdown observer made one.
        InjectableBean<?> storage = Arc.container().instance(InfinispanCacheManager.class).getBean();
        Arc.container().beanManager().fireEvent(new ShutdownEvent());
        assertNull(Arc.container().getActiveContext(ApplicationScoped.class).get(storage), "a stop before any request made the storage");
        assertEquals(200, RunningService.get("/executions").statusCode());
        RemoteCacheManager cacheManager = Arc.container().instance(RemoteCacheManager.class).get();
        // The server keeps registered schemas in this metadata cache, keyed by the name that was
        // given to addProtoFile.
        Object schema = cacheManager.getCache("___protobuf_metadata").get("decision.proto");
        assertTrue(String.valueOf(schema).contains("message Decision"), String.valueOf(schema));
    }
}
