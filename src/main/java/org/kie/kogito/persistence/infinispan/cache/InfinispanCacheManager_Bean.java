/*
 * Describes the InfinispanCacheManager bean to the container and builds its instances. The
 * constructor resolves the bean's two types and prepares a provider for the cacheTemplate string.
 * get(CreationalContext) hands out one shared client proxy. create() runs when the application
 * context needs a real instance, and fills cacheTemplate, manager and marshaller in that order
 * from the three providers. After construction, the proxy field is the only state that changes.
 */
package org.kie.kogito.persistence.infinispan.cache;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.infinispan.client.hotrod.RemoteCacheManager;

/**
 * Bean for the application-scoped InfinispanCacheManager, typed by its own class only. Its fields
 * are injected from the config property producer, the RemoteCacheManager producer and the JSON
 * marshaller.
 */
public class InfinispanCacheManager_Bean implements InjectableBean, Supplier {
   /**
    * Written by get(CreationalContext). It is volatile so that a proxy set by one thread is
    * visible to other threads without locking.
    */
   private volatile InfinispanCacheManager_ClientProxy proxy;
   private final InjectableReferenceProvider cacheTemplateProvider;
   private final Supplier managerProviderSupplier;
   private final Supplier marshallerProviderSupplier;
   private final Set types;

   public InfinispanCacheManager_Bean(Supplier configProviderSupplier, Supplier managerProviderSupplier, Supplier marshallerProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Throws the checked NoSuchFieldException if InfinispanCacheManager no longer declares
         // cacheTemplate; the catch below lets it out of the constructor unchanged.
         Field field = InfinispanCacheManager.class.getDeclaredField("cacheTemplate");
         // Wraps the config provider so that, while it produces the value, the injection point is
         // the cacheTemplate field with its ConfigProperty qualifier and all its annotations. It
         // is built once here and reused by every create().
         this.cacheTemplateProvider = new CurrentInjectionPointProvider(this, configProviderSupplier, String.class,
               Collections.singleton(field.getAnnotation(ConfigProperty.class)), new HashSet(Arrays.asList(field.getAnnotations())), field, -1);
         this.managerProviderSupplier = managerProviderSupplier;
         this.marshallerProviderSupplier = marshallerProviderSupplier;
         Set types = new HashSet();
         // With initialize set to true, Class.forName also runs the class's static initialization
         // if that has not run yet. A missing class raises ClassNotFoundException, which the catch
         // passes on.
         types.add(Class.forName("org.kie.kogito.persistence.infinispan.cache.InfinispanCacheManager", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "96250cdfbf9ce960f637635dcfb17f309abfb085";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return InfinispanCacheManager.class;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   /**
    * Returns the bean itself, so code that receives it as a Supplier gets the bean.
    */
   public Object get() {
      return this;
   }

   /** Callers always get the client proxy; a racing second proxy is harmless. */
   public InfinispanCacheManager get(CreationalContext creationalContext) {
      InfinispanCacheManager_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new InfinispanCacheManager_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }

   public InfinispanCacheManager create(CreationalContext creationalContext) {
      InfinispanCacheManager instance = new InfinispanCacheManager();
      try {
         // If this step throws, manager and marshaller are never requested and the half-built
         // instance is dropped; the wrapper message names the field that failed.
         instance.cacheTemplate = (String) this.cacheTemplateProvider.get(CreationalContextImpl.child(this.cacheTemplateProvider, creationalContext));
      } catch (RuntimeException ex) {
         throw new RuntimeException("Error injecting java.lang.String org.kie.kogito.persistence.infinispan.cache.InfinispanCacheManager.cacheTemplate", ex);
      }
      try {
         // The supplier is asked only here, at each creation, and never in the constructor.
         InjectableReferenceProvider provider = (InjectableReferenceProvider) this.managerProviderSupplier.get();
         instance.manager = (RemoteCacheManager) provider.get(CreationalContextImpl.child(provider, creationalContext));
      } catch (RuntimeException ex) {
         throw new RuntimeException("Error injecting org.infinispan.client.hotrod.RemoteCacheManager org.kie.kogito.persistence.infinispan.cache.InfinispanCacheManager.manager", ex);
      }
      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider) this.marshallerProviderSupplier.get();
         instance.marshaller = (JsonDataFormatMarshaller) provider.get(CreationalContextImpl.child(provider, creationalContext));
         return instance;
      } catch (RuntimeException ex) {
         throw new RuntimeException("Error injecting org.kie.kogito.persistence.infinispan.cache.JsonDataFormatMarshaller org.kie.kogito.persistence.infinispan.cache.InfinispanCacheManager.marshaller", ex);
      }
   }

   /**
    * The generic cast is erased at run time, so any Throwable, checked ones included, is rethrown
    * as it is. The declared RuntimeException return type lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
