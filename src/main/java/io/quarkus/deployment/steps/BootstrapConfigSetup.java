package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * First runtime task: installs the configuration that the application starts with.
 */
public class BootstrapConfigSetup implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        Config.createBootstrapConfig();
    }
}
