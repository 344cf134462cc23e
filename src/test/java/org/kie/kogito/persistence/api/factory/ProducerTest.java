/*
 * Checks that asking for a cache service with an unsupported persistence type, set here directly
 * on the field, throws an IllegalStateException whose message names that type.
 */
package org.kie.kogito.persistence.api.factory;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ProducerTest {

    @Test
    void unknownPersistenceTypeFailsNamingIt() {
        Producer producer = new Producer();
        producer.persistenceType = "mongodb";
        assertTrue(assertThrows(IllegalStateException.class, producer::cacheService).getMessage().contains("mongodb"));
    }
}
