/*
 * Describes the String that ConfigProducer.produceStringConfigProperty(InjectionPoint) returns, so
 * that points qualified with @ConfigProperty and typed String, Comparable<String>, CharSequence,
 * Serializable or Object can resolve to it. Nothing is cached: every get(CreationalContext) calls
 * create(), which unwraps the ConfigProducer client proxy, reads the current InjectionPoint and
 * asks the producer for the value. When the caller's creational context holds dependents, the new
 * String is recorded with them.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;
import javax.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Dependent bean for the @ConfigProperty String returned by produceStringConfigProperty(). The
 * property name and default come from the qualifier of the current injection point.
 */
public class ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean implements InjectableBean, Supplier {
   /**
    * Yields the declaring ConfigProducer bean; it is read on every create() and getDeclaringBean()
    * call rather than stored.
    */
   private final Supplier declaringProviderSupplier;
   private final Set types;
   private final Set qualifiers;

   public ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         // String with its Java 11 supertypes (the compile target).
         Class stringClass = Class.forName("java.lang.String", true, classLoader);
         Set types = new HashSet();
         types.add(stringClass);
         // Comparable is entered with String as its type argument, so a Comparable<String> lookup
         // matches this bean.
         types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader), stringClass));
         types.add(Class.forName("java.lang.CharSequence", true, classLoader));
         types.add(Class.forName("java.io.Serializable", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
         Set qualifiers = new HashSet();
         qualifiers.add(new ConfigPropertyLiteral());
         qualifiers.add(Any.Literal.INSTANCE);
         this.qualifiers = Collections.unmodifiableSet(qualifiers);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean) this.declaringProviderSupplier.get();
   }

   public String getIdentifier() {
      return "c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89";
   }

   public Class getBeanClass() {
      return ConfigProducer.class;
   }

   public String get(CreationalContext creationalContext) {
      String instance = this.create(creationalContext);
      if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         // Records the new String as a dependent of the caller's context only when that context
         // already tracks dependents; otherwise nothing is recorded.
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      }
      return instance;
   }

   /**
    * The InjectionPoint is read from InjectionPointProvider's thread-local, which the consumer's
    * CurrentInjectionPointProvider sets around this call.
    */
   public String create(CreationalContext creationalContext) {
      CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
      // ConfigProducer_Bean.get hands back its client proxy, so arc_contextualInstance() is called
      // to reach the stored ConfigProducer and run the producer method on it directly.
      ConfigProducer producer = (ConfigProducer) ((ClientProxy) ((InjectableReferenceProvider) this.declaringProviderSupplier.get()).get(creationalContextImpl)).arc_contextualInstance();
      InjectableReferenceProvider ipProvider = new InjectionPointProvider();
      // The injection point is read through a child of the caller's context, not through the fresh
      // context built above for the declaring bean.
      Object injectionPoint = ipProvider.get(CreationalContextImpl.child(ipProvider, creationalContext));
      // The provider's get returns Object, hence the cast to InjectionPoint before the producer is
      // called.
      return producer.produceStringConfigProperty((InjectionPoint) injectionPoint);
   }

   public Object get() {
      return this;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }

   /** The @ConfigProperty qualifier of this bean; its members are @Nonbinding, so it matches any name. */
   private static final class ConfigPropertyLiteral extends AnnotationLiteral<ConfigProperty> implements ConfigProperty {
      public String name() {
         return "";
      }

      public String defaultValue() {
         return ConfigProperty.UNCONFIGURED_VALUE;
      }
   }
}
