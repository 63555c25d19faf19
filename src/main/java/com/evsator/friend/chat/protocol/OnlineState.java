package com.evsator.friend.chat.protocol;

import com.google.protobuf.Internal;

/**
 * Online state of a UserPresence (field 2). ONLINE is 0, the proto3 default, which UserPresence
 * leaves off the wire. UNRECOGNIZED stands for a number read from the wire that this enum does not
 * know.
 */
public enum OnlineState implements Internal.EnumLite {
    ONLINE(0),
    /**
     * Has no wire number. -1 is never written, because getNumber refuses it.
     */
    UNRECOGNIZED(-1);

    private final int value;

    OnlineState(int value) {
        this.value = value;
    }

    @java.lang.Override
    public final int getNumber() {
        // An unknown number read from the wire cannot be written back, so asking for it fails.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Returns null for a number this enum does not define.
     */
    public static OnlineState forNumber(int value) {
        switch (value) {
            case 0:
                return ONLINE;
            default:
                return null;
        }
    }
}
