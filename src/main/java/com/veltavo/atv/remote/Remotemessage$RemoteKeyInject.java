package com.veltavo.atv.remote;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Remotemessage$RemoteKeyInject extends GeneratedMessageLite<Remotemessage$RemoteKeyInject, Remotemessage$RemoteKeyInject.RemoteKeyInjectBuilder> implements MessageLiteOrBuilder {
    private static final Remotemessage$RemoteKeyInject DEFAULT_INSTANCE;
    public static final int DIRECTION_FIELD_NUMBER = 2;
    public static final int KEY_CODE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int direction_;
    private int keyCode_;

    private Remotemessage$RemoteKeyInject() {
    }

    private void clearDirection() {
        this.direction_ = 0;
    }

    private void clearKeyCode() {
        this.keyCode_ = 0;
    }

    private void setDirectionValue(int value) {
        this.direction_ = value;
    }

    private void setKeyCodeValue(int value) {
        this.keyCode_ = value;
    }

    public static Remotemessage$RemoteKeyInject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RemoteKeyInjectBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Remotemessage$RemoteKeyInject parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDirection(Direction value) {
        this.direction_ = value.getNumber();
    }

    private void setKeyCode(KeyCode value) {
        this.keyCode_ = value.getNumber();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Remotemessage$RemoteKeyInject();
            case NEW_BUILDER:
                return new RemoteKeyInjectBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f", new Object[]{"keyCode_", "direction_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Remotemessage$RemoteKeyInject> parser = PARSER;
                if (parser == null) {
                    synchronized (Remotemessage$RemoteKeyInject.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public Direction getDirection() {
        Direction result = Direction.forNumber(this.direction_);
        return result == null ? Direction.UNRECOGNIZED : result;
    }

    public int getDirectionValue() {
        return this.direction_;
    }

    public KeyCode getKeyCode() {
        KeyCode result = KeyCode.forNumber(this.keyCode_);
        return result == null ? KeyCode.UNRECOGNIZED : result;
    }

    public int getKeyCodeValue() {
        return this.keyCode_;
    }

    public static final class RemoteKeyInjectBuilder extends GeneratedMessageLite.Builder<Remotemessage$RemoteKeyInject, RemoteKeyInjectBuilder> implements MessageLiteOrBuilder {
        private RemoteKeyInjectBuilder() {
            super(Remotemessage$RemoteKeyInject.DEFAULT_INSTANCE);
        }

        public RemoteKeyInjectBuilder setKeyCode(KeyCode value) {
            copyOnWrite();
            instance.setKeyCode(value);
            return this;
        }

        public RemoteKeyInjectBuilder setDirection(Direction value) {
            copyOnWrite();
            instance.setDirection(value);
            return this;
        }
    }

    static {
        Remotemessage$RemoteKeyInject defaultInstance = new Remotemessage$RemoteKeyInject();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Remotemessage$RemoteKeyInject.class, defaultInstance);
    }

    public static RemoteKeyInjectBuilder newBuilder(Remotemessage$RemoteKeyInject prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Remotemessage$RemoteKeyInject parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Remotemessage$RemoteKeyInject parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Remotemessage$RemoteKeyInject parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Remotemessage$RemoteKeyInject parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Remotemessage$RemoteKeyInject parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Remotemessage$RemoteKeyInject parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Remotemessage$RemoteKeyInject parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Remotemessage$RemoteKeyInject parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Remotemessage$RemoteKeyInject parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Remotemessage$RemoteKeyInject parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Remotemessage$RemoteKeyInject parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
