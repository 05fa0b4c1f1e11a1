/*
 * Touch and looper helpers for the tests. press hands one MotionEvent at (1, 1) with the given
 * action straight to dispatchTouchEvent, and tap sends a down then an up. idle runs every due
 * message on the main looper. assertBackground compares drawables by ConstantState, which
 * drawables loaded from the same resource share.
 */
package com.valrolio.mortgagecalculator;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/** Touches as a finger makes them, and the main looper's queue run to its end. */
final class Screens {
    static void press(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    static void tap(View view) {
        press(view, MotionEvent.ACTION_DOWN);
        press(view, MotionEvent.ACTION_UP);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertBackground(int drawable, View view) {
        assertSame(view.getContext().getDrawable(drawable).getConstantState(), view.getBackground().getConstantState());
    }
}
