/*
 * Stands in for TrustyService. Each of the three service calls finds the current instance in the
 * application context, creating it on first use, and forwards the arguments unchanged.
 */
package org.kie.kogito.trusty.service;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.time.OffsetDateTime;

import org.kie.kogito.persistence.api.CacheService.Page;
import org.kie.kogito.trusty.storage.api.model.Decision;

/** Client proxy of the application-scoped TrustyService. */
public class TrustyService_ClientProxy extends TrustyService implements ClientProxy {
   private final TrustyService_Bean bean;
   /**
    * Taken when the proxy is constructed, so the application context must be active at that
    * moment.
    */
   private final InjectableContext context;

   public TrustyService_ClientProxy(TrustyService_Bean bean) {
      this.bean = bean;
      this.context = Arc.container().getActiveContext(bean.getScope());
   }

   public void storeDecision(String executionId, Decision decision) {
      // bean is still null while the TrustyService constructor runs; a call made then goes to the
      // proxy's own inherited method.
      if (this.bean != null) {
         this.arcDelegate().storeDecision(executionId, decision);
      } else {
         super.storeDecision(executionId, decision);
      }
   }

   public Decision getDecisionById(String executionId) {
      return this.bean != null ? this.arcDelegate().getDecisionById(executionId) : super.getDecisionById(executionId);
   }

   public Page getExecutionHeaders(OffsetDateTime from, OffsetDateTime to, int limit, int offset) {
      return this.bean != null ? this.arcDelegate().getExecutionHeaders(from, to, limit, offset) : super.getExecutionHeaders(from, to, limit, offset);
   }

   public Object arc_contextualInstance() {
      return this.arcDelegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   private TrustyService arcDelegate() {
      // Two-step lookup: the plain get returns null before any instance exists, and the get with a
      // creational context then makes one.
      Object instance = this.context.get(this.bean);
      if (instance == null) {
         instance = this.context.get(this.bean, new CreationalContextImpl(this.bean));
      }
      return (TrustyService) instance;
   }
}
