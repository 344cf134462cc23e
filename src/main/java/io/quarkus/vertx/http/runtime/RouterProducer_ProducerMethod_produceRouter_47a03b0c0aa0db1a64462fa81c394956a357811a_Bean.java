/*
 * Describes to the container the Router that RouterProducer.produceRouter() makes, and hands it
 * out through a lazily built client proxy. Lookups for Router, Handler<HttpServerRequest> or
 * Object can match it, since those are the types it reports. Callers of get(CreationalContext)
 * only ever see the proxy. The real Router comes from create(), which asks the declaring bean,
 * found through the supplier given to the constructor, for its instance and calls produceRouter()
 * on it.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.vertx.ext.web.Router;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/** Bean for the application-scoped Router produced by RouterProducer.produceRouter(). */
public class RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean implements InjectableBean, Supplier {
   /**
    * Volatile so that a proxy written by one thread is seen fully built by others; two threads
    * racing on the first call may each build one, and the later write stays.
    */
   private volatile Object proxy;
   private final Supplier declaringProviderSupplier;
   private final Set types;

   public RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set types = new HashSet();
         types.add(Class.forName("io.vertx.ext.web.Router", true, classLoader));
         types.add(new ParameterizedTypeImpl(Class.forName("io.vertx.core.Handler", true, classLoader),
               Class.forName("io.vertx.core.http.HttpServerRequest", true, classLoader)));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "2f4cbcc73234827699a8552d22b09a89e86fc75b";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return RouterProducer.class;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean) this.declaringProviderSupplier.get();
   }

   public Object get() {
      return this;
   }

   public Router get(CreationalContext creationalContext) {
      Object proxy = this.proxy;
      if (proxy == null) {
         proxy = InterfaceClientProxy.create(this, Router.class);
         this.proxy = proxy;
      }
      return (Router) proxy;
   }

   /** The declaring bean is @Singleton, so its get() yields the instance itself, not a proxy. */
   public Router create(CreationalContext creationalContext) {
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      // A new creational context is made for the declaring bean's lookup rather than reusing the
      // caller's, and each create() calls produceRouter() once.
      return ((RouterProducer) ((InjectableReferenceProvider) this.declaringProviderSupplier.get()).get(declaringContext)).produceRouter();
   }

   /**
    * Rethrows any Throwable, checked ones included, unchanged and unwrapped; the cast to T is
    * erased, so it raises no ClassCastException.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
