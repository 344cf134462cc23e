/*
 * Registers RouterProducer with ArC as a singleton bean with no injection points. Being
 * @Singleton, it gets no client proxy: get(CreationalContext) returns the real instance straight
 * from the singleton context. The application- and request-scoped beans, by contrast, hand out
 * proxies.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Bean for the @Singleton RouterProducer, to which VertxHttpRecorder hands the application's
 * Router. As a Supplier, get() returns the bean itself.
 */
public class RouterProducer_Bean implements InjectableBean, Supplier {
   /**
    * Fixed in the constructor and lists only RouterProducer and Object.
    */
   private final Set types;

   public RouterProducer_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set types = new HashSet();
         types.add(Class.forName("io.quarkus.vertx.http.runtime.RouterProducer", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         // Made unmodifiable so that callers of getTypes() cannot alter the bean's types.
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         // A class that cannot be loaded is rethrown as it is, which fails the bean's
         // construction.
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "9668042d4e9a29d5b4421f8667371f65e67c4c7a";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return RouterProducer.class;
   }

   public Class getScope() {
      return Singleton.class;
   }

   /**
    * Returns the bean itself, so it can serve as the Supplier that other beans' constructors take.
    */
   public Object get() {
      return this;
   }

   /** Gets the single instance from the singleton context, which calls create() the first time. */
   public RouterProducer get(CreationalContext creationalContext) {
      return (RouterProducer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
   }

   public RouterProducer create(CreationalContext creationalContext) {
      // No fields are injected. create() runs when the singleton context first lacks an instance.
      return new RouterProducer();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
