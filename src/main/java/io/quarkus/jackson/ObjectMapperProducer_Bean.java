/*
 * Registers ObjectMapperProducer with the container under application scope.
 * get(CreationalContext) returns a client proxy that is built on the first call and stored in a
 * volatile field. The proxy obtains the single instance from the application context, which builds
 * it through create(). The type set, ObjectMapperProducer and Object, is loaded through the
 * thread's context class loader in the constructor and then frozen.
 */
package io.quarkus.jackson;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for the application-scoped ObjectMapperProducer, which declares the default ObjectMapper
 * producer. As a Supplier, get() returns the bean itself.
 */
public class ObjectMapperProducer_Bean implements InjectableBean, Supplier {
   /**
    * Null until the first get(CreationalContext); volatile publishes the built proxy to other
    * threads.
    */
   private volatile ObjectMapperProducer_ClientProxy proxy;
   private final Set types;

   public ObjectMapperProducer_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set types = new HashSet();
         types.add(Class.forName("io.quarkus.jackson.ObjectMapperProducer", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "7f01717766ad602cbb8025e03fed6aba9823b38b";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return ObjectMapperProducer.class;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Object get() {
      return this;
   }

   /** Callers always get the client proxy; a racing second proxy is harmless. */
   public ObjectMapperProducer get(CreationalContext creationalContext) {
      ObjectMapperProducer_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new ObjectMapperProducer_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }

   public ObjectMapperProducer create(CreationalContext creationalContext) {
      // No fields are injected; construction alone yields a ready producer.
      return new ObjectMapperProducer();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
