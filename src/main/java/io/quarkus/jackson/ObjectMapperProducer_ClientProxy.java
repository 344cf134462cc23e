package io.quarkus.jackson;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

/**
 * Client proxy of the application-scoped ObjectMapperProducer. Its only caller, the producer-method
 * bean, unwraps it through arc_contextualInstance(), so no business method is overridden.
 */
public class ObjectMapperProducer_ClientProxy extends ObjectMapperProducer implements ClientProxy {
   private final ObjectMapperProducer_Bean bean;
   private final InjectableContext context;

   public ObjectMapperProducer_ClientProxy(ObjectMapperProducer_Bean bean) {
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
