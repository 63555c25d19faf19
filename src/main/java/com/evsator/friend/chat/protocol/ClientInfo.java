/*
 * Lets the field-less ClientInfo message pass through the protobuf-lite runtime, which drives
 * every operation through dynamicMethod: it asks that method for new instances and builders, the
 * shared default instance, a parser, and parsing itself. The frozen DEFAULT_INSTANCE is the base
 * for builders and for the lazily created parser. Since the size is 0 and writeTo writes nothing,
 * serializing yields empty bytes, and parsing well-formed bytes yields an empty message.
 */
package com.evsator.friend.chat.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Immutable protobuf-lite message for the client of a UserPresence (field 3).
 * It carries no fields yet, so it takes no bytes on the wire and parsing skips whatever it is
 * given.
 */
public final class ClientInfo extends GeneratedMessageLite<ClientInfo, ClientInfo.ClientInfoBuilder> {
    private ClientInfo() {
    }

    /**
     * Merging the prototype into a builder of the default instance copies nothing, as there are no
     * fields, so the built message equals the default.
     */
    public static ClientInfoBuilder newBuilder(ClientInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class ClientInfoBuilder extends
            GeneratedMessageLite.Builder<ClientInfo, ClientInfoBuilder> {
        // Construct using com.evsator.friend.chat.protocol.ClientInfo.newBuilder()
        private ClientInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ClientInfo();
            }
            case IS_INITIALIZED: {
                // With no required fields, the answer is always the non-null default instance,
                // which the runtime takes as initialized.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new ClientInfoBuilder();
            }
            case VISIT: {
                // The runtime compares and merges fields by visiting them; with none to visit, the
                // message comes back unchanged.
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // With no known fields, every tag is skipped until the end (0) or an
                        // end-group tag.
                        if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as a RuntimeException wrapping the protobuf
                        // exception, with the partly read message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are turned into an InvalidProtocolBufferException
                        // first, so the wrapper always holds that one type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                .setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile read lets later calls skip the lock, and
                // the second check stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (ClientInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ClientInfo>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    public int getSerializedSize() {
        return 0;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    private static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
    static {
        // Frozen once at class load, before any builder or parser can take it as its base.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ClientInfo> PARSER;

    public static Parser<ClientInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
