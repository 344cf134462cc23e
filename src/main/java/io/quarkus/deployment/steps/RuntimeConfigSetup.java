package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;

/**
 * Second runtime task: reads the runtime configuration into the config roots that later tasks use.
 */
public class RuntimeConfigSetup implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        Config.INSTANCE.readConfig(Collections.emptyList());
    }
}
