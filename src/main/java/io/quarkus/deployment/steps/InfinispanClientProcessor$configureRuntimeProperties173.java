/*
 * Hands the Infinispan client runtime config, taken from a static field, to
 * InfinispanRecorder.configureRuntimeProperties. It neither reads nor writes the startup context,
 * so no shared key ties its order to other tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig;
import io.quarkus.infinispan.client.runtime.InfinispanRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class InfinispanClientProcessor$configureRuntimeProperties173 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        ____locals[1] = Config.InfinispanClientRuntimeConfig_2;
        ____locals[0] = new InfinispanRecorder();
        ((InfinispanRecorder) ____locals[0]).configureRuntimeProperties((InfinispanClientRuntimeConfig) ____locals[1]);
    }

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[2]);
    }
}
