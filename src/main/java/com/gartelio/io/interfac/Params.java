/*
 * Holds one class-wide game identifier in an otherwise empty serializable class.
 */
package com.gartelio.io.interfac;

import java.io.Serializable;

public class Params implements Serializable {
    /**
     * Static, so all instances share it and serialization never writes it.
     */
    public static String gameId = "YOUR_GAME_ID";

    public Params() {
    }
}
