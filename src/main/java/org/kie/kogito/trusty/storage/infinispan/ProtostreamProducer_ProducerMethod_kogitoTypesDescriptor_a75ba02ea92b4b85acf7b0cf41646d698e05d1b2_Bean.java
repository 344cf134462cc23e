/*
 * Exposes kogitoTypesDescriptor of ProtostreamProducer as a bean typed FileDescriptorSource and
 * Object. create fetches the declaring bean's reference, unwraps the client proxy to the
 * contextual instance and calls the method. get adds dependency bookkeeping on the caller's
 * creational context.
 */
package org.kie.kogito.trusty.storage.infinispan;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import org.infinispan.protostream.FileDescriptorSource;

public class ProtostreamProducer_ProducerMethod_kogitoTypesDescriptor_a75ba02ea92b4b85acf7b0cf41646d698e05d1b2_Bean implements InjectableBean, Supplier {
   private final Supplier declaringProviderSupplier;
   private final Set types;

   public Set getTypes() {
      return this.types;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public String getIdentifier() {
      return "54589e2b6c3b5027ff44a1ad7a96d8b33e9b4f66";
   }

   /**
    * Class names are resolved through the thread context class loader, and the set is made
    * unmodifiable before it is stored.
    */
   public ProtostreamProducer_ProducerMethod_kogitoTypesDescriptor_a75ba02ea92b4b85acf7b0cf41646d698e05d1b2_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set types = new HashSet();
         Class typeClass = Class.forName("org.infinispan.protostream.FileDescriptorSource", true, classLoader);
         types.add(typeClass);
         typeClass = Class.forName("java.lang.Object", true, classLoader);
         types.add(typeClass);
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public Class getBeanClass() {
      return ProtostreamProducer.class;
   }

   /**
    * Creates first, then registers the result with the parent only when the supplied context
    * reports dependent instances. The same instance is returned in both branches.
    */
   public FileDescriptorSource get(CreationalContext creationalContext) {
      FileDescriptorSource instance = this.create(creationalContext);
      if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
         return instance;
      } else {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
         return instance;
      }
   }

   public FileDescriptorSource create(CreationalContext creationalContext) {
      // The try lets the IOException declared by kogitoTypesDescriptor pass through sneakyThrow
      // unchanged, without a checked throws clause on create.
      try {
         CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
         return ((ProtostreamProducer)((ClientProxy)((InjectableReferenceProvider)this.declaringProviderSupplier.get()).get(creationalContextImpl)).arc_contextualInstance()).kogitoTypesDescriptor();
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   /**
    * Returns the bean itself as the Supplier value, not a produced descriptor.
    */
   public Object get() {
      return this;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T)ex;
   }
}
