/*
 * Puts the single detector stored under proxykey359 into a new list and hands that list to
 * BlockingOperationRecorder.control.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP172 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        ____locals[1] = new ArrayList();
        Object detectors = ____locals[1];
        Object ioThreadDetector = context.getValue("proxykey359");
        ((Collection) detectors).add(ioThreadDetector);
        // Slot 2 refers to the same list as slot 1, so control receives a list with exactly one
        // entry, the proxykey359 value.
        ____locals[2] = detectors;
        ____locals[0] = new BlockingOperationRecorder();
        ((BlockingOperationRecorder) ____locals[0]).control((List) ____locals[2]);
    }

    @Override
    public void deploy(StartupContext context) {
        // Slots 0 to 2 are used, hence an array of three.
        deploy_0(context, new Object[3]);
    }
}
