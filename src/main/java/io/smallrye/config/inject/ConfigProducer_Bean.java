/*
 * Registers ConfigProducer as an application-scoped bean whose types are ConfigProducer,
 * Serializable and Object. get(CreationalContext) always returns a shared
 * ConfigProducer_ClientProxy, while create() builds the plain instance that the active context
 * stores and the proxy resolves to.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for the application-scoped ConfigProducer. As a Supplier, get() returns the bean itself
 * rather than an instance.
 */
public class ConfigProducer_Bean implements InjectableBean, Supplier {
   private volatile ConfigProducer_ClientProxy proxy;
   private final Set types;

   public ConfigProducer_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set types = new HashSet();
         // Each Class.forName loads and initializes the class on the thread's context class
         // loader; a ClassNotFoundException leaves the constructor unwrapped through sneakyThrow.
         types.add(Class.forName("io.smallrye.config.inject.ConfigProducer", true, classLoader));
         types.add(Class.forName("java.io.Serializable", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public String getIdentifier() {
      return "bea4318a6f2b0d71e0898eb2bef25cd5560b90dd";
   }

   public Class getBeanClass() {
      return ConfigProducer.class;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Object get() {
      return this;
   }

   // A racing thread may build a second proxy; both resolve the same contextual instance.
   private ConfigProducer_ClientProxy proxy() {
      ConfigProducer_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new ConfigProducer_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }

   public ConfigProducer get(CreationalContext creationalContext) {
      // The cast holds because the proxy subclasses ConfigProducer.
      return (ConfigProducer) this.proxy();
   }

   public ConfigProducer create(CreationalContext creationalContext) {
      // No fields are injected here; the instance comes from the no-argument constructor alone.
      return new ConfigProducer();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
