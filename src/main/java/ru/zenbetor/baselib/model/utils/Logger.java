/*
 * Writes a message to Android's log at info level.
 */
package ru.zenbetor.baselib.model.utils;

import android.util.Log;

public class Logger {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
