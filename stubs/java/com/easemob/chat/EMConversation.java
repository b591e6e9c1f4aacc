// Stand-in for the Easemob chat SDK's EMConversation (the real SDK is not served by any registry).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages exchanged with one peer, oldest first, kept in memory.
 */
public class EMConversation {
    private final String userName;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String userName) {
        this.userName = userName;
    }

    /**
     * The peer's chat id.
     */
    public String getUserName() {
        return userName;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    /**
     * The newest message, or null when the conversation is empty.
     */
    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    void addMessage(EMMessage message) {
        messages.add(message);
    }

    /**
     * Deletes every message of this conversation.
     */
    public void clear() {
        messages.clear();
    }
}
