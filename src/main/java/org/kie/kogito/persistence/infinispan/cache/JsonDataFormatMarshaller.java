package org.kie.kogito.persistence.infinispan.cache;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.infinispan.commons.dataconversion.MediaType;
import org.infinispan.commons.io.ByteBuffer;
import org.infinispan.commons.io.ByteBufferImpl;
import org.infinispan.commons.marshall.AbstractMarshaller;

/**
 * Marshals values to and from JSON documents whose "_type" field names the value's class, which is
 * also the protobuf message type: the server converts between such documents and the protobuf
 * messages that it stores.
 */
@Singleton
public class JsonDataFormatMarshaller extends AbstractMarshaller {

    @Inject
    ObjectMapper mapper;

    @Override
    protected ByteBuffer objectToBuffer(Object o, int estimatedSize) throws IOException {
        ObjectNode document = mapper.createObjectNode().put("_type", o.getClass().getName());
        document.setAll((ObjectNode) mapper.valueToTree(o));
        return new ByteBufferImpl(mapper.writeValueAsBytes(document));
    }

    @Override
    public Object objectFromByteBuffer(byte[] buf, int offset, int length) throws IOException, ClassNotFoundException {
        ObjectNode document = (ObjectNode) mapper.readTree(buf, offset, length);
        String type = document.remove("_type").asText();
        return mapper.treeToValue(document, Class.forName(type, true, Thread.currentThread().getContextClassLoader()));
    }

    @Override
    public boolean isMarshallable(Object o) {
        return true;
    }

    @Override
    public MediaType mediaType() {
        return MediaType.APPLICATION_JSON;
    }
}
