/*
 * Stand-in for LWUIT's ActionEvent (com.sun.lwuit.events), which no registry serves.
 */
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {
    private final Object source;

    /** The source is the chosen Command, or the component that fired. */
    public ActionEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }

    public Command getCommand() {
        return source instanceof Command ? (Command) source : null;
    }
}
