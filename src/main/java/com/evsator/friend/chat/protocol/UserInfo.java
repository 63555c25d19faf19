/*
 * Gives UserInfo, which has no fields, the shape the protobuf-lite runtime expects. Every runtime
 * request goes to dynamicMethod: new instances, builders, the frozen DEFAULT_INSTANCE, a parser
 * created on first use, and the parse loop over a CodedInputStream. Builders and the parser both
 * start from DEFAULT_INSTANCE, so any message built or parsed matches it. Writing costs no bytes,
 * since the size is 0 and writeTo emits nothing.
 */
package com.evsator.friend.chat.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Immutable protobuf-lite message for the user of a UserPresence (field 1).
 * It carries no fields yet, so it takes no bytes on the wire and parsing skips whatever it is
 * given.
 */
public final class UserInfo extends GeneratedMessageLite<UserInfo, UserInfo.UserInfoBuilder> {
    private UserInfo() {
    }

    /**
     * The prototype merged into the default's builder contributes nothing, as there are no fields,
     * so the result equals the default.
     */
    public static UserInfoBuilder newBuilder(UserInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class UserInfoBuilder extends
            GeneratedMessageLite.Builder<UserInfo, UserInfoBuilder> {
        // Construct using com.evsator.friend.chat.protocol.UserInfo.newBuilder()
        private UserInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserInfo();
            }
            case IS_INITIALIZED: {
                // A non-null result tells the runtime the message is initialized; with no required
                // fields that always holds.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new UserInfoBuilder();
            }
            case VISIT: {
                // Field-by-field comparing and merging runs through visiting, so with no fields
                // the message is just returned.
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
                        // A parse error is rethrown wrapped in a RuntimeException, with the partly
                        // read message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become an InvalidProtocolBufferException first, so
                        // every parse failure wraps the same type.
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
                // Checked once without the lock for speed through the volatile field, and again
                // under it so only one parser is created.
                if (PARSER == null) {
                    synchronized (UserInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UserInfo>(DEFAULT_INSTANCE);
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

    private static final UserInfo DEFAULT_INSTANCE = new UserInfo();
    static {
        // Frozen at class load, before builders or the parser take it as their base.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UserInfo> PARSER;

    public static Parser<UserInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
