/*
 * Registers QuarkusObjectMapperContextResolver with ArC as an application-scoped bean and builds
 * its instances. get(CreationalContext) never returns a real instance, only a client proxy cached
 * in a volatile field. The proxy asks the application context for the instance, and that context
 * calls create() when none exists yet. create() constructs the resolver and sets its objectMapper
 * field from the reference provider supplied at construction, so that supplier must yield the
 * ObjectMapper's provider.
 */
package io.quarkus.resteasy.common.runtime.jackson;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for the application-scoped QuarkusObjectMapperContextResolver, whose objectMapper field is
 * injected from the ObjectMapper producer. As a Supplier, get() returns the bean itself.
 */
public class QuarkusObjectMapperContextResolver_Bean implements InjectableBean, Supplier {
   /**
    * Cached proxy, volatile so that other threads see a proxy written by one thread fully built.
    */
   private volatile QuarkusObjectMapperContextResolver_ClientProxy proxy;
   private final Supplier injectProviderSupplier;
   private final Set types;

   public QuarkusObjectMapperContextResolver_Bean(Supplier injectProviderSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier = injectProviderSupplier;
         Set types = new HashSet();
         types.add(Class.forName("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver", true, classLoader));
         // ContextResolver<ObjectMapper> is listed as a parameterized type, so injection points
         // that ask for that exact parameterization can match this bean.
         types.add(new ParameterizedTypeImpl(Class.forName("javax.ws.rs.ext.ContextResolver", true, classLoader),
               Class.forName("com.fasterxml.jackson.databind.ObjectMapper", true, classLoader)));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public String getIdentifier() {
      return "cbba353b3c7a0af2446e2b6ef595047923f869bd";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return QuarkusObjectMapperContextResolver.class;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Object get() {
      return this;
   }

   /** Callers always get the client proxy; a racing second proxy is harmless. */
   public QuarkusObjectMapperContextResolver get(CreationalContext creationalContext) {
      // The volatile field is read once into a local, so the null check and the return use the
      // same value.
      QuarkusObjectMapperContextResolver_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         // Only the proxy is built here. The context creates the resolver instance itself later,
         // when a proxy method is first called.
         proxy = new QuarkusObjectMapperContextResolver_ClientProxy(this);
         this.proxy = proxy;
      }
      return proxy;
   }

   public QuarkusObjectMapperContextResolver create(CreationalContext creationalContext) {
      QuarkusObjectMapperContextResolver instance = new QuarkusObjectMapperContextResolver();
      try {
         // The supplier is looked up at each creation, not in the constructor.
         InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
         // The ObjectMapper is fetched under a child of this resolver's creational context, so
         // dependents created for the field belong to the resolver's creation.
         instance.objectMapper = (ObjectMapper) provider.get(CreationalContextImpl.child(provider, creationalContext));
         return instance;
      } catch (RuntimeException ex) {
         throw new RuntimeException("Error injecting com.fasterxml.jackson.databind.ObjectMapper io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver.objectMapper", ex);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
