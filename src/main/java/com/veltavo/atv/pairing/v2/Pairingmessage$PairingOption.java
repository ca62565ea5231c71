package com.veltavo.atv.pairing.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;

/**
 * The encodings a side can enter, and the role it prefers.
 */
public final class Pairingmessage$PairingOption extends GeneratedMessageLite<Pairingmessage$PairingOption, Pairingmessage$PairingOption.PairingOptionBuilder> implements MessageLiteOrBuilder {
    private static final Pairingmessage$PairingOption DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int INPUT_ENCODINGS_FIELD_NUMBER = 1;
    public static final int PREFERRED_ROLE_FIELD_NUMBER = 3;
    private Internal.ProtobufList<Pairingmessage$PairingEncoding> inputEncodings_ = GeneratedMessageLite.emptyProtobufList();
    private int preferredRole_;

    private Pairingmessage$PairingOption() {
    }

    public List<Pairingmessage$PairingEncoding> getInputEncodingsList() {
        return this.inputEncodings_;
    }

    public int getInputEncodingsCount() {
        return this.inputEncodings_.size();
    }

    public Pairingmessage$PairingEncoding getInputEncodings(int index) {
        return this.inputEncodings_.get(index);
    }

    private void addInputEncodings(Pairingmessage$PairingEncoding value) {
        value.getClass();
        if (!this.inputEncodings_.isModifiable()) {
            this.inputEncodings_ = GeneratedMessageLite.mutableCopy(this.inputEncodings_);
        }
        this.inputEncodings_.add(value);
    }

    public int getPreferredRoleValue() {
        return this.preferredRole_;
    }

    public ClientRole getPreferredRole() {
        ClientRole result = ClientRole.forNumber(this.preferredRole_);
        return result == null ? ClientRole.UNRECOGNIZED : result;
    }

    private void setPreferredRole(ClientRole value) {
        this.preferredRole_ = value.getNumber();
    }

    public static PairingOptionBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PairingOptionBuilder newBuilder(Pairingmessage$PairingOption prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Pairingmessage$PairingOption parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pairingmessage$PairingOption parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Pairingmessage$PairingOption getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class PairingOptionBuilder extends GeneratedMessageLite.Builder<Pairingmessage$PairingOption, PairingOptionBuilder> implements MessageLiteOrBuilder {
        private PairingOptionBuilder() {
            super(Pairingmessage$PairingOption.DEFAULT_INSTANCE);
        }

        public PairingOptionBuilder addInputEncodings(Pairingmessage$PairingEncoding value) {
            copyOnWrite();
            instance.addInputEncodings(value);
            return this;
        }

        public PairingOptionBuilder setPreferredRole(ClientRole value) {
            copyOnWrite();
            instance.setPreferredRole(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Pairingmessage$PairingOption();
            case NEW_BUILDER:
                return new PairingOptionBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0001\u0000\u0001\u001b\u0003\u000c", new Object[]{"inputEncodings_", Pairingmessage$PairingEncoding.class, "preferredRole_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Pairingmessage$PairingOption.class) {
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
        Pairingmessage$PairingOption defaultInstance = new Pairingmessage$PairingOption();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Pairingmessage$PairingOption.class, defaultInstance);
    }
}
