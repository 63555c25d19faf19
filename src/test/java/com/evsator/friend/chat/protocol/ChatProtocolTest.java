/*
 * Checks protobuf message classes for chat contacts and presence. ContactList is edited through
 * its builder, then serialized and read back through each parse entry, including two
 * length-delimited messages that share one stream. Other tests check that builder and built lists
 * refuse changes, that UserPresence fields set, merge, clear and round-trip to exact wire bytes,
 * and that an enum number outside OnlineState survives a parse and re-serialization.
 */
package com.evsator.friend.chat.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

public class ChatProtocolTest {

    @Test
    public void contactListIsEditedThroughItsBuilderAndReadBackThroughEachParseEntry() throws Exception {
        Contact contact = Contact.newBuilder().build();
        // addContact gives [c], inserting at 0 gives [new, c], and addAllContacts appends two
        // more, so four is built with four entries.
        ContactList.ContactListBuilder builder = ContactList.newBuilder()
                .addContact(contact).addContact(0, Contact.newBuilder()).addAllContacts(Arrays.asList(contact, contact));
        ContactList four = builder.build();
        // The builder now holds five entries: removing the first leaves 3, the first is replaced,
        // inserting at 1 gives 4, appending gives 5. four still has four, so build() does not
        // share the builder's list.
        builder.removeContact(0).setContact(0, Contact.newBuilder()).addContact(1, contact).addContact(Contact.newBuilder());
        assertEquals(4, four.getContactsCount());
        // Removing the first two of five leaves three.
        ContactList list = builder.removeContact(0).removeContact(0).build();
        assertEquals(3, list.getContactsCount());

        byte[] bytes = list.toByteArray();
        assertEquals(3, ContactList.parseFrom(bytes).getContactsCount());
        assertEquals(3, ContactList.parseFrom(ByteString.copyFrom(bytes)).getContactsCount());
        assertEquals(3, ContactList.parseFrom(new ByteArrayInputStream(bytes)).getContactsCount());
        assertEquals(3, ContactList.parseFromStream(CodedInputStream.newInstance(bytes)).getContactsCount());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // writeDelimitedTo puts a varint length before each message, and each parseDelimitedStream
        // call below reads exactly one, so the counts come back in write order: three, then four.
        list.writeDelimitedTo(out);
        four.writeDelimitedTo(out);
        InputStream in = new ByteArrayInputStream(out.toByteArray());
        assertEquals(3, ContactList.parseDelimitedStream(in).getContactsCount());
        assertEquals(4, ContactList.parseDelimitedStream(in).getContactsCount());

        assertEquals(0, builder.clearContacts().build().getContactsCount());
        // Clearing the builder after build() leaves the message built earlier untouched.
        assertEquals(3, list.getContactsCount());
    }

    @Test
    public void contactListsCannotBeChangedAroundTheirBuilder() {
        ContactList.ContactListBuilder builder = ContactList.newBuilder().addContact(Contact.newBuilder());
        ContactList built = builder.build();
        // fail() throws an AssertionError, which the catch does not take, so any change that goes
        // through fails the test.
        for (Runnable change : new Runnable[]{
                () -> builder.getContactsList().clear(),
                () -> built.getContactsList().clear(),
                () -> builder.addContact((Contact) null)}) {
            try {
                change.run();
                fail();
            } catch (UnsupportedOperationException | NullPointerException expected) {
            }
        }
        assertEquals(1, builder.getContactsCount());
        assertEquals(1, built.getContactsCount());
    }

    @Test
    public void userPresenceIsSetClearedMergedAndReadBack() throws Exception {
        UserPresence presence = UserPresence.newBuilder()
                .setUser(UserInfo.getDefaultInstance())
                .setState(OnlineState.ONLINE)
                .setClientInfo(ClientInfo.newBuilder(ClientInfo.getDefaultInstance()))
                .build();
        // ONLINE leaves field 2 off the wire: only the two empty messages are written.
        assertArrayEquals(new byte[]{10, 0, 26, 0}, presence.toByteArray());

        // Each message field comes twice and is merged into the one read first.
        UserPresence read = UserPresence.parseFrom(new byte[]{10, 0, 10, 0, 26, 0, 26, 0});
        assertTrue(read.hasUser());
        assertTrue(read.hasClientInfo());
        assertEquals(OnlineState.ONLINE, read.getState());

        // Merging each empty sub-message with itself and swapping user for a builder copy changes
        // no value, so the result equals presence.
        UserPresence merged = read.toBuilder().mergeUser(read.getUser()).mergeClientInfo(read.getClientInfo())
                .setUser(UserInfo.newBuilder(read.getUser())).build();
        assertEquals(presence, merged);
        UserPresence cleared = merged.toBuilder().clearUser().clearState().clearClientInfo().build();
        assertFalse(cleared.hasUser());
        assertFalse(cleared.hasClientInfo());
        // With all three fields back at their defaults the message encodes to zero bytes, while
        // merged keeps its user.
        assertEquals(0, cleared.getSerializedSize());
        assertTrue(merged.hasUser());
    }

    @Test
    public void unknownStateNumberReadsAsUnrecognizedAndIsWrittenBackAsItCame() throws Exception {
        // 16 is field 2 as a varint, and 5 is no number of OnlineState.
        UserPresence presence = UserPresence.parseFrom(new byte[]{16, 5});
        assertEquals(OnlineState.UNRECOGNIZED, presence.getState());
        assertEquals(5, presence.getStateValue());
        assertArrayEquals(new byte[]{16, 5}, presence.toByteArray());
        // Setting the raw number 0 gives ONLINE.
        assertEquals(OnlineState.ONLINE, presence.toBuilder().setStateValue(0).getState());
    }
}
