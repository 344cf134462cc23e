/*
 * Registers RegisterSerializersAndDeserializersCustomizer with ArC as a singleton bean that has no
 * injection points. Its type set includes ObjectMapperCustomizer, which lets the ObjectMapper
 * producer's Instance<ObjectMapperCustomizer> find it. get(CreationalContext) returns the single
 * instance held by the singleton context, which creates it through create() on first use.
 */
package io.quarkus.jackson.customizer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/** Bean for the @Singleton RegisterSerializersAndDeserializersCustomizer. */
public class RegisterSerializersAndDeserializersCustomizer_Bean implements InjectableBean, Supplier {
   private final Set types;

   public RegisterSerializersAndDeserializersCustomizer_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set types = new HashSet();
         // Loaded once and used twice: as a bean type of its own and as the type argument of
         // Comparable.
         Class customizerClass = Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, classLoader);
         types.add(Class.forName("io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer", true, classLoader));
         types.add(customizerClass);
         // Comparable<ObjectMapperCustomizer> is a ParameterizedTypeImpl because a Class cannot
         // carry type arguments.
         types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader), customizerClass));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         // sneakyThrow rethrows a failed class lookup as it is, without wrapping.
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "fa01c1511a5093e7091f7f1aaf486740f49a1ec2";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return RegisterSerializersAndDeserializersCustomizer.class;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Object get() {
      return this;
   }

   public RegisterSerializersAndDeserializersCustomizer get(CreationalContext creationalContext) {
      return (RegisterSerializersAndDeserializersCustomizer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
   }

   public RegisterSerializersAndDeserializersCustomizer create(CreationalContext creationalContext) {
      // A plain constructor call, since the customizer has no injected fields.
      return new RegisterSerializersAndDeserializersCustomizer();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
