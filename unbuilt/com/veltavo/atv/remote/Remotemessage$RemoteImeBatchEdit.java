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

public final class Remotemessage$RemoteImeBatchEdit extends GeneratedMessageLite<Remotemessage$RemoteImeBatchEdit, Remotemessage$RemoteImeBatchEdit.RemoteImeBatchEditBuilder> implements MessageLiteOrBuilder {
    public static final int EDIT_INFO_FIELD_NUMBER = 3;
    public static final int FIELD_COUNTER_FIELD_NUMBER = 2;
    public static final int IME_COUNTER_FIELD_NUMBER = 1;
    private static final Remotemessage$RemoteImeBatchEdit DEFAULT_INSTANCE = new Remotemessage$RemoteImeBatchEdit();
    private static volatile Parser<Remotemessage$RemoteImeBatchEdit> PARSER;
    private Remotemessage$RemoteEditInfo editInfo_;
    private int fieldCounter_;
    private int imeCounter_;

    public static final class RemoteImeBatchEditBuilder extends GeneratedMessageLite.Builder<Remotemessage$RemoteImeBatchEdit, RemoteImeBatchEditBuilder> implements MessageLiteOrBuilder {
        private RemoteImeBatchEditBuilder() {
            super(Remotemessage$RemoteImeBatchEdit.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Remotemessage$RemoteImeBatchEdit.class, DEFAULT_INSTANCE);
    }

    private Remotemessage$RemoteImeBatchEdit() {
    }

    private void clearEditInfo() {
        this.editInfo_ = null;
    }

    private void clearFieldCounter() {
        this.fieldCounter_ = 0;
    }

    private void clearImeCounter() {
        this.imeCounter_ = 0;
    }

    public static Remotemessage$RemoteImeBatchEdit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeEditInfo(Remotemessage$RemoteEditInfo editInfo) {
        editInfo.getClass();
        Remotemessage$RemoteEditInfo current = this.editInfo_;
        if (current == null || current == Remotemessage$RemoteEditInfo.getDefaultInstance()) {
            this.editInfo_ = editInfo;
        } else {
            this.editInfo_ = (Remotemessage$RemoteEditInfo) ((Remotemessage$RemoteEditInfo.RemoteEditInfoBuilder) Remotemessage$RemoteEditInfo.newBuilder(this.editInfo_).mergeFrom(editInfo)).buildPartial();
        }
    }

    public static RemoteImeBatchEditBuilder newBuilder() {
        return (RemoteImeBatchEditBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RemoteImeBatchEditBuilder newBuilder(Remotemessage$RemoteImeBatchEdit prototype) {
        return (RemoteImeBatchEditBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Remotemessage$RemoteImeBatchEdit parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (Remotemessage$RemoteImeBatchEdit) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Remotemessage$RemoteImeBatchEdit parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Remotemessage$RemoteImeBatchEdit) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Remotemessage$RemoteImeBatchEdit parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Remotemessage$RemoteImeBatchEdit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Remotemessage$RemoteImeBatchEdit parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Remotemessage$RemoteImeBatchEdit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Remotemessage$RemoteImeBatchEdit parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Remotemessage$RemoteImeBatchEdit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Remotemessage$RemoteImeBatchEdit parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Remotemessage$RemoteImeBatchEdit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Remotemessage$RemoteImeBatchEdit parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (Remotemessage$RemoteImeBatchEdit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Remotemessage$RemoteImeBatchEdit parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Remotemessage$RemoteImeBatchEdit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Remotemessage$RemoteImeBatchEdit parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (Remotemessage$RemoteImeBatchEdit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Remotemessage$RemoteImeBatchEdit parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Remotemessage$RemoteImeBatchEdit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Remotemessage$RemoteImeBatchEdit parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (Remotemessage$RemoteImeBatchEdit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Remotemessage$RemoteImeBatchEdit parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Remotemessage$RemoteImeBatchEdit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Parser<Remotemessage$RemoteImeBatchEdit> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEditInfo(Remotemessage$RemoteEditInfo editInfo) {
        editInfo.getClass();
        this.editInfo_ = editInfo;
    }

    private void setFieldCounter(int value) {
        this.fieldCounter_ = value;
    }

    private void setImeCounter(int value) {
        this.imeCounter_ = value;
    }

    public Remotemessage$RemoteEditInfo getEditInfo() {
        Remotemessage$RemoteEditInfo editInfo = this.editInfo_;
        if (editInfo == null) {
            return Remotemessage$RemoteEditInfo.getDefaultInstance();
        }
        return editInfo;
    }

    public int getFieldCounter() {
        return this.fieldCounter_;
    }

    public int getImeCounter() {
        return this.imeCounter_;
    }

    public boolean hasEditInfo() {
        return this.editInfo_ != null;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Remotemessage$RemoteImeBatchEdit();
            case NEW_BUILDER:
                return new RemoteImeBatchEditBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"imeCounter_", "fieldCounter_", "editInfo_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0004\u0003\t", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily created with double-checked locking
                Parser<Remotemessage$RemoteImeBatchEdit> parser = PARSER;
                if (parser == null) {
                    synchronized (Remotemessage$RemoteImeBatchEdit.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Remotemessage$RemoteImeBatchEdit>(DEFAULT_INSTANCE);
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
