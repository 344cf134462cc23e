/*
 * Stands in for InfinispanCacheManager wherever it is injected. Each business call looks up the
 * current instance in the application context and forwards to it, so the proxy itself holds no
 * cache state.
 */
package org.kie.kogito.persistence.infinispan.cache;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

/** Client proxy of the application-scoped InfinispanCacheManager. */
public class InfinispanCacheManager_ClientProxy extends InfinispanCacheManager implements ClientProxy {
   private final InfinispanCacheManager_Bean bean;
   /**
    * Captured when the proxy is built, so the application context must be active at that moment.
    */
   private final InjectableContext context;

   public InfinispanCacheManager_ClientProxy(InfinispanCacheManager_Bean bean) {
      this.bean = bean;
      this.context = Arc.container().getActiveContext(bean.getScope());
   }

   public void put(String cacheName, String key, Object value) {
      // bean is null only while the superclass constructor runs or if null was passed; in that
      // case the call runs on the proxy itself.
      if (this.bean != null) {
         this.arcDelegate().put(cacheName, key, value);
      } else {
         super.put(cacheName, key, value);
      }
   }

   public Object get(String cacheName, String key, Class type) {
      return this.bean != null ? this.arcDelegate().get(cacheName, key, type) : super.get(cacheName, key, type);
   }

   public Page findByExecutionTimestamp(String cacheName, Class type, long from, long to, int offset, int limit) {
      return this.bean != null ? this.arcDelegate().findByExecutionTimestamp(cacheName, type, from, to, offset, limit)
            : super.findByExecutionTimestamp(cacheName, type, from, to, offset, limit);
   }

   public Object arc_contextualInstance() {
      return this.arcDelegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   private InfinispanCacheManager arcDelegate() {
      // The plain get returns null when no instance exists yet; the second call then creates one
      // through the bean's create().
      Object instance = this.context.get(this.bean);
      if (instance == null) {
         instance = this.context.get(this.bean, new CreationalContextImpl(this.bean));
      }
      return (InfinispanCacheManager) instance;
   }
}
