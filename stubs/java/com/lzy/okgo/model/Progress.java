// Stand-in for OkGo's Progress (see com.lzy.okgo.OkGo): sizes in bytes, speed in bytes per second,
// fraction from 0 to 1.
package com.lzy.okgo.model;

import android.os.SystemClock;

public class Progress {
    public long currentSize;
    public long totalSize;
    public long speed;
    public float fraction;
    private final long startTime = SystemClock.elapsedRealtime();

    public Progress(long totalSize) {
        this.totalSize = totalSize;
    }

    /** Returns a snapshot after count more bytes, so the main thread sees each step's values. */
    public Progress add(long count) {
        currentSize += count;
        Progress snapshot = new Progress(totalSize);
        snapshot.currentSize = currentSize;
        snapshot.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        snapshot.speed = elapsed > 0 ? currentSize * 1000 / elapsed : currentSize;
        return snapshot;
    }
}
