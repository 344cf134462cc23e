/*
 * Describes the application-scoped TrustyStorageServiceImpl to the container and builds it.
 * get(CreationalContext) returns one shared client proxy, which TrustyService_Bean can place in
 * TrustyService. create() runs when the application context first needs a real instance, and fills
 * cacheService from the provider that the supplier yields.
 */
package org.kie.kogito.trusty.storage.api;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.kie.kogito.persistence.api.CacheService;

/**
 * Bean for the application-scoped TrustyStorageServiceImpl, whose cacheService field is injected from the
 * storage service producer.
 */
public class TrustyStorageServiceImpl_Bean implements InjectableBean, Supplier {
   /**
    * Null until the first get(CreationalContext). It is volatile so that every thread sees the
    * proxy once it has been set.
    */
   private volatile TrustyStorageServiceImpl_ClientProxy proxy;
   private final Supplier injectProviderSupplier;
   private final Set types;

   public TrustyStorageServiceImpl_Bean(Supplier injectProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier = injectProviderSupplier;
         Set types = new HashSet();
         types.add(Class.forName("org.kie.kogito.trusty.storage.api.TrustyStorageServiceImpl", true, classLoader));
         // Only the class and Object, so this bean matches injection points of its own type and no
         // interface.
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         // Any Throwable from the class lookups, such as ClassNotFoundException, is rethrown as it
         // is through the erased generic cast.
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "7a10f128bd313ec57d3fb2abb17054463d346bb5";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return TrustyStorageServiceImpl.class;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   /**
    * Returns the bean itself, so code that receives it as a Supplier gets the bean.
    */
   public Object get() {
      return this;
   }

   /** Callers always get the client proxy; a racing second proxy is harmless. */
   public TrustyStorageServiceImpl get(CreationalContext creationalContext) {
      TrustyStorageServiceImpl_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new TrustyStorageServiceImpl_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }

   public TrustyStorageServiceImpl create(CreationalContext creationalContext) {
      TrustyStorageServiceImpl instance = new TrustyStorageServiceImpl();
      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
         // The supplier is asked at each creation. If the provider throws, the wrapper names the
         // cacheService field and no instance is returned.
         instance.cacheService = (CacheService) provider.get(CreationalContextImpl.child(provider, creationalContext));
         return instance;
      } catch (RuntimeException ex) {
         throw new RuntimeException("Error injecting org.kie.kogito.persistence.api.CacheService org.kie.kogito.trusty.storage.api.TrustyStorageServiceImpl.cacheService", ex);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
