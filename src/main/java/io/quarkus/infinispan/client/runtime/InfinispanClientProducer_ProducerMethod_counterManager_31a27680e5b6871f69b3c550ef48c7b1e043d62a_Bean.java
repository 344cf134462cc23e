/*
 * Exposes the CounterManager from InfinispanClientProducer.counterManager() as a bean typed
 * CounterManager and Object. create() asks the declaring supplier for a reference, unwraps that
 * client proxy to the contextual instance and calls counterManager() on it. As a result, every get
 * call invokes the producer method again.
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

import org.infinispan.counter.api.CounterManager;

/** Dependent bean for the CounterManager returned by counterManager(). */
public class InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean implements InjectableBean, Supplier {
   private final Supplier declaringProviderSupplier;
   private final Set types;

   public InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set types = new HashSet();
         types.add(Class.forName("org.infinispan.counter.api.CounterManager", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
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
      return "81270fdde8ed668840875518e83b930bb4ae444d";
   }

   public Class getBeanClass() {
      return InfinispanClientProducer.class;
   }

   public CounterManager get(CreationalContext creationalContext) {
      CounterManager instance = this.create(creationalContext);
      // The CounterManager is added to the parent context only if that context already tracks
      // dependent instances; the cast requires a CreationalContextImpl.
      if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      }
      return instance;
   }

   public CounterManager create(CreationalContext creationalContext) {
      // A fresh context for this bean, used just to fetch the declaring producer; it is separate
      // from the caller's creationalContext.
      CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
      // The cast chain requires the supplier's object to be an InjectableReferenceProvider whose
      // reference is a ClientProxy around an InfinispanClientProducer; otherwise a
      // ClassCastException is thrown.
      return ((InfinispanClientProducer) ((ClientProxy) ((InjectableReferenceProvider) this.declaringProviderSupplier.get()).get(creationalContextImpl)).arc_contextualInstance()).counterManager();
   }

   public Object get() {
      return this;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
