/*
 * Describes the HealthCheck returned by InfinispanHealthCheckProducer.infinispanHealthCheck(),
 * with HealthCheck and Object as its types and @Readiness and @Any as its qualifiers. Each
 * get(CreationalContext) calls create(), which asks the declaring singleton bean for its instance
 * through the supplier and calls the producer method on it. Every lookup therefore gets a new
 * HealthCheck object.
 */
package org.kie.kogito.persistence.infinispan;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Readiness;

/**
 * Bean for the @Readiness HealthCheck returned by infinispanHealthCheck(), which health reporters
 * look up.
 */
public class InfinispanHealthCheckProducer_ProducerMethod_infinispanHealthCheck_c8651072b28000c254c589367fd17cf24b586679_Bean implements InjectableBean, Supplier {
   private final Supplier declaringProviderSupplier;
   private final Set types;
   private final Set qualifiers;

   public InfinispanHealthCheckProducer_ProducerMethod_infinispanHealthCheck_c8651072b28000c254c589367fd17cf24b586679_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set types = new HashSet();
         types.add(Class.forName("org.eclipse.microprofile.health.HealthCheck", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
         Set qualifiers = new HashSet();
         qualifiers.add(Readiness.Literal.INSTANCE);
         qualifiers.add(Any.Literal.INSTANCE);
         this.qualifiers = Collections.unmodifiableSet(qualifiers);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "82ba1372dbbd4398ee9b824912b9b236c9d19326";
   }

   public Set getTypes() {
      return this.types;
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public Class getBeanClass() {
      return InfinispanHealthCheckProducer.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean) this.declaringProviderSupplier.get();
   }

   public Object get() {
      return this;
   }

   public HealthCheck get(CreationalContext creationalContext) {
      HealthCheck instance = this.create(creationalContext);
      // Requires a CreationalContextImpl; the new check is recorded with the caller's context only
      // when that context already tracks dependents.
      if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      }
      return instance;
   }

   public HealthCheck create(CreationalContext creationalContext) {
      CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
      // The cast is direct, with no arc_contextualInstance() call, because the singleton bean's
      // get returns the instance itself rather than a client proxy.
      return ((InfinispanHealthCheckProducer) ((InjectableReferenceProvider) this.declaringProviderSupplier.get()).get(creationalContextImpl)).infinispanHealthCheck();
   }

   /**
    * Rethrows the Throwable as it is, checked or not, since the cast to T is erased.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
