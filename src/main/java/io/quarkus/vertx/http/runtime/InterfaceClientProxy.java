/*
 * Builds JDK dynamic proxies that implement a given interface plus ClientProxy and forward each
 * call to the instance held by the bean's active context. Methods declared by ClientProxy are
 * answered directly. All others, including toString, equals and hashCode, are invoked reflectively
 * on the current instance.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Client proxy for a normal-scoped producer whose product is an interface (Router, RoutingContext):
 * a JDK proxy that resolves the contextual instance from the bean's scope at every call.
 */
final class InterfaceClientProxy {

   /**
    * No instances are made; only the static factory is used.
    */
   private InterfaceClientProxy() {
   }

   static Object create(InjectableBean bean, Class type) {
      // The interface must be visible from this class's loader, because that loader defines the
      // proxy class.
      return Proxy.newProxyInstance(InterfaceClientProxy.class.getClassLoader(), new Class[] { type, ClientProxy.class }, (proxy, method, args) -> {
         if (method.getDeclaringClass() == ClientProxy.class) {
            // arc_bean returns the bean, and any other ClientProxy method, such as
            // arc_contextualInstance, returns the current instance.
            return method.getName().equals("arc_bean") ? bean : instance(bean);
         }
         try {
            return method.invoke(instance(bean), args);
         } catch (InvocationTargetException ex) {
            // Unwrapping lets callers see the exception the target threw rather than the
            // reflective wrapper.
            throw ex.getCause();
         }
      });
   }

   private static Object instance(InjectableBean bean) {
      InjectableContext context = Arc.container().getActiveContext(bean.getScope());
      if (context == null) {
         throw new ContextNotActiveException(bean.getScope().getName() + " context is not active");
      }
      Object instance = context.get(bean);
      // An existing instance is reused. Otherwise the context creates one through the bean with a
      // new creational context.
      return instance != null ? instance : context.get(bean, new CreationalContextImpl(bean));
   }
}
