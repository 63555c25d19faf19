/*
 * Read-side view shared by UserPresence and its Builder: presence checks and getters for user,
 * state and client info.
 */
package com.evsator.friend.chat.protocol;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UserPresenceOrBuilder extends MessageLiteOrBuilder {

    boolean hasUser();

    UserInfo getUser();

    int getStateValue();

    OnlineState getState();

    boolean hasClientInfo();

    ClientInfo getClientInfo();
}
