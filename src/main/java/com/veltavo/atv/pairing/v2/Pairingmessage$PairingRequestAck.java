package com.veltavo.atv.pairing.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Serverside acknowledgement of PairingRequest.
 */
public final class Pairingmessage$PairingRequestAck extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Pairingmessage$PairingRequestAck DEFAULT_INSTANCE;
    public static final int SERVER_NAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private String serverName_ = "";

    private Pairingmessage$PairingRequestAck() {
    }

    private void clearServerName() {
        this.serverName_ = getDefaultInstance().getServerName();
    }

    public static PairingRequestAckBuilder newBuilder() {
        return (PairingRequestAckBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Pairingmessage$PairingRequestAck parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingRequestAck) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Pairingmessage$PairingRequestAck parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingRequestAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setServerName(String value) {
        value.getClass();
        this.serverName_ = value;
    }

    private void setServerNameBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.serverName_ = bytes.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Pairingmessage$PairingRequestAck();
            case NEW_BUILDER:
                return new PairingRequestAckBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"serverName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Pairingmessage$PairingRequestAck.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            return newParser;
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

    public ByteString getServerNameBytes() {
        return ByteString.copyFromUtf8(this.serverName_);
    }

    static {
        Pairingmessage$PairingRequestAck pairingRequestAck = new Pairingmessage$PairingRequestAck();
        DEFAULT_INSTANCE = pairingRequestAck;
        GeneratedMessageLite.registerDefaultInstance(Pairingmessage$PairingRequestAck.class, pairingRequestAck);
    }

    public static final class PairingRequestAckBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private PairingRequestAckBuilder() {
            super(Pairingmessage$PairingRequestAck.DEFAULT_INSTANCE);
        }

        public PairingRequestAckBuilder setServerName(String value) {
            copyOnWrite();
            ((Pairingmessage$PairingRequestAck) instance).setServerName(value);
            return this;
        }
    }

    public static PairingRequestAckBuilder newBuilder(Pairingmessage$PairingRequestAck pairingRequestAck) {
        return (PairingRequestAckBuilder) DEFAULT_INSTANCE.createBuilder(pairingRequestAck);
    }

    public static Pairingmessage$PairingRequestAck parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingRequestAck) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Pairingmessage$PairingRequestAck parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingRequestAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Pairingmessage$PairingRequestAck parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingRequestAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Pairingmessage$PairingRequestAck parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingRequestAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Pairingmessage$PairingRequestAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingRequestAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingRequestAck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingRequestAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Pairingmessage$PairingRequestAck parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingRequestAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Pairingmessage$PairingRequestAck parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingRequestAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Pairingmessage$PairingRequestAck parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingRequestAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Pairingmessage$PairingRequestAck parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingRequestAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Pairingmessage$PairingRequestAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getServerName() {
        return this.serverName_;
    }
}
