/*
 * Supplies the Infinispan protobuf pieces for stored decisions: one producer reads the
 * decision.proto schema from the classpath, and the other returns a marshaller that copies a
 * Decision's six fields to and from that schema's message by field name. The two must agree: every
 * field name the marshaller reads or writes, and the type name it reports, has to exist in the
 * schema, or marshalling fails at run time.
 */
package org.kie.kogito.trusty.storage.infinispan;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;

import org.infinispan.protostream.FileDescriptorSource;
import org.infinispan.protostream.MessageMarshaller;
import org.kie.kogito.trusty.storage.api.model.Decision;

/**
 * Produces the protobuf schema of the stored types and their marshallers. The Infinispan client
 * registers both with its serialization context and puts the schema on the server.
 */
@ApplicationScoped
public class ProtostreamProducer {

    @Inject
    ObjectMapper mapper;

    @Produces
    public FileDescriptorSource kogitoTypesDescriptor() throws IOException {
        // The stream is closed as soon as the method returns, so the schema text must be consumed
        // inside addProtoFile; the name given is the key under which the schema is registered.
        try (InputStream schema = ProtostreamProducer.class.getResourceAsStream("/META-INF/decision.proto")) {
            return new FileDescriptorSource().addProtoFile("decision.proto", schema);
        }
    }

    @Produces
    public MessageMarshaller<Decision> decisionMarshaller() {
        return new MessageMarshaller<Decision>() {

            @Override
            public Decision readFrom(ProtoStreamReader reader) throws IOException {
                Decision decision = new Decision();
                decision.setExecutionId(reader.readString("executionId"));
                decision.setExecutionTimestamp(reader.readLong("executionTimestamp"));
                decision.setHasSucceeded(reader.readBoolean("hasSucceeded"));
                decision.setExecutorName(reader.readString("executorName"));
                decision.setExecutedModelName(reader.readString("executedModelName"));
                decision.setExecutionType(reader.readString("executionType"));
                return decision;
            }

            @Override
            public void writeTo(ProtoStreamWriter writer, Decision decision) throws IOException {
                writer.writeString("executionId", decision.getExecutionId());
                writer.writeLong("executionTimestamp", decision.getExecutionTimestamp());
                writer.writeBoolean("hasSucceeded", decision.getHasSucceeded());
                writer.writeString("executorName", decision.getExecutorName());
                writer.writeString("executedModelName", decision.getExecutedModelName());
                writer.writeString("executionType", decision.getExecutionType());
            }

            @Override
            public Class<? extends Decision> getJavaClass() {
                return Decision.class;
            }

            @Override
            public String getTypeName() {
                // Must equal the package declared in the schema plus the message name, since that
                // is how this marshaller is matched to the message.
                return "org.kie.kogito.trusty.storage.api.model.Decision";
            }
        };
    }
}
