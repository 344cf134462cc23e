/*
 * Stands in for the application-scoped ProtostreamProducer. Each business call looks up the
 * current instance in the scope's context, creates it there on first use, and forwards the call to
 * it. The context is fetched once in the constructor, so the scope must be active when the proxy
 * is built.
 */
package org.kie.kogito.trusty.storage.infinispan;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.io.IOException;

import javax.enterprise.context.spi.Context;

import org.infinispan.protostream.FileDescriptorSource;
import org.infinispan.protostream.MessageMarshaller;

public class ProtostreamProducer_ClientProxy extends ProtostreamProducer implements ClientProxy {
   private final ProtostreamProducer_Bean bean;
   private final InjectableContext context;

   public FileDescriptorSource kogitoTypesDescriptor() throws IOException {
      ProtostreamProducer_Bean bean = this.bean;
      // bean is null only while the superclass constructor runs, before this constructor assigns
      // it, and calls made then use the inherited method. toString and decisionMarshaller follow
      // the same pattern.
      return bean != null ? this.arcDelegate().kogitoTypesDescriptor() : super.kogitoTypesDescriptor();
   }

   public String toString() {
      ProtostreamProducer_Bean bean = this.bean;
      return bean != null ? this.arcDelegate().toString() : super.toString();
   }

   public ProtostreamProducer_ClientProxy(ProtostreamProducer_Bean bean) {
      this.bean = bean;
      this.context = Arc.container().getActiveContext(bean.getScope());
   }

   public Object arc_contextualInstance() {
      return this.arcDelegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   private ProtostreamProducer arcDelegate() {
      ProtostreamProducer_Bean bean = this.bean;
      Context context = this.context;
      // Reuses an existing instance. When there is none, context.get with a new creational context
      // asks the bean to create one.
      Object instance = context.get(bean);
      if (instance == null) {
         CreationalContextImpl creationalContext = new CreationalContextImpl(bean);
         instance = context.get(bean, creationalContext);
      }

      return (ProtostreamProducer)instance;
   }

   public MessageMarshaller decisionMarshaller() {
      ProtostreamProducer_Bean bean = this.bean;
      return bean != null ? this.arcDelegate().decisionMarshaller() : super.decisionMarshaller();
   }
}
