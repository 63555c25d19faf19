/*
 * Round-trips a protobuf Result holding an int error, a string message and a nested Flags message
 * of booleans. Other tests check how Flags merges through the builder and when it is repeated on
 * the wire, and that message bytes which are not UTF-8 are refused.
 */
package com.evsator.user.service.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

public class ResultTest {

    @Test
    public void errorDataAndMessageRoundTrip() throws Exception {
        // A negative error and a non-ASCII message check that both survive serialization.
        Result result = Result.newBuilder().setError(-5).setMessage("héllo")
                .setData(Result.Flags.newBuilder().setFlagSecond(true)).build();

        Result read = Result.parseFrom(result.toByteString());

        assertEquals(-5, read.getError());
        assertTrue(read.hasData());
        assertFalse(read.getData().getFlagFirst());
        assertTrue(read.getData().getFlagSecond());
        assertEquals("héllo", read.getMessage());
        assertEquals(result, read);
    }

    @Test
    public void mergeDataKeepsTheTrueFlagsOfBothSides() {
        // mergeData copies only the set fields, so the unset false flagFirst of the merged Flags
        // leaves the earlier true in place.
        Result result = Result.newBuilder().setData(Result.Flags.newBuilder().setFlagFirst(true))
                .mergeData(Result.Flags.newBuilder().setFlagThird(true).build()).build();

        assertTrue(result.getData().getFlagFirst());
        assertFalse(result.getData().getFlagSecond());
        assertTrue(result.getData().getFlagThird());
    }

    @Test
    public void dataFieldThatComesTwiceOnTheWireIsMerged() throws Exception {
        // 18 is field 2 (data) with length 2; inside, 32 sets field 4 and 48 sets field 6 to 1,
        // and the two copies merge.
        Result result = Result.parseFrom(new byte[]{18, 2, 32, 1, 18, 2, 48, 1});

        assertTrue(result.getData().getFlagFirst());
        assertTrue(result.getData().getFlagThird());
    }

    @Test(expected = IllegalArgumentException.class)
    public void setMessageBytesRefusesBytesThatAreNotUtf8() {
        // 0xC3 starts a two-byte UTF-8 sequence that has no second byte.
        Result.newBuilder().setMessageBytes(ByteString.copyFrom(new byte[]{(byte) 0xC3}));
    }

    @Test(expected = InvalidProtocolBufferException.class)
    public void messageThatIsNotUtf8OnTheWireFailsTheParse() throws Exception {
        // 26 is field 3, the message string, holding that same incomplete byte.
        Result.parseFrom(new byte[]{26, 1, (byte) 0xC3});
    }
}
