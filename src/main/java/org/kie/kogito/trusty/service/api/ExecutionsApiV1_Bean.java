/*
 * Describes the ExecutionsApiV1 resource to the container and builds it. The singleton context
 * holds the one real instance and gives it out with no proxy. create() fills trustyService from
 * the provider that the supplier yields.
 */
package org.kie.kogito.trusty.service.api;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.kie.kogito.trusty.service.TrustyService;

/**
 * Bean for the ExecutionsApiV1 resource, a singleton as RESTEasy resources without a scope are.
 * Its trustyService field is injected from the TrustyService bean.
 */
public class ExecutionsApiV1_Bean implements InjectableBean, Supplier {
   private final Supplier injectProviderSupplier;
   private final Set types;

   public ExecutionsApiV1_Bean(Supplier injectProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Only the supplier is stored, so the TrustyService provider is resolved when create()
         // runs, not at construction.
         this.injectProviderSupplier = injectProviderSupplier;
         Set types = new HashSet();
         types.add(Class.forName("org.kie.kogito.trusty.service.api.ExecutionsApiV1", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         // ClassNotFoundException leaves the constructor as it is, although no checked exception
         // is declared.
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "e2da43adb119f040a9c2e41936c7811970f91cf6";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return ExecutionsApiV1.class;
   }

   public Class getScope() {
      return Singleton.class;
   }

   /**
    * Returns the bean itself, so code that receives it as a Supplier gets the bean.
    */
   public Object get() {
      return this;
   }

   /** Gets the single instance from the singleton context, which calls create() the first time. */
   public ExecutionsApiV1 get(CreationalContext creationalContext) {
      // The creationalContext argument goes unused; the context receives a new one made for this
      // bean.
      return (ExecutionsApiV1) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
   }

   public ExecutionsApiV1 create(CreationalContext creationalContext) {
      ExecutionsApiV1 instance = new ExecutionsApiV1();
      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
         // With TrustyService_Bean as the provider, the field holds its client proxy, so each call
         // reaches the TrustyService instance current in the application context.
         instance.trustyService = (TrustyService) provider.get(CreationalContextImpl.child(provider, creationalContext));
         return instance;
      } catch (RuntimeException ex) {
         throw new RuntimeException("Error injecting org.kie.kogito.trusty.service.TrustyService org.kie.kogito.trusty.service.api.ExecutionsApiV1.trustyService", ex);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
