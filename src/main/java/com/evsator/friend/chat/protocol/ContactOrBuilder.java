package com.evsator.friend.chat.protocol;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by Contact and its ContactBuilder. Contact has no fields yet.
 */
public interface ContactOrBuilder extends MessageLiteOrBuilder {
}
