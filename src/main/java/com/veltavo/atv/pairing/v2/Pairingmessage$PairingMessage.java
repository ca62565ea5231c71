package com.veltavo.atv.pairing.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

/**
 * The envelope of every pairing message: protocol version, status and one of the steps.
 */
public final class Pairingmessage$PairingMessage extends GeneratedMessageLite<Pairingmessage$PairingMessage, Pairingmessage$PairingMessage.PairingMessageBuilder> implements MessageLiteOrBuilder {
    private static final Pairingmessage$PairingMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;
    public static final int PAIRING_REQUEST_FIELD_NUMBER = 10;
    public static final int PAIRING_REQUEST_ACK_FIELD_NUMBER = 11;
    public static final int PAIRING_OPTION_FIELD_NUMBER = 20;
    public static final int PAIRING_CONFIGURATION_FIELD_NUMBER = 30;
    public static final int PAIRING_CONFIGURATION_ACK_FIELD_NUMBER = 31;
    public static final int PAIRING_SECRET_FIELD_NUMBER = 40;
    public static final int PAIRING_SECRET_ACK_FIELD_NUMBER = 41;
    private int protocolVersion_;
    private int status_;
    private Pairingmessage$PairingRequest pairingRequest_;
    private Pairingmessage$PairingRequestAck pairingRequestAck_;
    private Pairingmessage$PairingOption pairingOption_;
    private Pairingmessage$PairingConfiguration pairingConfiguration_;
    private Pairingmessage$PairingConfigurationAck pairingConfigurationAck_;
    private Pairingmessage$PairingSecret pairingSecret_;
    private Pairingmessage$PairingSecretAck pairingSecretAck_;

    private Pairingmessage$PairingMessage() {
    }

    /** The status every pairing message carries; 200 is success. */
    public enum Status implements Internal.EnumLite {
        UNKNOWN(0),
        STATUS_OK(200),
        STATUS_ERROR(400),
        STATUS_BAD_CONFIGURATION(401),
        STATUS_BAD_SECRET(402),
        UNRECOGNIZED(-1);

        private final int value;

        private Status(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static Status forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 200:
                    return STATUS_OK;
                case 400:
                    return STATUS_ERROR;
                case 401:
                    return STATUS_BAD_CONFIGURATION;
                case 402:
                    return STATUS_BAD_SECRET;
                default:
                    return null;
            }
        }
    }


    public int getProtocolVersion() {
        return this.protocolVersion_;
    }

    private void setProtocolVersion(int value) {
        this.protocolVersion_ = value;
    }

    public int getStatusValue() {
        return this.status_;
    }

    public Status getStatus() {
        Status result = Status.forNumber(this.status_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    private void setStatus(Status value) {
        this.status_ = value.getNumber();
    }

    public boolean hasPairingRequest() {
        return this.pairingRequest_ != null;
    }

    public Pairingmessage$PairingRequest getPairingRequest() {
        Pairingmessage$PairingRequest value = this.pairingRequest_;
        return value == null ? Pairingmessage$PairingRequest.getDefaultInstance() : value;
    }

    private void setPairingRequest(Pairingmessage$PairingRequest value) {
        value.getClass();
        this.pairingRequest_ = value;
    }

    public boolean hasPairingRequestAck() {
        return this.pairingRequestAck_ != null;
    }

    public Pairingmessage$PairingRequestAck getPairingRequestAck() {
        Pairingmessage$PairingRequestAck value = this.pairingRequestAck_;
        return value == null ? Pairingmessage$PairingRequestAck.getDefaultInstance() : value;
    }

    private void setPairingRequestAck(Pairingmessage$PairingRequestAck value) {
        value.getClass();
        this.pairingRequestAck_ = value;
    }

    public boolean hasPairingOption() {
        return this.pairingOption_ != null;
    }

    public Pairingmessage$PairingOption getPairingOption() {
        Pairingmessage$PairingOption value = this.pairingOption_;
        return value == null ? Pairingmessage$PairingOption.getDefaultInstance() : value;
    }

    private void setPairingOption(Pairingmessage$PairingOption value) {
        value.getClass();
        this.pairingOption_ = value;
    }

    public boolean hasPairingConfiguration() {
        return this.pairingConfiguration_ != null;
    }

    public Pairingmessage$PairingConfiguration getPairingConfiguration() {
        Pairingmessage$PairingConfiguration value = this.pairingConfiguration_;
        return value == null ? Pairingmessage$PairingConfiguration.getDefaultInstance() : value;
    }

    private void setPairingConfiguration(Pairingmessage$PairingConfiguration value) {
        value.getClass();
        this.pairingConfiguration_ = value;
    }

    public boolean hasPairingConfigurationAck() {
        return this.pairingConfigurationAck_ != null;
    }

    public Pairingmessage$PairingConfigurationAck getPairingConfigurationAck() {
        Pairingmessage$PairingConfigurationAck value = this.pairingConfigurationAck_;
        return value == null ? Pairingmessage$PairingConfigurationAck.getDefaultInstance() : value;
    }

    private void setPairingConfigurationAck(Pairingmessage$PairingConfigurationAck value) {
        value.getClass();
        this.pairingConfigurationAck_ = value;
    }

    public boolean hasPairingSecret() {
        return this.pairingSecret_ != null;
    }

    public Pairingmessage$PairingSecret getPairingSecret() {
        Pairingmessage$PairingSecret value = this.pairingSecret_;
        return value == null ? Pairingmessage$PairingSecret.getDefaultInstance() : value;
    }

    private void setPairingSecret(Pairingmessage$PairingSecret value) {
        value.getClass();
        this.pairingSecret_ = value;
    }

    public boolean hasPairingSecretAck() {
        return this.pairingSecretAck_ != null;
    }

    public Pairingmessage$PairingSecretAck getPairingSecretAck() {
        Pairingmessage$PairingSecretAck value = this.pairingSecretAck_;
        return value == null ? Pairingmessage$PairingSecretAck.getDefaultInstance() : value;
    }

    private void setPairingSecretAck(Pairingmessage$PairingSecretAck value) {
        value.getClass();
        this.pairingSecretAck_ = value;
    }

    public static PairingMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PairingMessageBuilder newBuilder(Pairingmessage$PairingMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Pairingmessage$PairingMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Pairingmessage$PairingMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class PairingMessageBuilder extends GeneratedMessageLite.Builder<Pairingmessage$PairingMessage, PairingMessageBuilder> implements MessageLiteOrBuilder {
        private PairingMessageBuilder() {
            super(Pairingmessage$PairingMessage.DEFAULT_INSTANCE);
        }

        public PairingMessageBuilder setProtocolVersion(int value) {
            copyOnWrite();
            instance.setProtocolVersion(value);
            return this;
        }

        public PairingMessageBuilder setStatus(Status value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        public PairingMessageBuilder setPairingRequest(Pairingmessage$PairingRequest value) {
            copyOnWrite();
            instance.setPairingRequest(value);
            return this;
        }

        public PairingMessageBuilder setPairingRequestAck(Pairingmessage$PairingRequestAck value) {
            copyOnWrite();
            instance.setPairingRequestAck(value);
            return this;
        }

        public PairingMessageBuilder setPairingOption(Pairingmessage$PairingOption value) {
            copyOnWrite();
            instance.setPairingOption(value);
            return this;
        }

        public PairingMessageBuilder setPairingConfiguration(Pairingmessage$PairingConfiguration value) {
            copyOnWrite();
            instance.setPairingConfiguration(value);
            return this;
        }

        public PairingMessageBuilder setPairingConfigurationAck(Pairingmessage$PairingConfigurationAck value) {
            copyOnWrite();
            instance.setPairingConfigurationAck(value);
            return this;
        }

        public PairingMessageBuilder setPairingSecret(Pairingmessage$PairingSecret value) {
            copyOnWrite();
            instance.setPairingSecret(value);
            return this;
        }

        public PairingMessageBuilder setPairingSecretAck(Pairingmessage$PairingSecretAck value) {
            copyOnWrite();
            instance.setPairingSecretAck(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Pairingmessage$PairingMessage();
            case NEW_BUILDER:
                return new PairingMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0009\u0000\u0000\u0001\u0029\u0009\u0000\u0000\u0000\u0001\u0004\u0002\u000c\n\u0009\u000b\u0009\u0014\u0009\u001e\u0009\u001f\u0009\u0028\u0009\u0029\u0009", new Object[]{"protocolVersion_", "status_", "pairingRequest_", "pairingRequestAck_", "pairingOption_", "pairingConfiguration_", "pairingConfigurationAck_", "pairingSecret_", "pairingSecretAck_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Pairingmessage$PairingMessage.class) {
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
        Pairingmessage$PairingMessage defaultInstance = new Pairingmessage$PairingMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Pairingmessage$PairingMessage.class, defaultInstance);
    }
}
