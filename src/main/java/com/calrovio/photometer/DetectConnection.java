/*
 * Declares DetectConnection as an empty class with no members of its own.
 */
package com.calrovio.photometer;

public class DetectConnection {
}
