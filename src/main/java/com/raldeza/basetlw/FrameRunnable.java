/*
 * Runnable that LoopEngine posts to its Handler; each run draws one frame, and that frame
 * schedules the next.
 */
package com.raldeza.basetlw;

final class FrameRunnable implements Runnable {

    private LoopEngine engine;

    FrameRunnable(LoopEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        engine.drawFrame();
    }
}
