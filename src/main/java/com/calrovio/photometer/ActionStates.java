package com.calrovio.photometer;

/**
 * The recording states a Solar's setState takes; the Solars compare them by reference.
 */
public class ActionStates {
    public static final String START = "START", STOP = "STOP", RESET = "RESET";
}
