/*
 * Callbacks reporting transfer progress as progress and total counts, plus completion.
 */
package com.nordaria.taiyibao.net.listener;

public interface ProgressListener {

    void    onDone();

    void    onProgress(long progress, long total, boolean done);
}
