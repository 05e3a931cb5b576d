/* Stand-in for the face/OCR SDK's event recorder com.dtf.face.log.RecordService (not served by any registry): with no
 * SDK log server, each event with its key/value pairs goes to the Android log. */
package com.dtf.face.log;

import android.util.Log;

public class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void recordEvent(RecordLevel level, String event, String... keyValues) {
        StringBuilder sb = new StringBuilder(event);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Log.i("RecordService", level + " " + sb);
    }
}
