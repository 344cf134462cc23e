/*
 * The context is resolved once in the constructor from the bean's scope, so the scope has to be
 * active when the proxy is made. Every later call looks the instance up again in that context.
 * arc_contextualInstance() gives producer-method beans the real instance, and arc_bean() returns
 * the bean that built the proxy.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Properties;

/**
 * Stands in for the application-scoped InfinispanClientProducer. It overrides the two methods the
 * recorder calls on it and delegates them to the contextual instance.
 */
public class InfinispanClientProducer_ClientProxy extends InfinispanClientProducer implements ClientProxy {
   private final InfinispanClientProducer_Bean bean;
   private final InjectableContext context;

   public InfinispanClientProducer_ClientProxy(InfinispanClientProducer_Bean bean) {
      this.bean = bean;
      this.context = Arc.container().getActiveContext(bean.getScope());
   }

   public Object arc_contextualInstance() {
      return this.arcDelegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   private InfinispanClientProducer arcDelegate() {
      // The one-argument get only returns an existing instance. When it yields null, the second
      // get asks the context to create one with a new CreationalContextImpl owned by the bean,
      // which ends in the bean's create().
      Object instance = this.context.get(this.bean);
      if (instance == null) {
         instance = this.context.get(this.bean, new CreationalContextImpl(this.bean));
      }
      return (InfinispanClientProducer) instance;
   }

   // bean is null only while the superclass constructor runs.
   void configure(Properties properties) {
      if (this.bean != null) {
         this.arcDelegate().configure(properties);
      } else {
         super.configure(properties);
      }
   }

   public void setRuntimeConfig(InfinispanClientRuntimeConfig infinispanClientConfigRuntime) {
      if (this.bean != null) {
         this.arcDelegate().setRuntimeConfig(infinispanClientConfigRuntime);
      } else {
         super.setRuntimeConfig(infinispanClientConfigRuntime);
      }
   }
}
