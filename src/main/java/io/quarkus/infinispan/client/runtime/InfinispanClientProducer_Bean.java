/*
 * Registers InfinispanClientProducer with the container under application scope. Callers of
 * get(CreationalContext) always receive one lazily built client proxy. create() builds the real
 * instance that the application context stores: it constructs the producer and injects the
 * container's BeanManager into it. destroy() is the counterpart run for that instance, and it
 * releases the creational context afterwards so that objects created during injection go with it.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for the application-scoped InfinispanClientProducer. As a Supplier, get() returns the bean
 * itself rather than an instance.
 */
public class InfinispanClientProducer_Bean implements InjectableBean, Supplier {
   /**
    * Null until proxy() first runs; volatile so other threads see a fully built proxy.
    */
   private volatile InfinispanClientProducer_ClientProxy proxy;
   private final Set types;

   public InfinispanClientProducer_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set types = new HashSet();
         types.add(Class.forName("io.quarkus.infinispan.client.runtime.InfinispanClientProducer", true, classLoader));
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
      return "a5ec63b43a056cc5264e57cf162bcec6e637ca31";
   }

   public Class getBeanClass() {
      return InfinispanClientProducer.class;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Object get() {
      return this;
   }

   // A racing thread may build a second proxy; both resolve the same contextual instance.
   private InfinispanClientProducer_ClientProxy proxy() {
      InfinispanClientProducer_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new InfinispanClientProducer_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }

   public InfinispanClientProducer get(CreationalContext creationalContext) {
      return (InfinispanClientProducer) this.proxy();
   }

   /** The beanManager field is private, so it is set by reflection. */
   public InfinispanClientProducer create(CreationalContext creationalContext) {
      try {
         InfinispanClientProducer instance = new InfinispanClientProducer();
         try {
            InjectableReferenceProvider provider = new BeanManagerProvider();
            // A child of the caller's context is used so the BeanManager reference is tracked
            // under this instance.
            Object beanManager = provider.get(CreationalContextImpl.child(provider, creationalContext));
            Field field = InfinispanClientProducer.class.getDeclaredField("beanManager");
            field.setAccessible(true);
            field.set(instance, beanManager);
            return instance;
         } catch (RuntimeException | ReflectiveOperationException ex) {
            // Reflection and injection failures are wrapped with the type and field they concern;
            // the outer catch then rethrows the wrapper unchanged.
            throw new RuntimeException("Error injecting javax.enterprise.inject.spi.BeanManager io.quarkus.infinispan.client.runtime.InfinispanClientProducer.beanManager", ex);
         }
      } catch (Throwable ex) {
         // Rethrows the caught Throwable as is, without wrapping it or declaring it.
         throw sneakyThrow(ex);
      }
   }

   /** Runs the @PreDestroy method, which stops the cache manager. */
   public void destroy(Object instance, CreationalContext creationalContext) {
      ((InfinispanClientProducer) instance).destroy();
      // Release comes after destroy() so the producer can still use what was injected while it
      // shuts down.
      creationalContext.release();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
