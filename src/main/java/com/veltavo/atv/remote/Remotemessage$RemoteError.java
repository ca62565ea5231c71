package com.veltavo.atv.remote;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Remotemessage$RemoteError extends GeneratedMessageLite<Remotemessage$RemoteError, Remotemessage$RemoteError.RemoteErrorBuilder> implements MessageLiteOrBuilder {
    public static final int MESSAGE_FIELD_NUMBER = 2;
    public static final int VALUE_FIELD_NUMBER = 1;
    private static final Remotemessage$RemoteError DEFAULT_INSTANCE = new Remotemessage$RemoteError();
    private static volatile Parser<Remotemessage$RemoteError> PARSER;
    private Remotemessage$RemoteMessage message_;
    private boolean value_;

    public static final class RemoteErrorBuilder extends GeneratedMessageLite.Builder<Remotemessage$RemoteError, RemoteErrorBuilder> implements MessageLiteOrBuilder {
        private RemoteErrorBuilder() {
            super(Remotemessage$RemoteError.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Remotemessage$RemoteError.class, DEFAULT_INSTANCE);
    }

    private Remotemessage$RemoteError() {
    }

    private void clearMessage() {
        this.message_ = null;
    }

    private void clearValue() {
        this.value_ = false;
    }

    public static Remotemessage$RemoteError getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeMessage(Remotemessage$RemoteMessage message) {
        message.getClass();
        Remotemessage$RemoteMessage current = this.message_;
        if (current == null || current == Remotemessage$RemoteMessage.getDefaultInstance()) {
            this.message_ = message;
        } else {
            this.message_ = Remotemessage$RemoteMessage.newBuilder(this.message_).mergeFrom(message).buildPartial();
        }
    }

    public static RemoteErrorBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RemoteErrorBuilder newBuilder(Remotemessage$RemoteError prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Remotemessage$RemoteError parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Remotemessage$RemoteError parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Remotemessage$RemoteError parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Remotemessage$RemoteError parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Remotemessage$RemoteError parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Remotemessage$RemoteError parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Remotemessage$RemoteError parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Remotemessage$RemoteError parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Remotemessage$RemoteError parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Remotemessage$RemoteError parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Remotemessage$RemoteError parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Remotemessage$RemoteError parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Parser<Remotemessage$RemoteError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMessage(Remotemessage$RemoteMessage message) {
        message.getClass();
        this.message_ = message;
    }

    private void setValue(boolean value) {
        this.value_ = value;
    }

    public Remotemessage$RemoteMessage getMessage() {
        Remotemessage$RemoteMessage message = this.message_;
        if (message == null) {
            return Remotemessage$RemoteMessage.getDefaultInstance();
        }
        return message;
    }

    public boolean getValue() {
        return this.value_;
    }

    public boolean hasMessage() {
        return this.message_ != null;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Remotemessage$RemoteError();
            case NEW_BUILDER:
                return new RemoteErrorBuilder();
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0007\u0002\t", new Object[]{"value_", "message_"});
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily created with double-checked locking
                Parser<Remotemessage$RemoteError> parser = PARSER;
                if (parser == null) {
                    synchronized (Remotemessage$RemoteError.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Remotemessage$RemoteError>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
