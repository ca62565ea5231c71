package com.veltavo.atv.pairing.v2;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Pairingmessage$PairingEncoding extends GeneratedMessageLite implements PairingMessageOrBuilder {
    private static final Pairingmessage$PairingEncoding DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int SYMBOL_LENGTH_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int symbolLength_;
    private int type_;

    private Pairingmessage$PairingEncoding() {
    }

    public enum EncodingType implements Internal.EnumLite {
        ENCODING_TYPE_UNKNOWN(0),
        ENCODING_TYPE_ALPHANUMERIC(1),
        ENCODING_TYPE_NUMERIC(2),
        ENCODING_TYPE_HEXADECIMAL(3),
        ENCODING_TYPE_QRCODE(4),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap<EncodingType> internalValueMap = new Internal.EnumLiteMap<EncodingType>() {
            @Override
            public EncodingType findValueByNumber(int number) {
                return EncodingType.forNumber(number);
            }
        };
        private final int value;

        private EncodingType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static EncodingType forNumber(int value) {
            if (value == 0) {
                return ENCODING_TYPE_UNKNOWN;
            }
            if (value == 1) {
                return ENCODING_TYPE_ALPHANUMERIC;
            }
            if (value == 2) {
                return ENCODING_TYPE_NUMERIC;
            }
            if (value == 3) {
                return ENCODING_TYPE_HEXADECIMAL;
            }
            if (value != 4) {
                return null;
            }
            return ENCODING_TYPE_QRCODE;
        }
    }

    private void setType(EncodingType value) {
        this.type_ = value.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public int getTypeValue() {
        return this.type_;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    public EncodingType getType() {
        EncodingType result = EncodingType.forNumber(this.type_);
        return result == null ? EncodingType.UNRECOGNIZED : result;
    }

    public int getSymbolLength() {
        return this.symbolLength_;
    }

    private void setSymbolLength(int value) {
        this.symbolLength_ = value;
    }

    private void clearSymbolLength() {
        this.symbolLength_ = 0;
    }

    public static Pairingmessage$PairingEncoding parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingEncoding) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingEncoding parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingEncoding) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pairingmessage$PairingEncoding parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingEncoding) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingEncoding parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingEncoding) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pairingmessage$PairingEncoding parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingEncoding) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingEncoding parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingEncoding) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pairingmessage$PairingEncoding parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingEncoding) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Pairingmessage$PairingEncoding parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingEncoding) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Pairingmessage$PairingEncoding parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingEncoding) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Pairingmessage$PairingEncoding parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingEncoding) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Pairingmessage$PairingEncoding parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingEncoding) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Pairingmessage$PairingEncoding parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Pairingmessage$PairingEncoding) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PairingEncodingBuilder newBuilder() {
        return (PairingEncodingBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PairingEncodingBuilder newBuilder(Pairingmessage$PairingEncoding prototype) {
        return (PairingEncodingBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class PairingEncodingBuilder extends GeneratedMessageLite.Builder implements PairingMessageOrBuilder {
        private PairingEncodingBuilder() {
            super(Pairingmessage$PairingEncoding.DEFAULT_INSTANCE);
        }

        public PairingEncodingBuilder setType(EncodingType value) {
            copyOnWrite();
            ((Pairingmessage$PairingEncoding) instance).setType(value);
            return this;
        }

        public PairingEncodingBuilder setSymbolLength(int value) {
            copyOnWrite();
            ((Pairingmessage$PairingEncoding) instance).setSymbolLength(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Pairingmessage$PairingEncoding();
            case NEW_BUILDER:
                return new PairingEncodingBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u000b", new Object[]{"type_", "symbolLength_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Pairingmessage$PairingEncoding.class) {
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
        Pairingmessage$PairingEncoding defaultInstance = new Pairingmessage$PairingEncoding();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Pairingmessage$PairingEncoding.class, defaultInstance);
    }

    public static Pairingmessage$PairingEncoding getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
