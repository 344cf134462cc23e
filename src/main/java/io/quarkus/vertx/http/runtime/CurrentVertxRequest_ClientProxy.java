/*
 * Forwards getCurrent and setCurrent to the CurrentVertxRequest instance of the request context
 * that is active on the calling thread, so one proxy serves every request.
 * arc_contextualInstance() exposes that same instance, which the RoutingContext producer bean
 * uses.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.RoutingContext;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.RequestScoped;

/**
 * Client proxy of the request-scoped CurrentVertxRequest. The request context is looked up at
 * every call, because it is not active when the proxy is built.
 */
public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {
   /**
    * The proxy's only state. No context is cached, unlike in the application-scoped resolver's
    * proxy.
    */
   private final CurrentVertxRequest_Bean bean;

   public CurrentVertxRequest_ClientProxy(CurrentVertxRequest_Bean bean) {
      this.bean = bean;
   }

   public RoutingContext getCurrent() {
      // bean is null only while the superclass constructor runs, so calls made from there reach
      // the inherited methods.
      return this.bean != null ? this.arcDelegate().getCurrent() : super.getCurrent();
   }

   public CurrentVertxRequest setCurrent(RoutingContext current) {
      return this.bean != null ? this.arcDelegate().setCurrent(current) : super.setCurrent(current);
   }

   public Object arc_contextualInstance() {
      return this.arcDelegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   private CurrentVertxRequest arcDelegate() {
      InjectableContext context = Arc.container().getActiveContext(RequestScoped.class);
      if (context == null) {
         // A call made outside a request fails here instead of touching an instance shared across
         // requests.
         throw new ContextNotActiveException("javax.enterprise.context.RequestScoped context is not active");
      }
      Object instance = context.get(this.bean);
      if (instance == null) {
         // The first call within a request creates that request's instance through the bean's
         // create(). Later calls in the same request get it back from the first lookup.
         instance = context.get(this.bean, new CreationalContextImpl(this.bean));
      }
      return (CurrentVertxRequest) instance;
   }
}
