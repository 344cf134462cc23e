/*
 * Describes the application-scoped TrustyService to the container and builds it.
 * get(CreationalContext) gives callers one shared client proxy. create() runs when the application
 * context first needs a real instance, and fills storageService from the provider that the
 * supplier yields.
 */
package org.kie.kogito.trusty.service;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.kie.kogito.trusty.storage.api.TrustyStorageServiceImpl;

/**
 * Bean for the application-scoped TrustyService, whose storageService field is injected from the
 * TrustyStorageServiceImpl bean.
 */
public class TrustyService_Bean implements InjectableBean, Supplier {
   /**
    * Null until the first get(CreationalContext). It is volatile so that a proxy set by one thread
    * is seen by other threads.
    */
   private volatile TrustyService_ClientProxy proxy;
   private final Supplier injectProviderSupplier;
   private final Set types;

   public TrustyService_Bean(Supplier injectProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier = injectProviderSupplier;
         Set types = new HashSet();
         // Only the class and Object are listed, so TrustyService is injectable by its own type
         // and by no interface.
         types.add(Class.forName("org.kie.kogito.trusty.service.TrustyService", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         // Rethrows ClassNotFoundException unchecked; the generic cast in sneakyThrow is erased,
         // so nothing wraps the exception.
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "59719c64fbf07576ed25bbb5aa78d52cef81416d";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return TrustyService.class;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Object get() {
      return this;
   }

   /** Callers always get the client proxy; a racing second proxy is harmless. */
   public TrustyService get(CreationalContext creationalContext) {
      TrustyService_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new TrustyService_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }

   /**
    * When the supplier yields TrustyStorageServiceImpl_Bean, storageService receives that bean's
    * client proxy, not the real instance.
    */
   public TrustyService create(CreationalContext creationalContext) {
      TrustyService instance = new TrustyService();
      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
         instance.storageService = (TrustyStorageServiceImpl) provider.get(CreationalContextImpl.child(provider, creationalContext));
         return instance;
      } catch (RuntimeException ex) {
         // Any RuntimeException from the provider is wrapped with the field named, and the
         // instance is not returned.
         throw new RuntimeException("Error injecting org.kie.kogito.trusty.storage.api.TrustyStorageServiceImpl org.kie.kogito.trusty.service.TrustyService.storageService", ex);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
