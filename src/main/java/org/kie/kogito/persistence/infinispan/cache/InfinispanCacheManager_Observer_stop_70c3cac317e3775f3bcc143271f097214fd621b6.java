/*
 * Runs InfinispanCacheManager.stop when the application shuts down, looking the instance up afresh
 * on each notification instead of holding it.
 */
package org.kie.kogito.persistence.infinispan.cache;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.runtime.ShutdownEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.event.Reception;
import javax.enterprise.inject.spi.EventContext;

/**
 * Observer InfinispanCacheManager#stop: hands each ShutdownEvent to the contextual instance of the
 * declaring bean, which the supplier yields, if that instance exists.
 */
public class InfinispanCacheManager_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6 implements InjectableObserverMethod {
   private final Supplier declaringProviderSupplier;

   public InfinispanCacheManager_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6(Supplier declaringProviderSupplier) {
      this.declaringProviderSupplier = declaringProviderSupplier;
   }

   public Class getBeanClass() {
      return InfinispanCacheManager.class;
   }

   public Type getObservedType() {
      return ShutdownEvent.class;
   }

   public Reception getReception() {
      // IF_EXISTS means a shutdown does not create the manager just to stop it.
      return Reception.IF_EXISTS;
   }

   public void notify(EventContext eventContext) {
      // The supplier is read at each event, not in the constructor.
      InjectableBean bean = (InjectableBean) this.declaringProviderSupplier.get();
      // get without a creational context only looks the instance up; it never creates one.
      Object instance = Arc.container().getActiveContext(bean.getScope()).get(bean);
      // No instance means none was created in this context, so there is nothing to stop.
      if (instance == null) {
         return;
      }
      ((InfinispanCacheManager) instance).stop((ShutdownEvent) eventContext.getEvent());
   }
}
