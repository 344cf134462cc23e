/*
 * Registers ProtostreamProducer with the container as an application-scoped bean. The constructor
 * resolves the bean's types once. get(CreationalContext) hands out a shared client proxy instead
 * of an instance, and the real object is made by create. create builds the producer and fills its
 * mapper field from the injected provider before returning it.
 */
package org.kie.kogito.trusty.storage.infinispan;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ProtostreamProducer_Bean implements InjectableBean, Supplier {
   /**
    * Lazily built proxy, kept in a volatile field so a proxy written by one thread is visible to
    * others.
    */
   private volatile ProtostreamProducer_ClientProxy proxy;
   private final Supplier injectProviderSupplier;
   private final Set types;

   public Set getTypes() {
      return this.types;
   }

   public String getIdentifier() {
      return "c316c18c00dca7e8aa34dc9f804468b82d179ec8";
   }

   /**
    * Reads the field once into a local so the null check and the return use the same value, and
    * builds and stores a proxy when none exists yet.
    */
   private ProtostreamProducer_ClientProxy proxy() {
      ProtostreamProducer_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new ProtostreamProducer_ClientProxy(this);
         this.proxy = proxy;
      }

      return proxy;
   }

   /**
    * The Supplier view yields the bean itself, not an instance, so the bean can be passed where a
    * Supplier of it is expected.
    */
   public Object get() {
      return this;
   }

   /**
    * Returns the client proxy rather than a new instance, so callers share the scoped object
    * behind it. The creational context is not used here.
    */
   public ProtostreamProducer get(CreationalContext creationalContext) {
      return this.proxy();
   }

   public ProtostreamProducer_Bean(Supplier injectProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier = injectProviderSupplier;
         Set types = new HashSet();
         // Classes are loaded by name and initialized through the thread context class loader. A
         // failure such as ClassNotFoundException propagates unchanged through sneakyThrow.
         Class producerClass = Class.forName("org.kie.kogito.trusty.storage.infinispan.ProtostreamProducer", true, classLoader);
         types.add(producerClass);
         Class objectClass = Class.forName("java.lang.Object", true, classLoader);
         types.add(objectClass);
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public Class getBeanClass() {
      return ProtostreamProducer.class;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public ProtostreamProducer create(CreationalContext creationalContext) {
      try {
         ProtostreamProducer instance = new ProtostreamProducer();

         try {
            // The supplier must yield an InjectableReferenceProvider. The child context ties the
            // mapper's dependents to this bean's creational context.
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
            CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalContext);
            instance.mapper = (ObjectMapper) provider.get(childContext);
            return instance;
         } catch (RuntimeException ex) {
            // Wraps runtime failures with the name of the field being injected. The outer catch
            // then rethrows this wrapped exception as it is.
            throw sneakyThrow(new RuntimeException("Error injecting com.fasterxml.jackson.databind.ObjectMapper org.kie.kogito.trusty.storage.infinispan.ProtostreamProducer.mapper", ex));
         }
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   /**
    * Rethrows any Throwable, checked ones included, through an unchecked cast to T. The
    * RuntimeException return type lets callers write throw sneakyThrow(ex), although it never
    * returns.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
