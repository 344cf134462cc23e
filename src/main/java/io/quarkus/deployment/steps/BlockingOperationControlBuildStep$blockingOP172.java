package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Passes the recorder a one-element list built from "proxykey359". An earlier task must put that
 * value.
 */
public class BlockingOperationControlBuildStep$blockingOP172 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        ____locals[1] = new ArrayList();
        Object proxykey367 = ____locals[1];
        Object localVarObj = context.getValue("proxykey359");
        ((Collection) proxykey367).add(localVarObj);
        // Slots 1 and 2 hold the same list. Slot 0 is filled last but keeps its fixed index.
        ____locals[2] = proxykey367;
        ____locals[0] = new BlockingOperationRecorder();
        Object proxy371 = ____locals[2];
        ((BlockingOperationRecorder) ____locals[0]).control((List) proxy371);
    }

    @Override
    public void deploy(StartupContext context) {
        // Three slots, indices 0 to 2.
        deploy_0(context, new Object[3]);
    }
}
