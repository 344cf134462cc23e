/*
 * Tells the container how to build the singleton InfinispanHealthCheckProducer. create() calls the
 * no-argument constructor and sets the cacheManager field from an InstanceProvider made once in
 * the constructor. get(CreationalContext) returns whatever the Singleton context holds for this
 * bean, with no proxy in between.
 */
package org.kie.kogito.persistence.infinispan;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Bean for the singleton InfinispanHealthCheckProducer. Its Instance&lt;RemoteCacheManager&gt;
 * field is built-in injection, made here.
 */
public class InfinispanHealthCheckProducer_Bean implements InjectableBean, Supplier {
   private final InstanceProvider cacheManagerProvider;
   private final Set types;

   public InfinispanHealthCheckProducer_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // A renamed field makes getDeclaredField throw NoSuchFieldException, which leaves the
         // constructor unwrapped through sneakyThrow.
         Field field = InfinispanHealthCheckProducer.class.getDeclaredField("cacheManager");
         this.cacheManagerProvider = new InstanceProvider(field.getGenericType(), Collections.singleton(Default.Literal.INSTANCE), this,
               Collections.singleton(field.getAnnotation(Inject.class)), field, -1);
         Set types = new HashSet();
         types.add(Class.forName("org.kie.kogito.persistence.infinispan.InfinispanHealthCheckProducer", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "6fce68014b4cb0159b82c328e2a63d79e9cd2d1b";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return InfinispanHealthCheckProducer.class;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Object get() {
      return this;
   }

   /** Gets the single instance from the singleton context, which calls create() the first time. */
   public InfinispanHealthCheckProducer get(CreationalContext creationalContext) {
      // Callers receive the real instance; a new CreationalContextImpl is built on every call,
      // even when the instance already exists.
      return (InfinispanHealthCheckProducer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
   }

   public InfinispanHealthCheckProducer create(CreationalContext creationalContext) {
      InfinispanHealthCheckProducer instance = new InfinispanHealthCheckProducer();
      // Direct assignment works because this class shares the producer's package; the
      // RemoteCacheManager itself is resolved later, when the health check calls
      // cacheManager.get().
      instance.cacheManager = (Instance) this.cacheManagerProvider.get(CreationalContextImpl.child(this.cacheManagerProvider, creationalContext));
      return instance;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
