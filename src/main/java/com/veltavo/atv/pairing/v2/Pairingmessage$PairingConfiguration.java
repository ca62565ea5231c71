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

public final class Pairingmessage$PairingConfiguration extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CLIENT_ROLE_FIELD_NUMBER = 2;
    private static final Pairingmessage$PairingConfiguration DEFAULT_INSTANCE;
    public static final int ENCODING_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int clientRole_;
    private Pairingmessage$PairingEncoding encoding_;

    private Pairingmessage$PairingConfiguration() {
    }

    private void setEncoding(Pairingmessage$PairingEncoding value) {
        value.getClass();
        this.encoding_ = value;
    }

    private void mergeEncoding(Pairingmessage$PairingEncoding value) {
        value.getClass();
        Pairingmessage$PairingEncoding encoding = this.encoding_;
        if (encoding == null || encoding == Pairingmessage$PairingEncoding.getDefaultInstance()) {
            this.encoding_ = value;
        } else {
            this.encoding_ = (Pairingmessage$PairingEncoding) ((Pairingmessage$PairingEncoding.PairingEncodingBuilder) Pairingmessage$PairingEncoding.newBuilder(this.encoding_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearEncoding() {
        this.encoding_ = null;
    }

    public boolean hasEncoding() {
        return this.encoding_ != null;
    }

    public Pairingmessage$PairingEncoding getEncoding() {
        Pairingmessage$PairingEncoding encoding = this.encoding_;
        return encoding == null ? Pairingmessage$PairingEncoding.getDefaultInstance() : encoding;
    }

    public int getClientRoleValue() {
        return this.clientRole_;
    }

    private void setClientRoleValue(int value) {
        this.clientRole_ = value;
    }

    public ClientRole getClientRole() {
        ClientRole result = ClientRole.forNumber(this.clientRole_);
        return result == null ? ClientRole.UNRECOGNIZED : result;
    }

    private void setClientRole(ClientRole value) {
        this.clientRole_ = value.getNumber();
    }

    private void clearClientRole() {
        this.clientRole_ = 0;
    }

    public static Pairingmessage$PairingConfiguration parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingConfiguration parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pairingmessage$PairingConfiguration parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingConfiguration parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pairingmessage$PairingConfiguration parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingConfiguration parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pairingmessage$PairingConfiguration parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Pairingmessage$PairingConfiguration parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Pairingmessage$PairingConfiguration parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfiguration) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Pairingmessage$PairingConfiguration parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfiguration) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Pairingmessage$PairingConfiguration parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Pairingmessage$PairingConfiguration parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingConfiguration) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PairingConfigurationBuilder newBuilder() {
        return (PairingConfigurationBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PairingConfigurationBuilder newBuilder(Pairingmessage$PairingConfiguration prototype) {
        return (PairingConfigurationBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class PairingConfigurationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private PairingConfigurationBuilder() {
            super(Pairingmessage$PairingConfiguration.DEFAULT_INSTANCE);
        }

        public PairingConfigurationBuilder setEncoding(Pairingmessage$PairingEncoding value) {
            copyOnWrite();
            ((Pairingmessage$PairingConfiguration) instance).setEncoding(value);
            return this;
        }

        public PairingConfigurationBuilder setClientRole(ClientRole value) {
            copyOnWrite();
            ((Pairingmessage$PairingConfiguration) instance).setClientRole(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Pairingmessage$PairingConfiguration();
            case NEW_BUILDER:
                return new PairingConfigurationBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\f", new Object[]{"encoding_", "clientRole_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Pairingmessage$PairingConfiguration.class) {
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
        Pairingmessage$PairingConfiguration defaultInstance = new Pairingmessage$PairingConfiguration();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Pairingmessage$PairingConfiguration.class, defaultInstance);
    }

    public static Pairingmessage$PairingConfiguration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
