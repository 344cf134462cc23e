/*
 * Stands in for the application-scoped resolver and forwards getContext to the instance held by
 * the application context. The context is captured in the constructor, so the proxy must be built
 * while the application context is active.
 */
package io.quarkus.resteasy.common.runtime.jackson;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

/** Client proxy of the application-scoped QuarkusObjectMapperContextResolver, used by RESTEasy. */
public class QuarkusObjectMapperContextResolver_ClientProxy extends QuarkusObjectMapperContextResolver implements ClientProxy {
   private final QuarkusObjectMapperContextResolver_Bean bean;
   private final InjectableContext context;

   public QuarkusObjectMapperContextResolver_ClientProxy(QuarkusObjectMapperContextResolver_Bean bean) {
      this.bean = bean;
      this.context = Arc.container().getActiveContext(bean.getScope());
   }

   public ObjectMapper getContext(Class type) {
      // bean is null only while the superclass constructor runs, before this constructor assigns
      // it, so a call made from there goes to the inherited method.
      return this.bean != null ? this.arcDelegate().getContext(type) : super.getContext(type);
   }

   public Object arc_contextualInstance() {
      return this.arcDelegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   private QuarkusObjectMapperContextResolver arcDelegate() {
      // get(bean) returns the existing instance or null. The second call, with a new creational
      // context, lets the context create an instance through the bean's create().
      Object instance = this.context.get(this.bean);
      if (instance == null) {
         instance = this.context.get(this.bean, new CreationalContextImpl(this.bean));
      }
      return (QuarkusObjectMapperContextResolver) instance;
   }
}
