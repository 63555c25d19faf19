package com.evsator.friend.chat.protocol;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access shared by ContactList and its ContactListBuilder.
 */
public interface ContactListOrBuilder extends MessageLiteOrBuilder {

    /**
     * The repeated contacts field. getContact takes an index from 0 to getContactsCount() - 1.
     */
    List<Contact> getContactsList();

    int getContactsCount();

    Contact getContact(int index);
}
