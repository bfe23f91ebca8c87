/*
 * Stand-in for LWUIT's Command (com.sun.lwuit), which no registry serves.
 * Shown as an lcdui Command on the Display's Canvas.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

public class Command implements ActionListener {
    final String name;

    public Command(String name) {
        this.name = name;
    }

    /** Called when the command is chosen, before the form's command listeners. */
    public void actionPerformed(ActionEvent evt) {
    }
}
