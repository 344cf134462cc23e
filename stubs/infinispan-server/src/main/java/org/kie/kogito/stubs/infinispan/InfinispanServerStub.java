// Stand-in for the Infinispan server that the service talks Hot Rod to, for local runs and tests.
// It starts the Infinispan Hot Rod server library on an embedded, non-clustered cache manager;
// data lives in memory only.
package org.kie.kogito.stubs.infinispan;

import java.util.EnumSet;

import org.infinispan.commons.api.CacheContainerAdmin;
import org.infinispan.commons.dataconversion.MediaType;
import org.infinispan.configuration.cache.CacheMode;
import org.infinispan.configuration.cache.ConfigurationBuilder;
import org.infinispan.configuration.global.GlobalConfigurationBuilder;
import org.infinispan.configuration.global.ShutdownHookBehavior;
import org.infinispan.globalstate.ConfigurationStorage;
import org.infinispan.globalstate.impl.VolatileLocalConfigurationStorage;
import org.infinispan.manager.DefaultCacheManager;
import org.infinispan.server.core.admin.embeddedserver.EmbeddedServerAdminOperationHandler;
import org.infinispan.server.hotrod.HotRodServer;
import org.infinispan.server.hotrod.configuration.HotRodServerConfigurationBuilder;

public class InfinispanServerStub {

    public static void main(String[] args) {
        String host = System.getProperty("host", "127.0.0.1");
        int port = Integer.parseInt(System.getProperty("port", "11222"));

        GlobalConfigurationBuilder global = new GlobalConfigurationBuilder().nonClusteredDefault().defaultCacheName("default");
        // The hook below stops the server before the cache manager, so the manager registers no hook of its own.
        global.shutdown().hookBehavior(ShutdownHookBehavior.DONT_REGISTER);
        // Clients create caches without the VOLATILE admin flag; keep their configurations in memory anyway.
        global.globalState().configurationStorage(ConfigurationStorage.CUSTOM)
                .configurationStorageSupplier(() -> new VolatileLocalConfigurationStorage() {
                    @Override
                    public void validateFlags(EnumSet<CacheContainerAdmin.AdminFlag> flags) {
                    }
                });
        // "default" is also the template that clients name when they create their caches;
        // protostream storage lets remote Ickle queries run on the registered protobuf types.
        ConfigurationBuilder cache = new ConfigurationBuilder();
        cache.clustering().cacheMode(CacheMode.LOCAL);
        cache.encoding().key().mediaType(MediaType.APPLICATION_PROTOSTREAM_TYPE);
        cache.encoding().value().mediaType(MediaType.APPLICATION_PROTOSTREAM_TYPE);
        DefaultCacheManager cacheManager = new DefaultCacheManager(global.build(), cache.build());

        HotRodServer server = new HotRodServer();
        server.start(new HotRodServerConfigurationBuilder().host(host).port(port)
                .adminOperationsHandler(new EmbeddedServerAdminOperationHandler()).build(), cacheManager);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            cacheManager.stop();
        }));
        System.out.println("Infinispan server stand-in listening on " + host + ":" + port);
    }
}
