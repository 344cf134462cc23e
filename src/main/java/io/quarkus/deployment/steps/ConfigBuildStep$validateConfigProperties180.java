package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Maps each checked property name to the set of type names allowed for it. Here
 * "kogito.persistence.type" allows only java.lang.String.
 */
public class ConfigBuildStep$validateConfigProperties180 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        ____locals[3] = new HashMap();
        ____locals[1] = new HashSet();
        Object proxykey380 = ____locals[1];
        ((Collection) proxykey380).add("java.lang.String");
        // Slots 1 and 2 share one set, and slots 3 and 4 share one map. Adding a property means
        // adding another put to this map.
        ____locals[2] = proxykey380;
        Object proxy383 = ____locals[3];
        Object proxy382 = ____locals[2];
        ((Map) proxy383).put("kogito.persistence.type", proxy382);
        ____locals[4] = proxy383;
        ____locals[0] = new ConfigRecorder();
        Object proxy384 = ____locals[4];
        ((ConfigRecorder) ____locals[0]).validateConfigProperties((Map) proxy384);
    }

    @Override
    public void deploy(StartupContext context) {
        // Five slots, indices 0 to 4.
        deploy_0(context, new Object[5]);
    }
}
