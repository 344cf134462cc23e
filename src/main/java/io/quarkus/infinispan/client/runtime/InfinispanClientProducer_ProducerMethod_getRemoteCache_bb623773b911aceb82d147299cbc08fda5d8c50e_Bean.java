/*
 * Exposes RemoteCache instances from InfinispanClientProducer.getRemoteCache as a bean that
 * matches @Remote injection points of RemoteCache, its cache supertypes or Map types. create()
 * gathers three inputs: the real producer instance behind its client proxy, the current
 * InjectionPoint and a RemoteCacheManager from a second supplier. It passes the last two to the
 * producer method. Both suppliers are stored in the constructor and only read when a cache is
 * created. Each get call produces a new cache reference, registered with the caller's context when
 * it already has dependents.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.infinispan.client.Remote;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;
import javax.enterprise.util.AnnotationLiteral;

import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.RemoteCacheManager;

/**
 * Dependent bean for the @Remote RemoteCache<K, V> returned by getRemoteCache(). The cache name
 * comes from the @Remote qualifier of the current injection point.
 */
public class InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean implements InjectableBean, Supplier {
   private final Supplier declaringProviderSupplier;
   /**
    * Yields the provider of the RemoteCacheManager argument; it is cast to
    * InjectableReferenceProvider on each create().
    */
   private final Supplier remoteCacheManagerProviderSupplier;
   private final Set types;
   private final Set qualifiers;

   public InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean(Supplier declaringProviderSupplier, Supplier remoteCacheManagerProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         this.remoteCacheManagerProviderSupplier = remoteCacheManagerProviderSupplier;
         // RemoteCache<K, V> and its generic supertypes, with K and V bounded by Object.
         Class objectClass = Class.forName("java.lang.Object", true, classLoader);
         // One array of the two type variables is shared by all five parameterized types, so each
         // reads as Type<K, V>, for example Map<K, V>.
         Type[] kv = {new TypeVariableImpl("K", objectClass), new TypeVariableImpl("V", objectClass)};
         Set types = new HashSet();
         String[] generic = {"org.infinispan.client.hotrod.RemoteCache", "org.infinispan.commons.api.BasicCache",
               "org.infinispan.commons.api.AsyncCache", "java.util.concurrent.ConcurrentMap", "java.util.Map"};
         for (String name : generic) {
            types.add(new ParameterizedTypeImpl(Class.forName(name, true, classLoader), kv));
         }
         // These types are added as raw classes, without type arguments.
         types.add(Class.forName("org.infinispan.commons.api.Lifecycle", true, classLoader));
         types.add(Class.forName("org.infinispan.commons.api.TransactionalCache", true, classLoader));
         types.add(objectClass);
         this.types = Collections.unmodifiableSet(types);
         Set qualifiers = new HashSet();
         qualifiers.add(new RemoteLiteral());
         qualifiers.add(Any.Literal.INSTANCE);
         this.qualifiers = Collections.unmodifiableSet(qualifiers);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean) this.declaringProviderSupplier.get();
   }

   public String getIdentifier() {
      return "21a8d69b0ebfdcc9545faa7ec8ba38f82b98ef1b";
   }

   public Class getBeanClass() {
      return InfinispanClientProducer.class;
   }

   public RemoteCache get(CreationalContext creationalContext) {
      RemoteCache instance = this.create(creationalContext);
      // The cache is added to the parent only when the caller's context already holds dependents;
      // the cast means only a CreationalContextImpl may be passed.
      if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      }
      return instance;
   }

   /** The InjectionPoint is the one the consumer set through a CurrentInjectionPointProvider. */
   public RemoteCache create(CreationalContext creationalContext) {
      CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
      // The producer reference is fetched with a context owned by this bean, then unwrapped so the
      // method runs on the contextual instance and not on the proxy.
      InfinispanClientProducer producer = (InfinispanClientProducer) ((ClientProxy) ((InjectableReferenceProvider) this.declaringProviderSupplier.get()).get(creationalContextImpl)).arc_contextualInstance();
      InjectableReferenceProvider ipProvider = new InjectionPointProvider();
      // Both arguments are fetched through children of the caller's context, so they are tracked
      // with the cache being created rather than with the producer.
      Object injectionPoint = ipProvider.get(CreationalContextImpl.child(ipProvider, creationalContext));
      InjectableReferenceProvider managerProvider = (InjectableReferenceProvider) this.remoteCacheManagerProviderSupplier.get();
      Object manager = managerProvider.get(CreationalContextImpl.child(managerProvider, creationalContext));
      return producer.getRemoteCache((InjectionPoint) injectionPoint, (RemoteCacheManager) manager);
   }

   public Object get() {
      return this;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }

   /** The @Remote qualifier of this bean; value() is @Nonbinding, so it matches any cache name. */
   private static final class RemoteLiteral extends AnnotationLiteral<Remote> implements Remote {
      public String value() {
         return "";
      }
   }
}
