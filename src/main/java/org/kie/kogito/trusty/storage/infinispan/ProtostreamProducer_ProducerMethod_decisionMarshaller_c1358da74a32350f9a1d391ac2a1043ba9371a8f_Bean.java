/*
 * Exposes the decisionMarshaller method of ProtostreamProducer as a separate bean whose types are
 * BaseMarshaller<T>, MessageMarshaller and Object. Each create resolves the declaring producer
 * through declaringProviderSupplier, unwraps the client proxy to the contextual instance and calls
 * the method, so every request yields a new marshaller. get links the result to the parent
 * creational context when that context holds dependents.
 */
package org.kie.kogito.trusty.storage.infinispan;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.TypeVariableImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import org.infinispan.protostream.MessageMarshaller;

public class ProtostreamProducer_ProducerMethod_decisionMarshaller_c1358da74a32350f9a1d391ac2a1043ba9371a8f_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier declaringProviderSupplier;

   public ProtostreamProducer_ProducerMethod_decisionMarshaller_c1358da74a32350f9a1d391ac2a1043ba9371a8f_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set types = new HashSet();
         Type[] typeArguments = new Type[1];
         Type[] bounds = new Type[1];
         Class typeClass = Class.forName("java.lang.Object", true, classLoader);
         bounds[0] = typeClass;
         // T, bounded by Object, mirrors BaseMarshaller's own type variable, so the registered
         // type is the generic BaseMarshaller<T> rather than a raw class.
         typeArguments[0] = new TypeVariableImpl("T", bounds);
         ParameterizedTypeImpl baseMarshallerType = new ParameterizedTypeImpl(Class.forName("org.infinispan.protostream.BaseMarshaller", true, classLoader), typeArguments);
         types.add(baseMarshallerType);
         typeClass = Class.forName("org.infinispan.protostream.MessageMarshaller", true, classLoader);
         types.add(typeClass);
         typeClass = Class.forName("java.lang.Object", true, classLoader);
         types.add(typeClass);
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public MessageMarshaller get(CreationalContext creationalContext) {
      MessageMarshaller instance = this.create(creationalContext);
      // The result is registered with its parent through addDependencyToParent only when the
      // supplied context already reports dependent instances. Either way the same instance is
      // returned.
      if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
         return instance;
      } else {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
         return instance;
      }
   }

   public Class getBeanClass() {
      return ProtostreamProducer.class;
   }

   public Set getTypes() {
      return this.types;
   }

   public InjectableBean getDeclaringBean() {
      // The cast assumes the supplier yields the declaring bean. ProtostreamProducer_Bean.get()
      // returns the bean itself, which fits this cast.
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public MessageMarshaller create(CreationalContext creationalContext) {
      // A fresh creational context owned by this bean is used to fetch the declaring bean's
      // reference, not the caller's context.
      CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
      // The reference must be a ClientProxy. arc_contextualInstance returns the scoped instance,
      // so the method runs on it directly instead of through proxy forwarding. With no try block
      // here, exceptions from the method propagate as thrown.
      return ((ProtostreamProducer)((ClientProxy)((InjectableReferenceProvider)this.declaringProviderSupplier.get()).get(creationalContextImpl)).arc_contextualInstance()).decisionMarshaller();
   }

   public String getIdentifier() {
      return "4fa05462016604ade34cc5fb35d45cd0af908eef";
   }

   public Object get() {
      return this;
   }

   /**
    * Rethrows any Throwable unchecked, so a failed class load in the constructor escapes as it is.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T)ex;
   }
}
