/*
 * Calls NettyRecorder.eagerlyInitChannelId on a fresh recorder, using nothing from the startup
 * context and storing nothing in it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.netty.runtime.NettyRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class NettyProcessor$eagerlyInitClass155 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        ____locals[0] = new NettyRecorder();
        ((NettyRecorder) ____locals[0]).eagerlyInitChannelId();
    }

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[1]);
    }
}
