/*
 * Checks that Params.gameId is a class-level field that starts at a placeholder, and that a value
 * assigned to it is left out when a Params object is serialized.
 */
package com.gartelio.io.interfac;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class ParamsTest {
    @Test
    public void gameIdIsSharedAndNotSerialized() throws Exception {
        assertEquals("YOUR_GAME_ID", Params.gameId);
        Params.gameId = "written";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(new Params());
        assertFalse(bytes.toString("ISO-8859-1").contains("written"));
    }
}
