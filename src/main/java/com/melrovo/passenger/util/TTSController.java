/*
 * Declares an empty public class with no fields or methods.
 */
package com.melrovo.passenger.util;

public class TTSController {}
