/*
 * Tells the container how to build the application-scoped Producer. get(CreationalContext) returns
 * a shared Producer_ClientProxy, and create() makes the real instance with new Producer() and then
 * sets its persistenceType field. The field's value is fetched through a
 * CurrentInjectionPointProvider built once in the constructor from the field's reflection data and
 * the supplier of the config property producer.
 */
package org.kie.kogito.persistence.api.factory;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Bean for the application-scoped Producer. Its persistenceType field is injected from the
 * config property producer, which reads the property that the field's @ConfigProperty names.
 */
public class Producer_Bean implements InjectableBean, Supplier {
   private volatile Producer_ClientProxy proxy;
   /**
    * Built once and shared by every create() call.
    */
   private final InjectableReferenceProvider persistenceTypeProvider;
   private final Set types;

   public Producer_Bean(Supplier configProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // getDeclaredField throws NoSuchFieldException if the field is renamed; sneakyThrow
         // passes it out unwrapped.
         Field field = Producer.class.getDeclaredField("persistenceType");
         // The field's own @ConfigProperty is the required qualifier, and all of its annotations
         // are passed along with the field itself.
         this.persistenceTypeProvider = new CurrentInjectionPointProvider(this, configProviderSupplier, String.class,
               Collections.singleton(field.getAnnotation(ConfigProperty.class)), new HashSet(Arrays.asList(field.getAnnotations())), field, -1);
         Set types = new HashSet();
         types.add(Class.forName("org.kie.kogito.persistence.api.factory.Producer", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "f0e9075f98af1c9d9bd59b9d2f4b26b3ce912629";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return Producer.class;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Object get() {
      return this;
   }

   /** Callers always get the client proxy; a racing second proxy is harmless. */
   public Producer get(CreationalContext creationalContext) {
      Producer_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new Producer_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }

   public Producer create(CreationalContext creationalContext) {
      Producer instance = new Producer();
      try {
         // The field is assigned directly, which works because this class shares Producer's
         // package.
         instance.persistenceType = (String) this.persistenceTypeProvider.get(CreationalContextImpl.child(this.persistenceTypeProvider, creationalContext));
         return instance;
      } catch (RuntimeException ex) {
         throw new RuntimeException("Error injecting java.lang.String org.kie.kogito.persistence.api.factory.Producer.persistenceType", ex);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
