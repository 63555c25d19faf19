/*
 * Carries one user's presence as three protobuf-lite fields: an embedded UserInfo (field 1), an
 * OnlineState enum kept as its raw int (field 2) and an embedded ClientInfo (field 3). Unset
 * embedded messages are reported through the has methods, and their get methods return that type's
 * default instance instead. Changes come from the nested Builder, which calls copyOnWrite and then
 * the private setter, merger or clearer of the same name on its instance. Parsing, merging and
 * parser creation run through dynamicMethod. getSerializedSize and writeTo apply the same presence
 * tests, so the counted size matches the bytes written.
 */
package com.evsator.friend.chat.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class UserPresence extends GeneratedMessageLite<UserPresence, UserPresence.Builder>
        implements UserPresenceOrBuilder {
    /**
     * Fields start as null, 0 and null. This is the unset state that hasUser, hasClientInfo and
     * the writers test for.
     */
    private UserPresence() {
    }
    public static final int USER_FIELD_NUMBER = 1;
    /**
     * Null means unset; getUser hides this null behind UserInfo's default instance.
     */
    private UserInfo user_;

    @java.lang.Override
    public boolean hasUser() {
        return user_ != null;
    }

    @java.lang.Override
    public UserInfo getUser() {
        // An unset user reads as UserInfo's default instance, so hasUser is the only way to tell
        // an unset user from an empty one.
        return user_ == null ? UserInfo.getDefaultInstance() : user_;
    }

    private void setUser(UserInfo value) {
        Objects.requireNonNull(value);
        user_ = value;
    }

    /**
     * Stores whatever builderForValue.build() returns, without the explicit null check used by the
     * value overload.
     */
    private void setUser(UserInfo.UserInfoBuilder builderForValue) {
        user_ = builderForValue.build();
    }

    /**
     * Merges field by field only when a non-default user is already set. Otherwise value simply
     * replaces user_, since merging into nothing or an empty default would yield value's fields
     * anyway.
     */
    private void mergeUser(UserInfo value) {
        if (user_ != null && user_ != UserInfo.getDefaultInstance()) {
            user_ =
                UserInfo.newBuilder(user_).mergeFrom(value).buildPartial();
        } else {
            user_ = value;
        }
    }

    private void clearUser() {
        // Back to unset: hasUser becomes false and getUser returns the default again.
        user_ = null;
    }

    public static final int STATE_FIELD_NUMBER = 2;
    /**
     * Raw enum number, kept as an int so a number with no OnlineState constant is still stored
     * after parsing and can be written out again.
     */
    private int state_;

    @java.lang.Override public int getStateValue() {
        return state_;
    }

    @java.lang.Override public OnlineState getState() {
        // forNumber yields null for a number with no constant, and that is reported as
        // UNRECOGNIZED. For example, with state_ 99 and no constant 99, getState gives
        // UNRECOGNIZED while getStateValue still gives 99.
        OnlineState result = OnlineState.forNumber(state_);
        return result == null ? OnlineState.UNRECOGNIZED : result;
    }

    private void setStateValue(int value) {
        // No range check: any int is stored, including one with no OnlineState constant.
        state_ = value;
    }

    private void setState(OnlineState value) {
        Objects.requireNonNull(value);
        state_ = value.getNumber();
    }

    private void clearState() {
        // Sets the raw number to 0, the same value a new instance starts with.
        state_ = 0;
    }

    public static final int CLIENT_INFO_FIELD_NUMBER = 3;
    /**
     * Same unset-as-null rule as user_; getClientInfo substitutes ClientInfo's default instance.
     */
    private ClientInfo clientInfo_;

    @java.lang.Override
    public boolean hasClientInfo() {
        return clientInfo_ != null;
    }

    @java.lang.Override
    public ClientInfo getClientInfo() {
        return clientInfo_ == null ? ClientInfo.getDefaultInstance() : clientInfo_;
    }

    private void setClientInfo(ClientInfo value) {
        Objects.requireNonNull(value);
        clientInfo_ = value;
    }

    private void setClientInfo(ClientInfo.ClientInfoBuilder builderForValue) {
        clientInfo_ = builderForValue.build();
    }

    private void mergeClientInfo(ClientInfo value) {
        // Same rule as mergeUser: merge only into a set, non-default ClientInfo, otherwise take
        // value as it is.
        if (clientInfo_ != null && clientInfo_ != ClientInfo.getDefaultInstance()) {
            clientInfo_ =
                ClientInfo.newBuilder(clientInfo_).mergeFrom(value).buildPartial();
        } else {
            clientInfo_ = value;
        }
    }

    private void clearClientInfo() {
        clientInfo_ = null;
    }

    /**
     * Each parse helper passes DEFAULT_INSTANCE to GeneratedMessageLite as the type prototype; the
     * fields are decoded in the MERGE_FROM_STREAM case.
     */
    public static UserPresence parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserPresence parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserPresence parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserPresence parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserPresence parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserPresence parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message bytes, so consecutive presences can be read from
     * one stream.
     */
    public static UserPresence parseDelimitedStream(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserPresence parseDelimitedStream(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserPresence parseFromStream(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserPresence parseFromStream(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UserPresence prototype) {
        // Seeds a fresh builder from the empty default and then merges prototype into it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each mutator calls copyOnWrite before changing instance, so a message already returned from
     * build() keeps its values. Each returns this, so calls can be chained.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<UserPresence, Builder> implements
            UserPresenceOrBuilder {
        // Construct using com.evsator.friend.chat.protocol.UserPresence.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public boolean hasUser() {
            return instance.hasUser();
        }

        @java.lang.Override
        public UserInfo getUser() {
            // Delegates to the instance, so an unset user reads as UserInfo's default here too.
            return instance.getUser();
        }

        public Builder setUser(UserInfo value) {
            copyOnWrite();
            instance.setUser(value);
            return this;
        }

        public Builder setUser(
                UserInfo.UserInfoBuilder builderForValue) {
            copyOnWrite();
            instance.setUser(builderForValue);
            return this;
        }

        public Builder mergeUser(UserInfo value) {
            copyOnWrite();
            instance.mergeUser(value);
            return this;
        }

        public Builder clearUser() {
            copyOnWrite();
            instance.clearUser();
            return this;
        }

        @java.lang.Override
        public int getStateValue() {
            return instance.getStateValue();
        }

        public Builder setStateValue(int value) {
            copyOnWrite();
            instance.setStateValue(value);
            return this;
        }

        @java.lang.Override
        public OnlineState getState() {
            // Same mapping as the message getter: a number with no constant comes back as
            // UNRECOGNIZED.
            return instance.getState();
        }

        public Builder setState(OnlineState value) {
            copyOnWrite();
            instance.setState(value);
            return this;
        }

        public Builder clearState() {
            copyOnWrite();
            instance.clearState();
            return this;
        }

        @java.lang.Override
        public boolean hasClientInfo() {
            return instance.hasClientInfo();
        }

        @java.lang.Override
        public ClientInfo getClientInfo() {
            return instance.getClientInfo();
        }

        public Builder setClientInfo(ClientInfo value) {
            copyOnWrite();
            instance.setClientInfo(value);
            return this;
        }

        public Builder setClientInfo(
                ClientInfo.ClientInfoBuilder builderForValue) {
            copyOnWrite();
            instance.setClientInfo(builderForValue);
            return this;
        }

        public Builder mergeClientInfo(ClientInfo value) {
            copyOnWrite();
            instance.mergeClientInfo(value);
            return this;
        }

        public Builder clearClientInfo() {
            copyOnWrite();
            instance.clearClientInfo();
            return this;
        }
    }

    /**
     * Per-type hook that GeneratedMessageLite calls with a MethodToInvoke. Cases that break fall
     * through to the final return of DEFAULT_INSTANCE.
     */
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserPresence();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There are no repeated fields here, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UserPresence other = (UserPresence) arg1;
                user_ = visitor.visitMessage(user_, other.user_);
                // State counts as present only when it is non-zero, so the visitor treats a 0
                // state as unset.
                state_ = visitor.visitInt(state_ != 0, state_, other.state_ != 0, other.state_);
                clientInfo_ = visitor.visitMessage(clientInfo_, other.clientInfo_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag gives 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
                            // length-delimited UserInfo.
                            case 10: {
                                // Merge into an existing user message instead of replacing it
                                UserInfo.UserInfoBuilder subBuilder = null;
                                // The old user is captured before reading. When field 1 appears
                                // twice, the second copy is merged over the first, and fields set
                                // only in the first one survive.
                                if (user_ != null) {
                                    subBuilder = user_.toBuilder();
                                }
                                user_ = input.readMessage(UserInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(user_);
                                    user_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 16 is field 2 as a varint (2 << 3 | 0). readEnum keeps the raw
                            // number, even one with no OnlineState constant, and a later
                            // occurrence overwrites an earlier one.
                            case 16:
                                state_ = input.readEnum();
                                break;
                            // Tag 26 is field 3 with wire type 2 (3 << 3 | 2); repeated
                            // occurrences merge the same way as the user field.
                            case 26: {
                                ClientInfo.ClientInfoBuilder subBuilder = null;
                                if (clientInfo_ != null) {
                                    subBuilder = clientInfo_.toBuilder();
                                }
                                clientInfo_ = input.readMessage(ClientInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(clientInfo_);
                                    clientInfo_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            default:
                                // Unknown fields are skipped and discarded. skipField returns
                                // false on an end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors escape as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partly read message.
                        // Other I/O errors are converted to that type first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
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
                // Double-checked locking on the volatile PARSER builds one parser on first use,
                // shared by all threads.
                if (PARSER == null) {
                    synchronized (UserPresence.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UserPresence>(DEFAULT_INSTANCE);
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
        // -1 marks the size as not yet counted; after the first count the stored value is returned
        // as it is.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (user_ != null) {
            // user_ is non-null here, so getUser returns it. An empty UserInfo still costs 2
            // bytes: tag 10 and length 0.
            size += CodedOutputStream.computeMessageSize(1, getUser());
        }
        // State is counted only when it differs from OnlineState.ONLINE's number, and writeTo uses
        // the same test. A raw state of 3 costs 2 bytes, tag 16 and one varint byte. A negative
        // raw value costs 11, because it is sign-extended to ten varint bytes.
        if (state_ != OnlineState.ONLINE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, state_);
        }
        if (clientInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getClientInfo());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (user_ != null) {
            // Fields go out in number order 1, 2, 3, each guarded by the same test as in
            // getSerializedSize.
            output.writeMessage(1, getUser());
        }
        if (state_ != OnlineState.ONLINE.getNumber()) {
            output.writeEnum(2, state_);
        }
        if (clientInfo_ != null) {
            output.writeMessage(3, getClientInfo());
        }
    }

    /**
     * Empty prototype shared by parsing, newBuilder and parser(); the static block marks it
     * immutable at class load.
     */
    private static final UserPresence DEFAULT_INSTANCE = new UserPresence();
    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserPresence getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UserPresence> PARSER;

    public static Parser<UserPresence> parser() {
        // Resolves through the GET_PARSER case, so the first call creates PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
