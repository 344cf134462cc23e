/*
 * Registers the RoutingContext returned by CurrentVertxRequest.getCurrent() as a request-scoped
 * bean. get(CreationalContext) hands out one interface proxy, built by InterfaceClientProxy, that
 * looks up the request context at each call. That context calls create() once per request, and
 * create() reads the RoutingContext from the request's CurrentVertxRequest. getDeclaringBean() and
 * create() both cast the object that declaringProviderSupplier yields, so it must be
 * CurrentVertxRequest's bean.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.RoutingContext;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

/** Bean for the request-scoped RoutingContext produced by CurrentVertxRequest.getCurrent(). */
public class CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean implements InjectableBean, Supplier {
   /**
    * Typed Object because the proxy is a JDK dynamic proxy, not a subclass of a known class.
    */
   private volatile Object proxy;
   private final Supplier declaringProviderSupplier;
   private final Set types;

   public CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set types = new HashSet();
         // RoutingContext is an interface, so the type set holds only it and Object.
         types.add(Class.forName("io.vertx.ext.web.RoutingContext", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "829d4c411ba464dc4404d780931853771c3a2740";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return CurrentVertxRequest.class;
   }

   public Class getScope() {
      return RequestScoped.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean) this.declaringProviderSupplier.get();
   }

   public Object get() {
      return this;
   }

   public RoutingContext get(CreationalContext creationalContext) {
      Object proxy = this.proxy;
      if (proxy == null) {
         // Building the proxy needs no active request. The proxy resolves the instance only when
         // one of its methods is called.
         proxy = InterfaceClientProxy.create(this, RoutingContext.class);
         this.proxy = proxy;
      }
      return (RoutingContext) proxy;
   }

   /** Calls getCurrent() on the request's CurrentVertxRequest, unwrapped from its client proxy. */
   public RoutingContext create(CreationalContext creationalContext) {
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      // The declaring reference is CurrentVertxRequest's client proxy. Unwrapping it gives the
      // current request's instance, and its getCurrent() result becomes this request's
      // RoutingContext instance.
      return ((CurrentVertxRequest) ((ClientProxy) ((InjectableReferenceProvider) this.declaringProviderSupplier.get()).get(declaringContext)).arc_contextualInstance()).getCurrent();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
