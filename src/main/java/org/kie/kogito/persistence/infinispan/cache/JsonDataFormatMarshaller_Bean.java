/*
 * Describes the singleton JsonDataFormatMarshaller to the container and builds it. Unlike the
 * application-scoped beans, it has no client proxy: get(CreationalContext) returns the single real
 * instance. The singleton context creates that instance once through create(), and that step asks
 * the supplier for the ObjectMapper provider.
 */
package org.kie.kogito.persistence.infinispan.cache;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Bean for the singleton JsonDataFormatMarshaller, whose mapper field is injected from the
 * ObjectMapper producer.
 */
public class JsonDataFormatMarshaller_Bean implements InjectableBean, Supplier {
   private final Supplier injectProviderSupplier;
   /**
    * Holds four types, so an injection point of type Marshaller or AbstractMarshaller, not only
    * JsonDataFormatMarshaller, can be satisfied by this bean.
    */
   private final Set types;

   public JsonDataFormatMarshaller_Bean(Supplier injectProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier = injectProviderSupplier;
         Set types = new HashSet();
         types.add(Class.forName("org.kie.kogito.persistence.infinispan.cache.JsonDataFormatMarshaller", true, classLoader));
         types.add(Class.forName("org.infinispan.commons.marshall.AbstractMarshaller", true, classLoader));
         types.add(Class.forName("org.infinispan.commons.marshall.Marshaller", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         // Passes on ClassNotFoundException from Class.forName unchanged, although the constructor
         // declares no checked exception.
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "a85a66b2fd7956be36edef0219627251181a1ae0";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return JsonDataFormatMarshaller.class;
   }

   public Class getScope() {
      return Singleton.class;
   }

   /**
    * Returns the bean itself, so code that receives it as a Supplier gets the bean.
    */
   public Object get() {
      return this;
   }

   /** Gets the single instance from the singleton context, which calls create() the first time. */
   public JsonDataFormatMarshaller get(CreationalContext creationalContext) {
      // The creationalContext argument is not used. A new one for this bean goes to the context,
      // and it only matters when create() runs.
      return (JsonDataFormatMarshaller) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
   }

   public JsonDataFormatMarshaller create(CreationalContext creationalContext) {
      JsonDataFormatMarshaller instance = new JsonDataFormatMarshaller();
      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
         // The mapper is set before the instance is returned, so the first objectToBuffer call
         // already has it. An injection failure is rethrown with the field named.
         instance.mapper = (ObjectMapper) provider.get(CreationalContextImpl.child(provider, creationalContext));
         return instance;
      } catch (RuntimeException ex) {
         throw new RuntimeException("Error injecting com.fasterxml.jackson.databind.ObjectMapper org.kie.kogito.persistence.infinispan.cache.JsonDataFormatMarshaller.mapper", ex);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
