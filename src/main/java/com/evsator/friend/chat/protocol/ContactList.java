/*
 * Holds a repeated list of Contact messages as protobuf-lite field 1 and converts it to and from
 * the wire format. Reads go straight to contacts_. Outside parsing and merging, changes go through
 * ContactListBuilder, which calls copyOnWrite and then the private mutator of the same name on its
 * instance. Each of those mutators first calls ensureContactsIsMutable, so an empty or frozen list
 * is copied before it is touched. The static parse helpers hand DEFAULT_INSTANCE to
 * GeneratedMessageLite, and the library calls back into dynamicMethod to create instances, merge,
 * freeze and get the parser.
 */
package com.evsator.friend.chat.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ContactList extends GeneratedMessageLite<ContactList, ContactList.ContactListBuilder>
        implements ContactListOrBuilder {
    /**
     * Every instance starts on the list from emptyProtobufList(); a list of its own is allocated
     * only when the first contact is added or parsed.
     */
    private ContactList() {
        contacts_ = emptyProtobufList();
    }
    /**
     * Wire field number of contacts. It is part of tag 10 in MERGE_FROM_STREAM and is the 1 passed
     * to computeMessageSize and writeMessage.
     */
    public static final int CONTACTS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Contact> contacts_;

    @java.lang.Override
    public List<Contact> getContactsList() {
        // Returns the backing list itself. After MAKE_IMMUTABLE has run on this instance that list
        // refuses changes; the builder's getter wraps it in an unmodifiable view instead.
        return contacts_;
    }

    public List<? extends ContactOrBuilder>
    getContactOrBuilderList() {
        // Same list as getContactsList, typed as the read-only ContactOrBuilder view.
        return contacts_;
    }

    @java.lang.Override
    public int getContactsCount() {
        return contacts_.size();
    }

    @java.lang.Override
    public Contact getContact(int index) {
        // Follows the List contract, so an index outside 0 to getContactsCount() - 1 throws
        // IndexOutOfBoundsException.
        return contacts_.get(index);
    }

    public ContactOrBuilder getContactOrBuilder(
            int index) {
        return contacts_.get(index);
    }

    /**
     * Runs before every in-place change. The list from emptyProtobufList() and a list frozen by
     * MAKE_IMMUTABLE both report isModifiable() false. Such a list is replaced by a mutable copy,
     * because editing it directly would throw.
     */
    private void ensureContactsIsMutable() {
        if (!contacts_.isModifiable()) {
            contacts_ =
                    GeneratedMessageLite.mutableCopy(contacts_);
        }
    }

    private void setContact(
            int index, Contact value) {
        // The null check comes before the copy, so a rejected call leaves contacts_ as it was.
        Objects.requireNonNull(value);
        ensureContactsIsMutable();
        contacts_.set(index, value);
    }

    private void setContact(
            int index, Contact.ContactBuilder builderForValue) {
        ensureContactsIsMutable();
        contacts_.set(index, builderForValue.build());
    }

    private void addContact(Contact value) {
        Objects.requireNonNull(value);
        ensureContactsIsMutable();
        contacts_.add(value);
    }

    private void addContact(
            int index, Contact value) {
        Objects.requireNonNull(value);
        ensureContactsIsMutable();
        // Inserts at index and shifts later contacts right; an index equal to getContactsCount()
        // appends.
        contacts_.add(index, value);
    }

    private void addContact(
            Contact.ContactBuilder builderForValue) {
        ensureContactsIsMutable();
        contacts_.add(builderForValue.build());
    }

    private void addContact(
            int index, Contact.ContactBuilder builderForValue) {
        ensureContactsIsMutable();
        contacts_.add(index, builderForValue.build());
    }

    private void addAllContacts(
            Iterable<? extends Contact> values) {
        // The values are appended in iteration order after any contacts already present.
        ensureContactsIsMutable();
        AbstractMessageLite.addAll(
                values, contacts_);
    }

    private void clearContacts() {
        // Swaps in the empty list instead of clearing in place, so no copy is made and a frozen
        // list is left untouched.
        contacts_ = emptyProtobufList();
    }

    private void removeContact(int index) {
        ensureContactsIsMutable();
        // Removes by position and shifts later contacts left; an out-of-range index throws.
        contacts_.remove(index);
    }

    /**
     * Each parse helper passes DEFAULT_INSTANCE to GeneratedMessageLite as the type prototype; the
     * field itself is decoded in the MERGE_FROM_STREAM case.
     */
    public static ContactList parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ContactList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ContactList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ContactList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ContactList parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ContactList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, so several lists can be read back
     * to back from one stream.
     */
    public static ContactList parseDelimitedStream(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ContactList parseDelimitedStream(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ContactList parseFromStream(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ContactList parseFromStream(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ContactListBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static ContactListBuilder newBuilder(ContactList prototype) {
        // Merging the prototype into an empty builder appends all of its contacts, since repeated
        // fields merge by concatenation.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each mutator calls copyOnWrite before delegating to the matching private method on instance,
     * so a message already returned by build() keeps its contents. Each returns this, so calls can
     * be chained.
     */
    public static final class ContactListBuilder extends
            GeneratedMessageLite.Builder<ContactList, ContactListBuilder> implements
            ContactListOrBuilder {
        // Construct using com.evsator.friend.chat.protocol.ContactList.newBuilder()
        private ContactListBuilder() {
            super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public List<Contact> getContactsList() {
            // Read-only wrapper, so callers cannot bypass copyOnWrite by editing the list
            // directly.
            return Collections.unmodifiableList(
                    instance.getContactsList());
        }

        @java.lang.Override
        public int getContactsCount() {
            return instance.getContactsCount();
        }

        @java.lang.Override
        public Contact getContact(int index) {
            return instance.getContact(index);
        }

        public ContactListBuilder setContact(
                int index, Contact value) {
            copyOnWrite();
            instance.setContact(index, value);
            return this;
        }

        public ContactListBuilder setContact(
                int index, Contact.ContactBuilder builderForValue) {
            copyOnWrite();
            instance.setContact(index, builderForValue);
            return this;
        }

        public ContactListBuilder addContact(Contact value) {
            copyOnWrite();
            instance.addContact(value);
            return this;
        }

        public ContactListBuilder addContact(
                int index, Contact value) {
            copyOnWrite();
            instance.addContact(index, value);
            return this;
        }

        public ContactListBuilder addContact(
                Contact.ContactBuilder builderForValue) {
            copyOnWrite();
            instance.addContact(builderForValue);
            return this;
        }

        public ContactListBuilder addContact(
                int index, Contact.ContactBuilder builderForValue) {
            copyOnWrite();
            instance.addContact(index, builderForValue);
            return this;
        }

        public ContactListBuilder addAllContacts(
                Iterable<? extends Contact> values) {
            copyOnWrite();
            instance.addAllContacts(values);
            return this;
        }

        public ContactListBuilder clearContacts() {
            copyOnWrite();
            instance.clearContacts();
            return this;
        }

        public ContactListBuilder removeContact(int index) {
            copyOnWrite();
            instance.removeContact(index);
            return this;
        }
    }

    /**
     * Per-type hook that GeneratedMessageLite calls with a MethodToInvoke. Cases that break
     * instead of returning fall through to the final return of DEFAULT_INSTANCE.
     */
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ContactList();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the list, so later mutators must copy it first through
                // ensureContactsIsMutable; the static block freezes DEFAULT_INSTANCE this way.
                contacts_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new ContactListBuilder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ContactList other = (ContactList) arg1;
                // The visitor decides how this list and other's list combine, and the result
                // replaces contacts_.
                contacts_ = visitor.visitList(contacts_, other.contacts_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                            // Contact. Each occurrence appends one contact, so the list keeps wire
                            // order.
                            case 10:
                                // The list may still be the empty or frozen one, so it is copied
                                // before the first add.
                                if (!contacts_.isModifiable()) {
                                    contacts_ = GeneratedMessageLite.mutableCopy(contacts_);
                                }
                                contacts_.add(input.readMessage(Contact.parser(), extensionRegistry));
                                break;
                            default:
                                // Unknown fields are skipped and discarded. skipField returns
                                // false on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partly filled message.
                        // Other I/O errors are first converted to that exception type.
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
                // Double-checked locking on the volatile PARSER creates one parser lazily, even
                // when several threads ask at once.
                if (PARSER == null) {
                    synchronized (ContactList.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ContactList>(DEFAULT_INSTANCE);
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
        // memoizedSerializedSize holds -1 until the first count; after that the stored value is
        // returned without recounting.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < contacts_.size(); i++) {
            // Each contact costs a tag byte for field 1, a varint length and its own bytes. A
            // 5-byte contact adds 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeMessageSize(1, contacts_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < contacts_.size(); i++) {
            // Writes contacts in list order, each as field 1 with a length prefix, matching the
            // sizes counted in getSerializedSize.
            output.writeMessage(1, contacts_.get(i));
        }
    }

    /**
     * Empty prototype used by parsing, newBuilder and parser(); it is frozen once, at class load.
     */
    private static final ContactList DEFAULT_INSTANCE = new ContactList();
    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ContactList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ContactList> PARSER;

    public static Parser<ContactList> parser() {
        // Resolves through the GET_PARSER case, so the first call creates PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
