package org.kie.kogito.trusty.service;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.ApplicationImpl;

import org.junit.jupiter.api.Test;

class MissingPersistenceTypeTest {

    @Test
    void startFailsNamingTheProperty() {
        System.setProperty("kogito.persistence.type", "");
        RuntimeException failure = assertThrows(RuntimeException.class, () -> new ApplicationImpl().start(new String[0]));
        assertTrue(String.valueOf(failure.getCause()).contains("kogito.persistence.type"), String.valueOf(failure.getCause()));
    }
}
