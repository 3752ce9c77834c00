package com.calrovio.photometer;

/**
 * Declares no fields, methods or constructors, so instances carry no state.
 */
public class ActionStates {}
