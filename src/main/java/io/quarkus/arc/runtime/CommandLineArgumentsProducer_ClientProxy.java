/*
 * Subclasses CommandLineArgumentsProducer so it can be passed wherever the producer is expected,
 * and forwards calls to the instance held by the application context. The context is looked up
 * once, in the constructor, so the scope must be active when the proxy is built.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.function.Supplier;

/** Client proxy of the application-scoped CommandLineArgumentsProducer, used by ArcRecorder. */
public class CommandLineArgumentsProducer_ClientProxy extends CommandLineArgumentsProducer implements ClientProxy {
   private final CommandLineArgumentsProducer_Bean bean;
   private final InjectableContext context;

   public CommandLineArgumentsProducer_ClientProxy(CommandLineArgumentsProducer_Bean bean) {
      this.bean = bean;
      this.context = Arc.container().getActiveContext(bean.getScope());
   }

   public void setCommandLineArgs(Supplier commandLineArgs) {
      // When bean is null, as during the superclass constructor before this field is assigned, the
      // inherited method runs on the proxy itself.
      if (this.bean != null) {
         this.arcDelegate().setCommandLineArgs(commandLineArgs);
      } else {
         super.setCommandLineArgs(commandLineArgs);
      }
   }

   public Object arc_contextualInstance() {
      return this.arcDelegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   private CommandLineArgumentsProducer arcDelegate() {
      // This is a plain lookup first; only when the context holds no instance does the
      // two-argument get create one.
      Object instance = this.context.get(this.bean);
      if (instance == null) {
         instance = this.context.get(this.bean, new CreationalContextImpl(this.bean));
      }
      return (CommandLineArgumentsProducer) instance;
   }
}
