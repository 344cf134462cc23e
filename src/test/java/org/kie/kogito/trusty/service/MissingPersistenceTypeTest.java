/*
 * Checks that an empty persistence type stops start-up: in this JVM, start throws with a cause
 * naming the property, and the runnable main in a child JVM exits with status 1.
 */
package org.kie.kogito.trusty.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runner.GeneratedMain;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class MissingPersistenceTypeTest {

    @Test
    void startFailsNamingTheProperty() {
        System.setProperty("kogito.persistence.type", "");
        RuntimeException failure = assertThrows(RuntimeException.class, () -> new ApplicationImpl().start(new String[0]));
        assertTrue(String.valueOf(failure.getCause()).contains("kogito.persistence.type"), String.valueOf(failure.getCause()));
    }

    @Test
    void failedStartOfTheJarExitsWithOne() throws Exception {
        // Port 0 lets the system pick any free port; output goes to the discard sink with errors
        // merged into it, so the child never blocks on a full pipe.
        Process main = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dkogito.persistence.type=", "-Dquarkus.http.port=0",
                "-cp", System.getProperty("java.class.path"), GeneratedMain.class.getName()).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectErrorStream(true).start();
        // Fails rather than hangs if the child does not exit within a minute.
        assertTrue(main.waitFor(60, TimeUnit.SECONDS));
        assertEquals(1, main.exitValue());
    }
}
