/*
 * Describes the CacheService that Producer.cacheService() returns, with CacheService and Object as
 * its types. Every get(CreationalContext) calls create(), which finds the declaring Producer bean
 * through the supplier, unwraps its client proxy and runs cacheService() on the stored Producer.
 * The configured persistence type therefore decides the service on each call.
 */
package org.kie.kogito.persistence.api.factory;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import org.kie.kogito.persistence.api.CacheService;

/**
 * Bean for the CacheService returned by Producer.cacheService(), dependent, so each injection
 * point asks the producer again.
 */
public class Producer_ProducerMethod_cacheService_90520a5692ba766bb34ce638a1fdc46e3e55067d_Bean implements InjectableBean, Supplier {
   /**
    * Supplies the declaring Producer bean; it is read on each call rather than held.
    */
   private final Supplier declaringProviderSupplier;
   private final Set types;

   public Producer_ProducerMethod_cacheService_90520a5692ba766bb34ce638a1fdc46e3e55067d_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set types = new HashSet();
         types.add(Class.forName("org.kie.kogito.persistence.api.CacheService", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "eab98353764b4b03793a371060db159754cd38fb";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return Producer.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean) this.declaringProviderSupplier.get();
   }

   public Object get() {
      return this;
   }

   public CacheService get(CreationalContext creationalContext) {
      // No instance is kept, so two injection points each trigger a call to cacheService().
      CacheService instance = this.create(creationalContext);
      // Throws ClassCastException if the context is not a CreationalContextImpl.
      if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         // When the caller's context already tracks dependents, the new service is recorded among
         // them.
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      }
      return instance;
   }

   /** The producer's client proxy is unwrapped so that the method runs on the real instance. */
   public CacheService create(CreationalContext creationalContext) {
      // A fresh context for the declaring bean's lookup, separate from the caller's.
      CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
      return ((Producer) ((ClientProxy) ((InjectableReferenceProvider) this.declaringProviderSupplier.get()).get(creationalContextImpl)).arc_contextualInstance()).cacheService();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
