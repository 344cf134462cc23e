/*
 * Builds LifecycleEventRunner instances for the container and injects their startup and shutdown
 * Event fields. Both EventProvider objects are made once in the constructor, each for one event
 * class loaded through the context class loader and qualified with @Any. Every create() call then
 * reuses them. Instances are not cached: get(CreationalContext) builds a new runner each time.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Any;

/**
 * Bean for the dependent LifecycleEventRunner, whose StartupEvent and ShutdownEvent Event fields
 * come from ArC's EventProvider. As a Supplier, get() returns the bean itself.
 */
public class LifecycleEventRunner_Bean implements InjectableBean, Supplier {
   private final EventProvider startupProvider;
   private final EventProvider shutdownProvider;
   /**
    * Read-only set of LifecycleEventRunner and Object, the types this bean can be injected as.
    */
   private final Set types;

   public LifecycleEventRunner_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // EventImpl adds Any to the set it is given, so each provider gets a mutable set of its own.
         Set startupQualifiers = new HashSet();
         startupQualifiers.add(Any.Literal.INSTANCE);
         this.startupProvider = new EventProvider(Class.forName("io.quarkus.runtime.StartupEvent", true, classLoader), startupQualifiers);
         Set shutdownQualifiers = new HashSet();
         shutdownQualifiers.add(Any.Literal.INSTANCE);
         this.shutdownProvider = new EventProvider(Class.forName("io.quarkus.runtime.ShutdownEvent", true, classLoader), shutdownQualifiers);
         Set types = new HashSet();
         types.add(Class.forName("io.quarkus.arc.runtime.LifecycleEventRunner", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "12fc2402a40566a35aaf6bd0cacea9be4bc27e02";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return LifecycleEventRunner.class;
   }

   public Object get() {
      return this;
   }

   public LifecycleEventRunner get(CreationalContext creationalContext) {
      return this.create(creationalContext);
   }

   public LifecycleEventRunner create(CreationalContext creationalContext) {
      LifecycleEventRunner instance = new LifecycleEventRunner();
      // Each Event comes from a child of the caller's context tied to its provider, so whatever
      // the provider creates stays attached to this runner's creational context. The fields are
      // assigned directly, so they must be accessible from this package.
      instance.startup = (Event) this.startupProvider.get(CreationalContextImpl.child(this.startupProvider, creationalContext));
      instance.shutdown = (Event) this.shutdownProvider.get(CreationalContextImpl.child(this.shutdownProvider, creationalContext));
      return instance;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
