/*
 * Forwards to the Producer instance stored in the active application context, creating it through
 * the bean when none is stored.
 */
package org.kie.kogito.persistence.api.factory;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

/** Client proxy of the application-scoped Producer; the producer method bean unwraps it. */
public class Producer_ClientProxy extends Producer implements ClientProxy {
   private final Producer_Bean bean;
   private final InjectableContext context;

   public Producer_ClientProxy(Producer_Bean bean) {
      this.bean = bean;
      // The context is taken once, when the proxy is built, so the application scope has to be
      // active at that point.
      this.context = Arc.container().getActiveContext(bean.getScope());
   }

   public Object arc_contextualInstance() {
      // A read that creates nothing comes first; only a miss builds a creational context.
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
