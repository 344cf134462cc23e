/*
 * Describes one interceptor to the container: its bean types, its single interceptor binding, its
 * priority and the one interception kind it handles. It also builds and invokes the interceptor
 * instances. The constructor resolves the types through the thread's context class loader and
 * freezes both sets, so the getters always hand out the same read-only sets. Each
 * get(CreationalContext) call creates a fresh ActivateRequestContextInterceptor. intercept() casts
 * the instance it is given to that class before calling aroundInvoke.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableInterceptor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.control.ActivateRequestContext;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.enterprise.util.AnnotationLiteral;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

/** Interceptor bean for ActivateRequestContextInterceptor, bound to @ActivateRequestContext. */
public class ActivateRequestContextInterceptor_Bean implements InjectableInterceptor, Supplier {
   private final Set types;
   private final Set bindings;

   public ActivateRequestContextInterceptor_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set types = new HashSet();
         types.add(Class.forName("io.quarkus.arc.impl.ActivateRequestContextInterceptor", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
         Set bindings = new HashSet();
         bindings.add(new ActivateRequestContextLiteral());
         this.bindings = Collections.unmodifiableSet(bindings);
      } catch (Throwable ex) {
         // sneakyThrow returns RuntimeException only for the compiler's sake. The throw ends the
         // catch path, so both final fields count as assigned, while the caught Throwable, such as
         // ClassNotFoundException, propagates unchanged.
         throw sneakyThrow(ex);
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public String getIdentifier() {
      return "dbf1993ec212e2fe67e79bbe5aaa6fa38a029def";
   }

   public Class getBeanClass() {
      return ActivateRequestContextInterceptor.class;
   }

   public Object get() {
      return this;
   }

   public ActivateRequestContextInterceptor get(CreationalContext creationalContext) {
      return this.create(creationalContext);
   }

   public ActivateRequestContextInterceptor create(CreationalContext creationalContext) {
      return new ActivateRequestContextInterceptor();
   }

   public Set getInterceptorBindings() {
      return this.bindings;
   }

   // The value of the class's @Priority.
   public int getPriority() {
      // PLATFORM_BEFORE is 0 in the interceptor API, so this yields 100; interceptors with lower
      // values run earlier in the chain.
      return Interceptor.Priority.PLATFORM_BEFORE + 100;
   }

   public boolean intercepts(InterceptionType type) {
      return type == InterceptionType.AROUND_INVOKE;
   }

   public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
      // Any other interception type returns null without touching the instance.
      return type == InterceptionType.AROUND_INVOKE ? ((ActivateRequestContextInterceptor) instance).aroundInvoke(ctx) : null;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }

   private static final class ActivateRequestContextLiteral extends AnnotationLiteral<ActivateRequestContext> implements ActivateRequestContext {
   }
}
