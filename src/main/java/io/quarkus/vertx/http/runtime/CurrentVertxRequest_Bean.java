package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for the request-scoped CurrentVertxRequest, which holds the RoutingContext of the request
 * being handled. As a Supplier, get() returns the bean itself.
 */
public class CurrentVertxRequest_Bean implements InjectableBean, Supplier {
   private volatile CurrentVertxRequest_ClientProxy proxy;
   private final Set types;

   public CurrentVertxRequest_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set types = new HashSet();
         types.add(Class.forName("io.quarkus.vertx.http.runtime.CurrentVertxRequest", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "9260aa608251c44230eeb9b234f605844a7622bf";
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

   public Object get() {
      return this;
   }

   /** Callers always get the client proxy; it can be built while no request context is active. */
   public CurrentVertxRequest get(CreationalContext creationalContext) {
      CurrentVertxRequest_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new CurrentVertxRequest_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }

   public CurrentVertxRequest create(CreationalContext creationalContext) {
      return new CurrentVertxRequest();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
