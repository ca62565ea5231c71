package com.veltavo.atv.pairing.v2;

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
 * Acknowledgement of PairingSecret.
 */
public final class Pairingmessage$PairingSecretAck extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Pairingmessage$PairingSecretAck DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int SECRET_FIELD_NUMBER = 1;
    private ByteString secret_ = ByteString.EMPTY;

    private Pairingmessage$PairingSecretAck() {
    }

    private void clearSecret() {
        this.secret_ = getDefaultInstance().getSecret();
    }

    public static PairingSecretAckBuilder newBuilder() {
        return (PairingSecretAckBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Pairingmessage$PairingSecretAck parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingSecretAck) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Pairingmessage$PairingSecretAck parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingSecretAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setSecret(ByteString secret) {
        secret.getClass();
        this.secret_ = secret;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Pairingmessage$PairingSecretAck();
            case NEW_BUILDER:
                return new PairingSecretAckBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"secret_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Pairingmessage$PairingSecretAck.class) {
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

    public static final class PairingSecretAckBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private PairingSecretAckBuilder() {
            super(Pairingmessage$PairingSecretAck.DEFAULT_INSTANCE);
        }

        public PairingSecretAckBuilder setSecret(ByteString value) {
            copyOnWrite();
            ((Pairingmessage$PairingSecretAck) instance).setSecret(value);
            return this;
        }
    }

    public static PairingSecretAckBuilder newBuilder(Pairingmessage$PairingSecretAck pairingSecretAck) {
        return (PairingSecretAckBuilder) DEFAULT_INSTANCE.createBuilder(pairingSecretAck);
    }

    public static Pairingmessage$PairingSecretAck parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingSecretAck) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Pairingmessage$PairingSecretAck parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingSecretAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Pairingmessage$PairingSecretAck parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingSecretAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Pairingmessage$PairingSecretAck parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingSecretAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Pairingmessage$PairingSecretAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingSecretAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingSecretAck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingSecretAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Pairingmessage$PairingSecretAck parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingSecretAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Pairingmessage$PairingSecretAck parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingSecretAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Pairingmessage$PairingSecretAck parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingSecretAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Pairingmessage$PairingSecretAck parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingSecretAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Pairingmessage$PairingSecretAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ByteString getSecret() {
        return this.secret_;
    }

    static {
        Pairingmessage$PairingSecretAck pairingSecretAck = new Pairingmessage$PairingSecretAck();
        DEFAULT_INSTANCE = pairingSecretAck;
        GeneratedMessageLite.registerDefaultInstance(Pairingmessage$PairingSecretAck.class, pairingSecretAck);
    }
}
