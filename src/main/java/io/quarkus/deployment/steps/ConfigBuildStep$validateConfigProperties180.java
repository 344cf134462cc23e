/*
 * Builds a map from config property name to the set of allowed value type names, and passes it to
 * ConfigRecorder.validateConfigProperties. Only kogito.persistence.type is listed, with
 * java.lang.String as its single allowed type.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ConfigBuildStep$validateConfigProperties180 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        // The map goes into slot 3 before the set is built in slot 1 and is filled afterwards.
        // Slots 2 and 4 alias the same set and map, so five slots are allocated.
        ____locals[3] = new HashMap();
        ____locals[1] = new HashSet();
        Object allowedTypes = ____locals[1];
        ((Collection) allowedTypes).add("java.lang.String");
        ____locals[2] = allowedTypes;
        Object allowedTypesByProperty = ____locals[3];
        ((Map) allowedTypesByProperty).put("kogito.persistence.type", ____locals[2]);
        ____locals[4] = allowedTypesByProperty;
        ____locals[0] = new ConfigRecorder();
        ((ConfigRecorder) ____locals[0]).validateConfigProperties((Map) ____locals[4]);
    }

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[5]);
    }
}
