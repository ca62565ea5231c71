package com.veltavo.atv.pairing.v2;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Pairingmessage$PairingConfigurationAck extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Pairingmessage$PairingConfigurationAck DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private Pairingmessage$PairingConfigurationAck() {
    }

    public static Pairingmessage$PairingConfigurationAck parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfigurationAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingConfigurationAck parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfigurationAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pairingmessage$PairingConfigurationAck parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfigurationAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingConfigurationAck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfigurationAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pairingmessage$PairingConfigurationAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfigurationAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingConfigurationAck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfigurationAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pairingmessage$PairingConfigurationAck parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfigurationAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Pairingmessage$PairingConfigurationAck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfigurationAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Pairingmessage$PairingConfigurationAck parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfigurationAck) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Pairingmessage$PairingConfigurationAck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfigurationAck) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Pairingmessage$PairingConfigurationAck parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfigurationAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Pairingmessage$PairingConfigurationAck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfigurationAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PairingConfigurationAckBuilder newBuilder() {
        return (PairingConfigurationAckBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PairingConfigurationAckBuilder newBuilder(Pairingmessage$PairingConfigurationAck prototype) {
        return (PairingConfigurationAckBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class PairingConfigurationAckBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private PairingConfigurationAckBuilder() {
            super(Pairingmessage$PairingConfigurationAck.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Pairingmessage$PairingConfigurationAck();
            case NEW_BUILDER:
                return new PairingConfigurationAckBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Pairingmessage$PairingConfigurationAck.class) {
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
        Pairingmessage$PairingConfigurationAck defaultInstance = new Pairingmessage$PairingConfigurationAck();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Pairingmessage$PairingConfigurationAck.class, defaultInstance);
    }

    public static Pairingmessage$PairingConfigurationAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
