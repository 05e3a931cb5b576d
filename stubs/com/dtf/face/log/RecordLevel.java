/* Stand-in for the face/OCR SDK's com.dtf.face.log.RecordLevel (not served by any registry): how important a
 * recorded SDK event is. */
package com.dtf.face.log;

public enum RecordLevel {
    LOG_INFO
}
