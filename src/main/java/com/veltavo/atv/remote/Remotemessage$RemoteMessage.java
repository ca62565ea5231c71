package com.veltavo.atv.remote;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

/**
 * The envelope of every message on the remote channel; one of its fields is set.
 */
public final class Remotemessage$RemoteMessage extends GeneratedMessageLite<Remotemessage$RemoteMessage, Remotemessage$RemoteMessage.RemoteMessageBuilder> implements MessageLiteOrBuilder {
    private static final Remotemessage$RemoteMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int REMOTE_CONFIGURE_FIELD_NUMBER = 1;
    public static final int REMOTE_SET_ACTIVE_FIELD_NUMBER = 2;
    public static final int REMOTE_ERROR_FIELD_NUMBER = 3;
    public static final int REMOTE_PING_REQUEST_FIELD_NUMBER = 8;
    public static final int REMOTE_PING_RESPONSE_FIELD_NUMBER = 9;
    public static final int REMOTE_KEY_INJECT_FIELD_NUMBER = 10;
    private Remotemessage$RemoteConfigure remoteConfigure_;
    private Remotemessage$RemoteSetActive remoteSetActive_;
    private Remotemessage$RemoteError remoteError_;
    private Remotemessage$RemotePingRequest remotePingRequest_;
    private Remotemessage$RemotePingResponse remotePingResponse_;
    private Remotemessage$RemoteKeyInject remoteKeyInject_;

    private Remotemessage$RemoteMessage() {
    }

    public boolean hasRemoteConfigure() {
        return this.remoteConfigure_ != null;
    }

    public Remotemessage$RemoteConfigure getRemoteConfigure() {
        Remotemessage$RemoteConfigure value = this.remoteConfigure_;
        return value == null ? Remotemessage$RemoteConfigure.getDefaultInstance() : value;
    }

    private void setRemoteConfigure(Remotemessage$RemoteConfigure value) {
        value.getClass();
        this.remoteConfigure_ = value;
    }

    public boolean hasRemoteSetActive() {
        return this.remoteSetActive_ != null;
    }

    public Remotemessage$RemoteSetActive getRemoteSetActive() {
        Remotemessage$RemoteSetActive value = this.remoteSetActive_;
        return value == null ? Remotemessage$RemoteSetActive.getDefaultInstance() : value;
    }

    private void setRemoteSetActive(Remotemessage$RemoteSetActive value) {
        value.getClass();
        this.remoteSetActive_ = value;
    }

    public boolean hasRemoteError() {
        return this.remoteError_ != null;
    }

    public Remotemessage$RemoteError getRemoteError() {
        Remotemessage$RemoteError value = this.remoteError_;
        return value == null ? Remotemessage$RemoteError.getDefaultInstance() : value;
    }

    private void setRemoteError(Remotemessage$RemoteError value) {
        value.getClass();
        this.remoteError_ = value;
    }

    public boolean hasRemotePingRequest() {
        return this.remotePingRequest_ != null;
    }

    public Remotemessage$RemotePingRequest getRemotePingRequest() {
        Remotemessage$RemotePingRequest value = this.remotePingRequest_;
        return value == null ? Remotemessage$RemotePingRequest.getDefaultInstance() : value;
    }

    private void setRemotePingRequest(Remotemessage$RemotePingRequest value) {
        value.getClass();
        this.remotePingRequest_ = value;
    }

    public boolean hasRemotePingResponse() {
        return this.remotePingResponse_ != null;
    }

    public Remotemessage$RemotePingResponse getRemotePingResponse() {
        Remotemessage$RemotePingResponse value = this.remotePingResponse_;
        return value == null ? Remotemessage$RemotePingResponse.getDefaultInstance() : value;
    }

    private void setRemotePingResponse(Remotemessage$RemotePingResponse value) {
        value.getClass();
        this.remotePingResponse_ = value;
    }

    public boolean hasRemoteKeyInject() {
        return this.remoteKeyInject_ != null;
    }

    public Remotemessage$RemoteKeyInject getRemoteKeyInject() {
        Remotemessage$RemoteKeyInject value = this.remoteKeyInject_;
        return value == null ? Remotemessage$RemoteKeyInject.getDefaultInstance() : value;
    }

    private void setRemoteKeyInject(Remotemessage$RemoteKeyInject value) {
        value.getClass();
        this.remoteKeyInject_ = value;
    }

    public static RemoteMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RemoteMessageBuilder newBuilder(Remotemessage$RemoteMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Remotemessage$RemoteMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Remotemessage$RemoteMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Remotemessage$RemoteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class RemoteMessageBuilder extends GeneratedMessageLite.Builder<Remotemessage$RemoteMessage, RemoteMessageBuilder> implements MessageLiteOrBuilder {
        private RemoteMessageBuilder() {
            super(Remotemessage$RemoteMessage.DEFAULT_INSTANCE);
        }

        public RemoteMessageBuilder setRemoteConfigure(Remotemessage$RemoteConfigure value) {
            copyOnWrite();
            instance.setRemoteConfigure(value);
            return this;
        }

        public RemoteMessageBuilder setRemoteSetActive(Remotemessage$RemoteSetActive value) {
            copyOnWrite();
            instance.setRemoteSetActive(value);
            return this;
        }

        public RemoteMessageBuilder setRemoteError(Remotemessage$RemoteError value) {
            copyOnWrite();
            instance.setRemoteError(value);
            return this;
        }

        public RemoteMessageBuilder setRemotePingRequest(Remotemessage$RemotePingRequest value) {
            copyOnWrite();
            instance.setRemotePingRequest(value);
            return this;
        }

        public RemoteMessageBuilder setRemotePingResponse(Remotemessage$RemotePingResponse value) {
            copyOnWrite();
            instance.setRemotePingResponse(value);
            return this;
        }

        public RemoteMessageBuilder setRemoteKeyInject(Remotemessage$RemoteKeyInject value) {
            copyOnWrite();
            instance.setRemoteKeyInject(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Remotemessage$RemoteMessage();
            case NEW_BUILDER:
                return new RemoteMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\n\u0006\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0008\u0009\u0009\u0009\n\u0009", new Object[]{"remoteConfigure_", "remoteSetActive_", "remoteError_", "remotePingRequest_", "remotePingResponse_", "remoteKeyInject_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Remotemessage$RemoteMessage.class) {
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
        Remotemessage$RemoteMessage defaultInstance = new Remotemessage$RemoteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Remotemessage$RemoteMessage.class, defaultInstance);
    }
}
