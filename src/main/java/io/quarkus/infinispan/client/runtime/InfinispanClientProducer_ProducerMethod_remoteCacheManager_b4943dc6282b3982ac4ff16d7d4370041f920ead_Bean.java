/*
 * Registers the RemoteCacheManager from InfinispanClientProducer.remoteCacheManager() as an
 * injectable bean. Its type set lists the manager with its container, lifecycle, Closeable and
 * MXBean supertypes plus Object, so an injection point of any of those types can resolve here.
 * create() resolves the declaring producer through the stored supplier, unwraps its client proxy
 * and calls remoteCacheManager() on the contextual instance.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import org.infinispan.client.hotrod.RemoteCacheManager;

/**
 * Dependent bean for the RemoteCacheManager returned by remoteCacheManager(). The producer caches
 * the manager, so every call yields the same one.
 */
public class InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean implements InjectableBean, Supplier {
   /**
    * Read on each call rather than held as a bean, so the declaring bean is looked up only when
    * getDeclaringBean() or create() runs.
    */
   private final Supplier declaringProviderSupplier;
   private final Set types;

   public InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set types = new HashSet();
         String[] names = {"org.infinispan.client.hotrod.RemoteCacheManager", "org.infinispan.client.hotrod.RemoteCacheContainer",
               "org.infinispan.commons.api.BasicCacheContainer", "org.infinispan.commons.api.Lifecycle", "java.io.Closeable",
               "java.lang.AutoCloseable", "org.infinispan.client.hotrod.jmx.RemoteCacheManagerMXBean", "java.lang.Object"};
         for (String name : names) {
            // Each name is loaded and initialized through the context class loader; a missing
            // class ends the constructor with ClassNotFoundException via sneakyThrow.
            types.add(Class.forName(name, true, classLoader));
         }
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean) this.declaringProviderSupplier.get();
   }

   public String getIdentifier() {
      return "1950de3d8a205813fd6d90a09c0d6558d2fec062";
   }

   public Class getBeanClass() {
      return InfinispanClientProducer.class;
   }

   public RemoteCacheManager get(CreationalContext creationalContext) {
      RemoteCacheManager instance = this.create(creationalContext);
      // The manager is added to the parent context only if that context already has dependent
      // instances; the cast requires a CreationalContextImpl.
      if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      }
      return instance;
   }

   public RemoteCacheManager create(CreationalContext creationalContext) {
      // A new context owned by this bean, used only to obtain the producer's reference.
      CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
      return ((InfinispanClientProducer) ((ClientProxy) ((InjectableReferenceProvider) this.declaringProviderSupplier.get()).get(creationalContextImpl)).arc_contextualInstance()).remoteCacheManager();
   }

   public Object get() {
      return this;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
