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

public final class Remotemessage$RemoteSetVolumeLevel extends GeneratedMessageLite<Remotemessage$RemoteSetVolumeLevel, Remotemessage$RemoteSetVolumeLevel.Builder> implements MessageLiteOrBuilder {
    private static final Remotemessage$RemoteSetVolumeLevel DEFAULT_INSTANCE = new Remotemessage$RemoteSetVolumeLevel();
    public static final int PLAYER_MODEL_FIELD_NUMBER = 3;
    private static volatile Parser<Remotemessage$RemoteSetVolumeLevel> PARSER = null;
    public static final int UNKNOWN1_FIELD_NUMBER = 1;
    public static final int UNKNOWN2_FIELD_NUMBER = 2;
    public static final int UNKNOWN4_FIELD_NUMBER = 4;
    public static final int UNKNOWN5_FIELD_NUMBER = 5;
    public static final int VOLUME_LEVEL_FIELD_NUMBER = 7;
    public static final int VOLUME_MAX_FIELD_NUMBER = 6;
    public static final int VOLUME_MUTED_FIELD_NUMBER = 8;
    private String playerModel_;
    private int unknown1_;
    private int unknown2_;
    private int unknown4_;
    private int unknown5_;
    private int volumeLevel_;
    private int volumeMax_;
    private boolean volumeMuted_;

    private Remotemessage$RemoteSetVolumeLevel() {
        this.playerModel_ = "";
    }

    public int getUnknown1() {
        return this.unknown1_;
    }

    private void setUnknown1(int value) {
        this.unknown1_ = value;
    }

    private void clearUnknown1() {
        this.unknown1_ = 0;
    }

    public int getUnknown2() {
        return this.unknown2_;
    }

    private void setUnknown2(int value) {
        this.unknown2_ = value;
    }

    private void clearUnknown2() {
        this.unknown2_ = 0;
    }

    public String getPlayerModel() {
        return this.playerModel_;
    }

    public ByteString getPlayerModelBytes() {
        return ByteString.copyFromUtf8(this.playerModel_);
    }

    private void setPlayerModel(String value) {
        value.getClass();
        this.playerModel_ = value;
    }

    private void clearPlayerModel() {
        this.playerModel_ = getDefaultInstance().getPlayerModel();
    }

    private void setPlayerModelBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.playerModel_ = value.toStringUtf8();
    }

    public int getUnknown4() {
        return this.unknown4_;
    }

    private void setUnknown4(int value) {
        this.unknown4_ = value;
    }

    private void clearUnknown4() {
        this.unknown4_ = 0;
    }

    public int getUnknown5() {
        return this.unknown5_;
    }

    private void setUnknown5(int value) {
        this.unknown5_ = value;
    }

    private void clearUnknown5() {
        this.unknown5_ = 0;
    }

    public int getVolumeMax() {
        return this.volumeMax_;
    }

    private void setVolumeMax(int value) {
        this.volumeMax_ = value;
    }

    private void clearVolumeMax() {
        this.volumeMax_ = 0;
    }

    public int getVolumeLevel() {
        return this.volumeLevel_;
    }

    private void setVolumeLevel(int value) {
        this.volumeLevel_ = value;
    }

    private void clearVolumeLevel() {
        this.volumeLevel_ = 0;
    }

    public boolean getVolumeMuted() {
        return this.volumeMuted_;
    }

    private void setVolumeMuted(boolean value) {
        this.volumeMuted_ = value;
    }

    private void clearVolumeMuted() {
        this.volumeMuted_ = false;
    }

    public static Remotemessage$RemoteSetVolumeLevel parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Remotemessage$RemoteSetVolumeLevel parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Remotemessage$RemoteSetVolumeLevel parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Remotemessage$RemoteSetVolumeLevel parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Remotemessage$RemoteSetVolumeLevel parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Remotemessage$RemoteSetVolumeLevel parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Remotemessage$RemoteSetVolumeLevel parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Remotemessage$RemoteSetVolumeLevel parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Remotemessage$RemoteSetVolumeLevel parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Remotemessage$RemoteSetVolumeLevel parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Remotemessage$RemoteSetVolumeLevel parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Remotemessage$RemoteSetVolumeLevel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Remotemessage$RemoteSetVolumeLevel prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Remotemessage$RemoteSetVolumeLevel, Remotemessage$RemoteSetVolumeLevel.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Remotemessage$RemoteSetVolumeLevel.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Remotemessage$RemoteSetVolumeLevel();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the lite runtime, paired with the field names below.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003Ȉ\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u0007", new Object[]{"unknown1_", "unknown2_", "playerModel_", "unknown4_", "unknown5_", "volumeMax_", "volumeLevel_", "volumeMuted_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Remotemessage$RemoteSetVolumeLevel> parser = PARSER;
                if (parser == null) {
                    synchronized (Remotemessage$RemoteSetVolumeLevel.class) {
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

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Remotemessage$RemoteSetVolumeLevel.class, DEFAULT_INSTANCE);
    }

    public static Remotemessage$RemoteSetVolumeLevel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Remotemessage$RemoteSetVolumeLevel> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
