/*
 * Checks that reading the configuration fills the static root objects from system properties where
 * they are set and from defaults otherwise.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.Collections;
import java.util.Optional;
import java.util.OptionalInt;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void fillsRootsFromPropertiesAndDefaults() {
        // The properties must be set before readConfig, which reads them during that call; they
        // stay set in the JVM afterwards.
        System.setProperty("quarkus.http.port", "9123");
        System.setProperty("quarkus.banner.enabled", "false");
        System.setProperty("quarkus.thread-pool.max-threads", "7");
        System.setProperty("quarkus.log.category.\"io.netty\".level", "WARN");
        Config.INSTANCE.readConfig(Collections.emptyList());

        assertEquals(9123, Config.HttpConfiguration_2.port);
        assertFalse(Config.BannerRuntimeConfig_2.enabled);
        assertEquals(OptionalInt.of(7), Config.ThreadPoolConfig_2.maxThreads);
        // The values that are not set come from defaults: no queue size, a one-minute shutdown
        // timeout, a five-second check interval, the root path and a local server list.
        assertEquals(OptionalInt.empty(), Config.ThreadPoolConfig_2.queueSize);
        assertEquals(Duration.ofMinutes(1), Config.ThreadPoolConfig_2.shutdownTimeout);
        assertEquals(Optional.of(Duration.ofSeconds(5)), Config.ThreadPoolConfig_2.shutdownCheckInterval);
        assertEquals("/", Config.HttpBuildTimeConfig_2.rootPath);
        // The quoted segment of the property name becomes the map key without its quotes.
        assertTrue(Config.LogConfig_2.categories.containsKey("io.netty"), Config.LogConfig_2.categories.toString());
        assertEquals("127.0.0.1:11222", Config.InfinispanClientRuntimeConfig_2.serverList.get());
    }
}
