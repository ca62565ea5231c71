package com.veltavo.atv.pairing.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

/**
 * Opens pairing: the name of the service and of the client asking.
 */
public final class Pairingmessage$PairingRequest extends GeneratedMessageLite<Pairingmessage$PairingRequest, Pairingmessage$PairingRequest.PairingRequestBuilder> implements MessageLiteOrBuilder {
    private static final Pairingmessage$PairingRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int SERVICE_NAME_FIELD_NUMBER = 1;
    public static final int CLIENT_NAME_FIELD_NUMBER = 2;
    private String serviceName_ = "";
    private String clientName_ = "";

    private Pairingmessage$PairingRequest() {
    }

    public String getServiceName() {
        return this.serviceName_;
    }

    private void setServiceName(String value) {
        value.getClass();
        this.serviceName_ = value;
    }

    public String getClientName() {
        return this.clientName_;
    }

    private void setClientName(String value) {
        value.getClass();
        this.clientName_ = value;
    }

    public static PairingRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PairingRequestBuilder newBuilder(Pairingmessage$PairingRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Pairingmessage$PairingRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Pairingmessage$PairingRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class PairingRequestBuilder extends GeneratedMessageLite.Builder<Pairingmessage$PairingRequest, PairingRequestBuilder> implements MessageLiteOrBuilder {
        private PairingRequestBuilder() {
            super(Pairingmessage$PairingRequest.DEFAULT_INSTANCE);
        }

        public PairingRequestBuilder setServiceName(String value) {
            copyOnWrite();
            instance.setServiceName(value);
            return this;
        }

        public PairingRequestBuilder setClientName(String value) {
            copyOnWrite();
            instance.setClientName(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Pairingmessage$PairingRequest();
            case NEW_BUILDER:
                return new PairingRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"serviceName_", "clientName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Pairingmessage$PairingRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Pairingmessage$PairingRequest defaultInstance = new Pairingmessage$PairingRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Pairingmessage$PairingRequest.class, defaultInstance);
    }
}
