/*
 * Mutable record of a file transfer: the constructor sets total and progress, while the file and
 * the isDown flag start as null and false until set.
 */
package com.nordaria.taiyibao.model.eventModel;

import java.io.File;

public class FileLoadingBean {
    /**
     * These fields have package access, so code in the same package can change them without going
     * through the setters.
     */
    long  total;
    long  progress;
    File file;
    boolean  isDown;

    public FileLoadingBean(long total, long progress) {
        this.total = total;
        this.progress = progress;
    }

    public File getFile() {
        return file;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
