/*
 * Registers a singleton Vertx bean whose instance comes from a Supplier held in
 * ArcRecorder.supplierMap rather than from a constructor. get(CreationalContext) asks the active
 * Singleton context for the stored instance and, only when there is none, calls it again with a
 * new creational context so that create() runs and the supplier is read.
 */
package io.vertx.core;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Synthetic singleton Vertx bean. Its instance is the supplier that SyntheticBeansProcessor$initRuntime177
 * hands to ArcRecorder.initRuntimeSupplierBeans.
 */
public class Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean implements InjectableBean, Supplier {
   private final Set types;

   public Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         Set types = new HashSet();
         types.add(Class.forName("io.vertx.core.Vertx", true, classLoader));
         types.add(Class.forName("java.lang.Object", true, classLoader));
         this.types = Collections.unmodifiableSet(types);
      } catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public String getIdentifier() {
      return "7c31d5064e6d5db248fafa10f188ca6323f3f983";
   }

   public Class getBeanClass() {
      return Vertx.class;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Object get() {
      return this;
   }

   /** Returns the singleton instance, having the context call create() on first use. */
   public Vertx get(CreationalContext creationalContext) {
      InjectableContext context = Arc.container().getActiveContext(Singleton.class);
      // The one-argument get only reads and creates nothing, so once a Vertx is stored no
      // creational context is built.
      Object instance = context.get(this);
      if (instance == null) {
         instance = context.get(this, new CreationalContextImpl(this));
      }
      return (Vertx) instance;
   }

   public Vertx create(CreationalContext creationalContext) {
      // The supplier is fetched from the map by a fixed key on each create(), so it has to be in
      // the map before the first lookup.
      return (Vertx) ((Supplier) ArcRecorder.supplierMap.get("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c")).get();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
