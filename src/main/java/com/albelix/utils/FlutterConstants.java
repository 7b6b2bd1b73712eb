/*
 * String keys naming a data bus, an event and a method channel used with Flutter code.
 */
package com.albelix.utils;

public abstract class FlutterConstants {
    public static String dataBus = "data-bus";
    public static class Events {
        public static String spotSelected = "event-selected";
    }
    public static class  MethodChannel {
        public static String spotBooking = "spot-booking";
    }
}
