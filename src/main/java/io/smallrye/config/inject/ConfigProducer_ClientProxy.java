package io.smallrye.config.inject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

/**
 * Stands in for the application-scoped ConfigProducer. Its only caller, the producer-method bean,
 * unwraps it, so no business method is overridden.
 */
public class ConfigProducer_ClientProxy extends ConfigProducer implements ClientProxy {
   private final ConfigProducer_Bean bean;
   private final InjectableContext context;

   public ConfigProducer_ClientProxy(ConfigProducer_Bean bean) {
      this.bean = bean;
      this.context = Arc.container().getActiveContext(bean.getScope());
   }

   public Object arc_contextualInstance() {
      Object instance = this.context.get(this.bean);
      if (instance == null) {
         instance = this.context.get(this.bean, new CreationalContextImpl(this.bean));
      }
      return instance;
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }
}
