/*
 * Exposes the String[] returned by CommandLineArgumentsProducer.getCommandLineArgs() as a bean
 * with types String[] and Object and qualifiers @CommandLineArguments and @Any. Every get call
 * runs the producer method again. The declaring bean is fetched lazily through the supplier passed
 * in. That supplier must yield an object that is both an InjectableBean and an
 * InjectableReferenceProvider whose references are ClientProxy instances, because
 * getDeclaringBean() and create() cast it that way.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.annotations.CommandLineArguments;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;

/** Bean for the dependent @CommandLineArguments String[] produced by getCommandLineArgs(). */
public class CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean implements InjectableBean, Supplier {
   private final Supplier declaringProviderSupplier;
   private final Set types;
   private final Set qualifiers;

   public CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean(Supplier declaringProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;
         Set types = new HashSet();
         // "[Ljava.lang.String;" is the JVM binary name of String[], which is the form
         // Class.forName needs to load an array type.
         types.add(Class.forName("[Ljava.lang.String;", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
         Set qualifiers = new HashSet();
         qualifiers.add(new CommandLineArgumentsLiteral());
         qualifiers.add(Any.Literal.INSTANCE);
         this.qualifiers = Collections.unmodifiableSet(qualifiers);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "f447fdf257d3038385b5feaae4eab95076bb7b59";
   }

   public Set getTypes() {
      return this.types;
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public Class getBeanClass() {
      return CommandLineArgumentsProducer.class;
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean) this.declaringProviderSupplier.get();
   }

   public Object get() {
      return this;
   }

   public String[] get(CreationalContext creationalContext) {
      String[] instance = this.create(creationalContext);
      // The result is added as a dependent of the parent context only when that context already
      // tracks dependents; otherwise nothing is recorded. The cast means callers must pass a
      // CreationalContextImpl.
      if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
         CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
      }
      return instance;
   }

   /** Calls the producer method on the real instance, unwrapped from its client proxy. */
   public String[] create(CreationalContext creationalContext) {
      // This context belongs to this bean and is used only to obtain the declaring bean's
      // reference. It is not linked to the caller's context.
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      return ((CommandLineArgumentsProducer) ((ClientProxy) ((InjectableReferenceProvider) this.declaringProviderSupplier.get()).get(declaringContext)).arc_contextualInstance()).getCommandLineArgs();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }

   /** The qualifier has no literal of its own. */
   private static final class CommandLineArgumentsLiteral extends AnnotationLiteral<CommandLineArguments> implements CommandLineArguments {
   }
}
