package io.quarkus.jackson.customizer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;

import io.quarkus.jackson.ObjectMapperCustomizer;

import javax.inject.Singleton;

/**
 * The customizer that a Quarkus build generates, written here by hand: registers the Jackson modules
 * on the class path (JSR-310, JDK 8, parameter names). ObjectMapper.findModules() is not used
 * because it would also pick up the JAXB annotations module, which the build does not register.
 */
@Singleton
public class RegisterSerializersAndDeserializersCustomizer implements ObjectMapperCustomizer {

   public void customize(ObjectMapper objectMapper) {
      objectMapper.registerModules(new JavaTimeModule(), new Jdk8Module(), new ParameterNamesModule());
   }

   public int priority() {
      return MINIMUM_PRIORITY;
   }
}
