/*
 * Builds the set of bean objects and observers for the container and returns them bundled in a
 * Components object. getComponents fills one local map from string keys to bean objects, in two
 * passes (addBeans1, then addBeans2), and then passes that map to addObservers1. Many beans are
 * built from the Supplier already stored under another bean's key, so each key must be put before
 * any get of it. The only shared state is that local map and the observer list. Both are created
 * anew on each call.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.runtime.CommandLineArgumentsProducer_Bean;
import io.quarkus.arc.runtime.CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean;
import io.quarkus.arc.runtime.LifecycleEventRunner_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean;
import io.quarkus.jackson.ObjectMapperProducer_Bean;
import io.quarkus.jackson.ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean;
import io.vertx.core.Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.kie.kogito.persistence.api.factory.Producer_Bean;
import org.kie.kogito.persistence.api.factory.Producer_ProducerMethod_cacheService_90520a5692ba766bb34ce638a1fdc46e3e55067d_Bean;
import org.kie.kogito.persistence.infinispan.InfinispanHealthCheckProducer_Bean;
import org.kie.kogito.persistence.infinispan.InfinispanHealthCheckProducer_ProducerMethod_infinispanHealthCheck_c8651072b28000c254c589367fd17cf24b586679_Bean;
import org.kie.kogito.persistence.infinispan.cache.InfinispanCacheManager_Bean;
import org.kie.kogito.persistence.infinispan.cache.InfinispanCacheManager_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6;
import org.kie.kogito.persistence.infinispan.cache.JsonDataFormatMarshaller_Bean;
import org.kie.kogito.trusty.service.TrustyService_Bean;
import org.kie.kogito.trusty.service.api.DecisionsApiV1_Bean;
import org.kie.kogito.trusty.service.api.ExecutionsApiV1_Bean;
import org.kie.kogito.trusty.storage.api.TrustyStorageServiceImpl_Bean;
import org.kie.kogito.trusty.storage.infinispan.ProtostreamProducer_Bean;
import org.kie.kogito.trusty.storage.infinispan.ProtostreamProducer_ProducerMethod_decisionMarshaller_c1358da74a32350f9a1d391ac2a1043ba9371a8f_Bean;
import org.kie.kogito.trusty.storage.infinispan.ProtostreamProducer_ProducerMethod_kogitoTypesDescriptor_a75ba02ea92b4b85acf7b0cf41646d698e05d1b2_Bean;

/**
 * Has no fields, so every call to getComponents builds new bean and observer instances, and
 * nothing is kept between calls.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Gets its result by filling the bean map and the observer list, then wrapping them with two
     * new, empty collections for disabled beans and injections.
     */
    @Override
    public Components getComponents() {
        // HashMap.put replaces any earlier value under the same key, so each key must be unique
        // across addBeans1 and addBeans2 or the later bean silently wins.
        Map beans = new HashMap<>();
        // addBeans1 must run before addObservers1, because the single observer looks up the
        // InfinispanCacheManager_Bean entry that only addBeans1 puts.
        addBeans1(beans);
        // Neither addBeans2 bean reads another entry, and no addBeans1 bean reads theirs, so
        // swapping these two calls changes no lookup in this class.
        addBeans2(beans);

        List observers = new ArrayList<>();
        // Observers are added only after both bean passes, since the observer is built from a
        // Supplier taken out of the finished map.
        addObservers1(beans, observers);

        // Both collections stay empty. They are new objects on each call, so no caller shares them
        // with another.
        List disabledBeans = new ArrayList<>();
        Map injections = new HashMap<>();
        // values() is a view of the HashMap, so the beans reach Components without their keys and
        // in hash order, not in the order they were put.
        return new Components(beans.values(), observers, disabledBeans, injections);
    }

    /**
     * Looks up the InfinispanCacheManager_Bean entry and wraps its Supplier in the stop observer.
     * If the key were absent, HashMap.get would return null and that null would be passed on
     * without any error here.
     */
    private void addObservers1(Map beans, List observers) {
        // Observer InfinispanCacheManager#stop
        Supplier infinispanCacheManagerSupplier = (Supplier) beans.get("96250cdfbf9ce960f637635dcfb17f309abfb085");
        // This is the only observer registered, so the list reaches Components with exactly one
        // element.
        observers.add(new InfinispanCacheManager_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6(
                infinispanCacheManagerSupplier));
    }

    /**
     * Registers two beans whose constructors take no arguments. Because neither depends on another
     * map entry, where this pass runs relative to addBeans1 matters to no lookup.
     */
    private void addBeans2(Map beans) {
        // Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean
        beans.put("7c31d5064e6d5db248fafa10f188ca6323f3f983", new Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean());

        // ActivateRequestContextInterceptor_Bean
        beans.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def", new ActivateRequestContextInterceptor_Bean());

    }

    /**
     * Registers declaring beans and the producer-method and class beans built from them. Each
     * derived bean receives the Supplier stored under the key of the bean it depends on, so that
     * key's put must come earlier in this method. For example, ObjectMapperProducer_Bean is put
     * first and read to build the objectMapper producer-method bean. That bean's key is then read
     * three more times: by JsonDataFormatMarshaller_Bean, ProtostreamProducer_Bean and
     * QuarkusObjectMapperContextResolver_Bean.
     */
    private void addBeans1(Map beans) {
        // ObjectMapperProducer_Bean
        beans.put("7f01717766ad602cbb8025e03fed6aba9823b38b", new ObjectMapperProducer_Bean());

        // CurrentVertxRequest_Bean
        beans.put("9260aa608251c44230eeb9b234f605844a7622bf", new CurrentVertxRequest_Bean());

        // InfinispanHealthCheckProducer_Bean
        beans.put("6fce68014b4cb0159b82c328e2a63d79e9cd2d1b", new InfinispanHealthCheckProducer_Bean());

        // CommandLineArgumentsProducer_Bean
        beans.put("64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe", new CommandLineArgumentsProducer_Bean());

        // RouterProducer_Bean
        beans.put("9668042d4e9a29d5b4421f8667371f65e67c4c7a", new RouterProducer_Bean());

        // ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean
        Supplier objectMapperProducerSupplier = (Supplier) beans.get("7f01717766ad602cbb8025e03fed6aba9823b38b");
        // ObjectMapperProducer_Bean was put at the start of this method, so the get above returns
        // it rather than null. The cast to Supplier succeeds only because that bean class is a
        // Supplier.
        beans.put("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2", new ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean(
                objectMapperProducerSupplier));

        // InfinispanClientProducer_Bean
        beans.put("a5ec63b43a056cc5264e57cf162bcec6e637ca31", new InfinispanClientProducer_Bean());

        // JsonDataFormatMarshaller_Bean
        Supplier objectMapperSupplier = (Supplier) beans.get("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2");
        // Depends on the objectMapper producer-method entry put just above. Moving this put before
        // it would hand the marshaller a null supplier.
        beans.put("a85a66b2fd7956be36edef0219627251181a1ae0", new JsonDataFormatMarshaller_Bean(objectMapperSupplier));

        // ConfigProducer_Bean
        beans.put("bea4318a6f2b0d71e0898eb2bef25cd5560b90dd", new ConfigProducer_Bean());

        // ProtostreamProducer_Bean
        Supplier objectMapperSupplier2 = (Supplier) beans.get("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2");
        // The ObjectMapper entry that JsonDataFormatMarshaller_Bean read is read again here, so
        // both beans receive the same supplier reference, not a copy.
        beans.put("c316c18c00dca7e8aa34dc9f804468b82d179ec8", new ProtostreamProducer_Bean(objectMapperSupplier2));

        // ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean
        Supplier configProducerSupplier = (Supplier) beans.get("bea4318a6f2b0d71e0898eb2bef25cd5560b90dd");
        // Producer_Bean and InfinispanCacheManager_Bean read this key later. It must stay ahead of
        // both.
        beans.put("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89", new ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(
                configProducerSupplier));

        // InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean
        Supplier infinispanClientProducerSupplier = (Supplier) beans.get("a5ec63b43a056cc5264e57cf162bcec6e637ca31");
        // InfinispanCacheManager_Bean and the getRemoteCache producer method bean read this key.
        beans.put("1950de3d8a205813fd6d90a09c0d6558d2fec062", new InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean(
                infinispanClientProducerSupplier));

        // Producer_Bean
        Supplier configSupplier = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        // This starts a chain in which each bean reads the one put just before it. The order is
        // this entry (which needs the config property bean), then the cacheService bean,
        // TrustyStorageServiceImpl_Bean and TrustyService_Bean. Any reordering within the chain
        // passes null down the line.
        beans.put("f0e9075f98af1c9d9bd59b9d2f4b26b3ce912629", new Producer_Bean(configSupplier));

        // Producer_ProducerMethod_cacheService_90520a5692ba766bb34ce638a1fdc46e3e55067d_Bean
        Supplier producerSupplier = (Supplier) beans.get("f0e9075f98af1c9d9bd59b9d2f4b26b3ce912629");
        beans.put("eab98353764b4b03793a371060db159754cd38fb", new Producer_ProducerMethod_cacheService_90520a5692ba766bb34ce638a1fdc46e3e55067d_Bean(
                producerSupplier));

        // TrustyStorageServiceImpl_Bean
        Supplier cacheServiceSupplier = (Supplier) beans.get("eab98353764b4b03793a371060db159754cd38fb");
        // This bean is the third link of the chain started by Producer_Bean. It is built from the
        // cacheService producer-method entry put immediately above.
        beans.put("7a10f128bd313ec57d3fb2abb17054463d346bb5", new TrustyStorageServiceImpl_Bean(cacheServiceSupplier));

        // TrustyService_Bean
        Supplier trustyStorageServiceSupplier = (Supplier) beans.get("7a10f128bd313ec57d3fb2abb17054463d346bb5");
        // This entry is the end of the chain and is read later, so ExecutionsApiV1_Bean and
        // DecisionsApiV1_Bean must both stay below this put.
        beans.put("59719c64fbf07576ed25bbb5aa78d52cef81416d", new TrustyService_Bean(trustyStorageServiceSupplier));

        // LifecycleEventRunner_Bean
        beans.put("12fc2402a40566a35aaf6bd0cacea9be4bc27e02", new LifecycleEventRunner_Bean());

        // ExecutionsApiV1_Bean
        Supplier trustyServiceSupplier = (Supplier) beans.get("59719c64fbf07576ed25bbb5aa78d52cef81416d");
        // This needs TrustyService_Bean. DecisionsApiV1_Bean reads the same key further down.
        beans.put("e2da43adb119f040a9c2e41936c7811970f91cf6", new ExecutionsApiV1_Bean(trustyServiceSupplier));

        // RegisterSerializersAndDeserializersCustomizer_Bean
        beans.put("fa01c1511a5093e7091f7f1aaf486740f49a1ec2", new RegisterSerializersAndDeserializersCustomizer_Bean());

        // InfinispanCacheManager_Bean
        Supplier configSupplier2 = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        // The three gets run before the put that uses them. All three keys were stored earlier in
        // this method, so none yields null.
        Supplier remoteCacheManagerSupplier = (Supplier) beans.get("1950de3d8a205813fd6d90a09c0d6558d2fec062");
        Supplier jsonDataFormatMarshallerSupplier = (Supplier) beans.get("a85a66b2fd7956be36edef0219627251181a1ae0");
        // This reads three earlier keys: the config property, RemoteCacheManager and
        // JsonDataFormatMarshaller beans. Its own key is the one addObservers1 looks up, so
        // renaming it means updating both places.
        beans.put("96250cdfbf9ce960f637635dcfb17f309abfb085", new InfinispanCacheManager_Bean(configSupplier2,
                remoteCacheManagerSupplier, jsonDataFormatMarshallerSupplier));

        // QuarkusObjectMapperContextResolver_Bean
        Supplier objectMapperSupplier3 = (Supplier) beans.get("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2");
        // This is the third bean handed the objectMapper producer-method entry, after
        // JsonDataFormatMarshaller_Bean and ProtostreamProducer_Bean. All three receive the same
        // Supplier object taken from the map.
        beans.put("cbba353b3c7a0af2446e2b6ef595047923f869bd", new QuarkusObjectMapperContextResolver_Bean(objectMapperSupplier3));

        // DecisionsApiV1_Bean
        Supplier trustyServiceSupplier2 = (Supplier) beans.get("59719c64fbf07576ed25bbb5aa78d52cef81416d");
        // This reads the TrustyService_Bean key, which the chain above stores, so it must stay
        // after that chain ends.
        beans.put("c216b0c8861eea6756097b8ef9fa2bf3d23761b9", new DecisionsApiV1_Bean(trustyServiceSupplier2));

        // CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean
        Supplier currentVertxRequestSupplier = (Supplier) beans.get("9260aa608251c44230eeb9b234f605844a7622bf");
        // Depends only on CurrentVertxRequest_Bean, put near the top of this method, so any
        // position after that put yields the same result.
        beans.put("829d4c411ba464dc4404d780931853771c3a2740", new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(
                currentVertxRequestSupplier));

        // CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean
        Supplier commandLineArgumentsProducerSupplier = (Supplier) beans.get("64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe");
        // Depends only on CommandLineArgumentsProducer_Bean, stored near the top. Like the entry
        // above, it can move anywhere below that put.
        beans.put("f447fdf257d3038385b5feaae4eab95076bb7b59", new CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean(
                commandLineArgumentsProducerSupplier));

        // ProtostreamProducer_ProducerMethod_kogitoTypesDescriptor_a75ba02ea92b4b85acf7b0cf41646d698e05d1b2_Bean
        Supplier protostreamProducerSupplier = (Supplier) beans.get("c316c18c00dca7e8aa34dc9f804468b82d179ec8");
        // This is the first of two beans built from the ProtostreamProducer_Bean entry. That entry
        // in turn depends on the objectMapper producer-method bean, giving a dependency depth of
        // three from ObjectMapperProducer_Bean.
        beans.put("54589e2b6c3b5027ff44a1ad7a96d8b33e9b4f66", new ProtostreamProducer_ProducerMethod_kogitoTypesDescriptor_a75ba02ea92b4b85acf7b0cf41646d698e05d1b2_Bean(
                protostreamProducerSupplier));

        // RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean
        Supplier routerProducerSupplier = (Supplier) beans.get("9668042d4e9a29d5b4421f8667371f65e67c4c7a");
        // Depends only on RouterProducer_Bean, put near the top. Nothing in this class reads this
        // entry's key.
        beans.put("2f4cbcc73234827699a8552d22b09a89e86fc75b", new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(
                routerProducerSupplier));

        // ProtostreamProducer_ProducerMethod_decisionMarshaller_c1358da74a32350f9a1d391ac2a1043ba9371a8f_Bean
        Supplier protostreamProducerSupplier2 = (Supplier) beans.get("c316c18c00dca7e8aa34dc9f804468b82d179ec8");
        // This is the second reader of the ProtostreamProducer_Bean key. It receives the same
        // Supplier object as the kogitoTypesDescriptor bean above.
        beans.put("4fa05462016604ade34cc5fb35d45cd0af908eef", new ProtostreamProducer_ProducerMethod_decisionMarshaller_c1358da74a32350f9a1d391ac2a1043ba9371a8f_Bean(
                protostreamProducerSupplier2));

        // InfinispanHealthCheckProducer_ProducerMethod_infinispanHealthCheck_c8651072b28000c254c589367fd17cf24b586679_Bean
        Supplier infinispanHealthCheckProducerSupplier = (Supplier) beans.get("6fce68014b4cb0159b82c328e2a63d79e9cd2d1b");
        // Depends only on InfinispanHealthCheckProducer_Bean, stored near the top. Nothing in this
        // class reads this key.
        beans.put("82ba1372dbbd4398ee9b824912b9b236c9d19326", new InfinispanHealthCheckProducer_ProducerMethod_infinispanHealthCheck_c8651072b28000c254c589367fd17cf24b586679_Bean(
                infinispanHealthCheckProducerSupplier));

        // InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean
        Supplier infinispanClientProducerSupplier2 = (Supplier) beans.get("a5ec63b43a056cc5264e57cf162bcec6e637ca31");
        // InfinispanClientProducer_Bean is read here for the second time, after the
        // remoteCacheManager producer-method bean read it. The RemoteCacheManager entry is also
        // read here for the second time, after InfinispanCacheManager_Bean.
        Supplier remoteCacheManagerSupplier2 = (Supplier) beans.get("1950de3d8a205813fd6d90a09c0d6558d2fec062");
        // This reads two keys, InfinispanClientProducer_Bean and the RemoteCacheManager bean, and
        // both must already be present.
        beans.put("21a8d69b0ebfdcc9545faa7ec8ba38f82b98ef1b", new InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean(
                infinispanClientProducerSupplier2, remoteCacheManagerSupplier2));

        // InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean
        Supplier infinispanClientProducerSupplier3 = (Supplier) beans.get("a5ec63b43a056cc5264e57cf162bcec6e637ca31");
        // This is the third and last reader of the InfinispanClientProducer_Bean key, and the last
        // put of the method. No bean in this class reads its key.
        beans.put("81270fdde8ed668840875518e83b930bb4ae444d", new InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean(
                infinispanClientProducerSupplier3));

    }

}
