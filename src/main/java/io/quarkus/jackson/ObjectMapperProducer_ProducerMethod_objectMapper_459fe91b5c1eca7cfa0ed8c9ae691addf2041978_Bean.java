/*
 * Registers with ArC the ObjectMapper that ObjectMapperProducer.objectMapper returns, as a
 * singleton default bean, and creates it on demand. The constructor resolves the bean types once
 * and builds the customizers' InstanceProvider once. get(CreationalContext) asks the singleton
 * context for the instance, and that context calls create() the first time. create() fetches the
 * producer through the declaring bean's supplier, unwraps its client proxy and calls the producer
 * method with the customizers' Instance. getDeclaringBean() and create() share
 * declaringProviderSupplier, so it must yield the ObjectMapperProducer bean.
 */
package io.quarkus.jackson;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

/**
 * Bean for the @Singleton @DefaultBean ObjectMapper produced by ObjectMapperProducer.objectMapper,
 * whose Instance<ObjectMapperCustomizer> parameter comes from ArC's InstanceProvider.
 */
public class ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean implements InjectableBean, Supplier {
   /**
    * Yields the ObjectMapperProducer's bean. It is cast to InjectableBean in getDeclaringBean()
    * and to InjectableReferenceProvider in create(), so the supplied object has to be both.
    */
   private final Supplier declaringProviderSupplier;
   /**
    * Built once in the constructor and reused by every create() call to supply the
    * Instance<ObjectMapperCustomizer> argument.
    */
   private final InstanceProvider customizersProvider;
   private final Set types;

   public ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set qualifiers = new HashSet();
         qualifiers.add(Default.Literal.INSTANCE);
         // Instance<ObjectMapperCustomizer> is built as a ParameterizedTypeImpl because a Class
         // object cannot carry type arguments. Class.forName with true also initializes each class
         // through the context class loader.
         ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, classLoader),
               Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, classLoader));
         this.customizersProvider = new InstanceProvider(instanceType, qualifiers, this, Collections.emptySet(), null, 0);
         Set types = new HashSet();
         types.add(Class.forName("com.fasterxml.jackson.databind.ObjectMapper", true, classLoader));
         types.add(Class.forName("com.fasterxml.jackson.core.ObjectCodec", true, classLoader));
         types.add(Class.forName("com.fasterxml.jackson.core.TreeCodec", true, classLoader));
         types.add(Class.forName("com.fasterxml.jackson.core.Versioned", true, classLoader));
         types.add(Class.forName("java.io.Serializable", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         // Wrapped unmodifiable so that callers of getTypes() cannot change the set.
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         // sneakyThrow rethrows any Throwable, such as ClassNotFoundException, without wrapping
         // it. The throw keyword only tells the compiler that this branch ends.
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "f88ee0f3147467fb5d6ddd8743b8232795b4dbb2";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return ObjectMapperProducer.class;
   }

   public Class getScope() {
      return Singleton.class;
   }

   /**
    * Marks the product as a default bean, so an ObjectMapper bean declared by the application
    * takes precedence over this one.
    */
   public boolean isDefaultBean() {
      return true;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean) this.declaringProviderSupplier.get();
   }

   /**
    * The Supplier view returns the bean itself, so it can be handed to other beans' constructors
    * as the Supplier they take.
    */
   public Object get() {
      return this;
   }

   /** Gets the single instance from the singleton context, which calls create() the first time. */
   public ObjectMapper get(CreationalContext creationalContext) {
      return (ObjectMapper) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
   }

   public ObjectMapper create(CreationalContext creationalContext) {
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      // The reference provider returns a client proxy. arc_contextualInstance() unwraps it, so the
      // producer method runs on the real contextual instance.
      ObjectMapperProducer producer = (ObjectMapperProducer) ((ClientProxy) ((InjectableReferenceProvider) this.declaringProviderSupplier.get()).get(declaringContext)).arc_contextualInstance();
      // The customizers' Instance is obtained under a child of the incoming context, which ties
      // any dependent objects it creates to the ObjectMapper's creation.
      Object customizers = this.customizersProvider.get(CreationalContextImpl.child(this.customizersProvider, creationalContext));
      return producer.objectMapper((Instance) customizers);
   }

   /**
    * Declaring T as the thrown type lets a checked exception pass with no throws clause, because
    * at the call site T is inferred as RuntimeException.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
