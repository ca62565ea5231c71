package com.veltavo.atv.remote;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

/**
 * Describes the remote to the TV in RemoteConfigure.
 */
public final class Remotemessage$RemoteDeviceInfo extends GeneratedMessageLite<Remotemessage$RemoteDeviceInfo, Remotemessage$RemoteDeviceInfo.RemoteDeviceInfoBuilder> implements MessageLiteOrBuilder {
    private static final Remotemessage$RemoteDeviceInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int MODEL_FIELD_NUMBER = 1;
    public static final int VENDOR_FIELD_NUMBER = 2;
    public static final int UNKNOWN1_FIELD_NUMBER = 3;
    public static final int UNKNOWN2_FIELD_NUMBER = 4;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 5;
    public static final int APP_VERSION_FIELD_NUMBER = 6;
    private String model_ = "";
    private String vendor_ = "";
    private int unknown1_;
    private String unknown2_ = "";
    private String packageName_ = "";
    private String appVersion_ = "";

    private Remotemessage$RemoteDeviceInfo() {
    }

    public String getModel() {
        return this.model_;
    }

    private void setModel(String value) {
        value.getClass();
        this.model_ = value;
    }

    public String getVendor() {
        return this.vendor_;
    }

    private void setVendor(String value) {
        value.getClass();
        this.vendor_ = value;
    }

    public int getUnknown1() {
        return this.unknown1_;
    }

    private void setUnknown1(int value) {
        this.unknown1_ = value;
    }

    public String getUnknown2() {
        return this.unknown2_;
    }

    private void setUnknown2(String value) {
        value.getClass();
        this.unknown2_ = value;
    }

    public String getPackageName() {
        return this.packageName_;
    }

    private void setPackageName(String value) {
        value.getClass();
        this.packageName_ = value;
    }

    public String getAppVersion() {
        return this.appVersion_;
    }

    private void setAppVersion(String value) {
        value.getClass();
        this.appVersion_ = value;
    }

    public static RemoteDeviceInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RemoteDeviceInfoBuilder newBuilder(Remotemessage$RemoteDeviceInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Remotemessage$RemoteDeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Remotemessage$RemoteDeviceInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Remotemessage$RemoteDeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class RemoteDeviceInfoBuilder extends GeneratedMessageLite.Builder<Remotemessage$RemoteDeviceInfo, RemoteDeviceInfoBuilder> implements MessageLiteOrBuilder {
        private RemoteDeviceInfoBuilder() {
            super(Remotemessage$RemoteDeviceInfo.DEFAULT_INSTANCE);
        }

        public RemoteDeviceInfoBuilder setModel(String value) {
            copyOnWrite();
            instance.setModel(value);
            return this;
        }

        public RemoteDeviceInfoBuilder setVendor(String value) {
            copyOnWrite();
            instance.setVendor(value);
            return this;
        }

        public RemoteDeviceInfoBuilder setUnknown1(int value) {
            copyOnWrite();
            instance.setUnknown1(value);
            return this;
        }

        public RemoteDeviceInfoBuilder setUnknown2(String value) {
            copyOnWrite();
            instance.setUnknown2(value);
            return this;
        }

        public RemoteDeviceInfoBuilder setPackageName(String value) {
            copyOnWrite();
            instance.setPackageName(value);
            return this;
        }

        public RemoteDeviceInfoBuilder setAppVersion(String value) {
            copyOnWrite();
            instance.setAppVersion(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Remotemessage$RemoteDeviceInfo();
            case NEW_BUILDER:
                return new RemoteDeviceInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0208", new Object[]{"model_", "vendor_", "unknown1_", "unknown2_", "packageName_", "appVersion_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Remotemessage$RemoteDeviceInfo.class) {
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
        Remotemessage$RemoteDeviceInfo defaultInstance = new Remotemessage$RemoteDeviceInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Remotemessage$RemoteDeviceInfo.class, defaultInstance);
    }
}
