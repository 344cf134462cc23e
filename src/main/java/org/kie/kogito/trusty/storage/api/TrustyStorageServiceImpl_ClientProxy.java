/*
 * Forwards each storage call to the TrustyStorageServiceImpl instance held by the active context
 * of the bean's scope, fetched on every call and created there on first use, so callers hold this
 * object while the real instance is made lazily. While bean is still null, as it is when the
 * superclass constructor runs before this class assigns its fields, each method runs the
 * superclass body on this object instead.
 */
package org.kie.kogito.trusty.storage.api;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import org.kie.kogito.persistence.api.CacheService.Page;
import org.kie.kogito.trusty.storage.api.model.Decision;

/** Client proxy of the application-scoped TrustyStorageServiceImpl. */
public class TrustyStorageServiceImpl_ClientProxy extends TrustyStorageServiceImpl implements ClientProxy {
   private final TrustyStorageServiceImpl_Bean bean;
   private final InjectableContext context;

   public TrustyStorageServiceImpl_ClientProxy(TrustyStorageServiceImpl_Bean bean) {
      this.bean = bean;
      // The context is resolved once here, so the scope's context must already be active when this
      // object is built.
      this.context = Arc.container().getActiveContext(bean.getScope());
   }

   public void storeDecision(String executionId, Decision decision) {
      if (this.bean != null) {
         this.arcDelegate().storeDecision(executionId, decision);
      } else {
         super.storeDecision(executionId, decision);
      }
   }

   public Decision getDecision(String executionId) {
      return this.bean != null ? this.arcDelegate().getDecision(executionId) : super.getDecision(executionId);
   }

   public Page getDecisions(long from, long to, int offset, int limit) {
      return this.bean != null ? this.arcDelegate().getDecisions(from, to, offset, limit) : super.getDecisions(from, to, offset, limit);
   }

   public Object arc_contextualInstance() {
      return this.arcDelegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   /**
    * Asks the context for an existing instance first; only when that returns null does it pass a
    * new creational context so the bean is created and kept in that context.
    */
   private TrustyStorageServiceImpl arcDelegate() {
      Object instance = this.context.get(this.bean);
      if (instance == null) {
         instance = this.context.get(this.bean, new CreationalContextImpl(this.bean));
      }
      return (TrustyStorageServiceImpl) instance;
   }
}
