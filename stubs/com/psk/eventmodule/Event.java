package com.psk.eventmodule;

/**
 * Stand-in for the event-reporting module's event names (only the one that the code names).
 */
public enum Event {
    conversion
}
