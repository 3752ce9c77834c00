package com.calrovio.photometer;

import java.util.function.ToDoubleFunction;

public final class IntToDoubleMapper implements ToDoubleFunction {
    public final int mode;

    public IntToDoubleMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final double applyAsDouble(Object obj) {
        switch (this.mode) {
            case 0: {
                int i = MainActivity.defaultValue;
                // A non-Integer argument throws ClassCastException, and null throws
                // NullPointerException.
                return ((Integer) obj);
            }
            case 1: {
                int i = MainActivity.defaultValue;
                return ((Integer) obj);
            }
            case 2: {
                int i = MainActivity.defaultValue;
                return ((Integer) obj);
            }
            case 3: {
                int i = RgbTool.INITIAL_STATE;
                return ((Integer) obj);
            }
            case 4: {
                int i = RgbTool.INITIAL_STATE;
                return ((Integer) obj);
            }
            default: {
                int i = RgbTool.INITIAL_STATE;
                return ((Integer) obj);
            }
        }
    }
}
