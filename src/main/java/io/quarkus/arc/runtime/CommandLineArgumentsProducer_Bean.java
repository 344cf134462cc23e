/*
 * Registers CommandLineArgumentsProducer with the container under application scope, and hands out
 * a client proxy instead of the instance. The proxy is built lazily and kept in a volatile field.
 * Each call through the proxy asks the application context for the single contextual instance,
 * which the context builds through create() on first use.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for the application-scoped CommandLineArgumentsProducer, which holds the command line
 * argument supplier. As a Supplier, get() returns the bean itself.
 */
public class CommandLineArgumentsProducer_Bean implements InjectableBean, Supplier {
   /**
    * Null until the first get(CreationalContext). It is volatile so that a proxy published by one
    * thread is seen fully built by the others.
    */
   private volatile CommandLineArgumentsProducer_ClientProxy proxy;
   private final Set types;

   public CommandLineArgumentsProducer_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set types = new HashSet();
         types.add(Class.forName("io.quarkus.arc.runtime.CommandLineArgumentsProducer", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return CommandLineArgumentsProducer.class;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Object get() {
      return this;
   }

   /** Callers always get the client proxy; a racing second proxy is harmless. */
   public CommandLineArgumentsProducer get(CreationalContext creationalContext) {
      CommandLineArgumentsProducer_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new CommandLineArgumentsProducer_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }

   public CommandLineArgumentsProducer create(CreationalContext creationalContext) {
      // Plain construction with no injected fields; the application context, not callers of get(),
      // decides when this runs.
      return new CommandLineArgumentsProducer();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
