/*
 * Creates a banner supplier from a fixed multi-line text literal and the banner runtime config,
 * and stores it under proxykey369, where the runtime logging task reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner168 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        // The config comes from a static field, not from the context; with slots 0 and 1 in use,
        // deploy allocates an array of two.
        ____locals[1] = Config.BannerRuntimeConfig_2;
        ____locals[0] = new BannerRecorder();
        Object bannerSupplier = ((BannerRecorder) ____locals[0]).provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n", (BannerRuntimeConfig) ____locals[1]);
        context.putValue("proxykey369", bannerSupplier);
    }

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[2]);
    }
}
