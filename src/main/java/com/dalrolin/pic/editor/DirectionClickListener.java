/*
 * Toggles the activity's horizontal flag and swaps the button's icon to match. It then queues the
 * same RenderTask that a colour pick uses, so the filter is rebuilt with the new orientation and
 * the current colours.
 */
package com.dalrolin.pic.editor;

import android.view.View;

/**
 * The direction button: flips horizontal, and the gradient is rebuilt the way an end colour pick
 * has it rebuilt.
 */
class DirectionClickListener implements android.view.View.OnClickListener {

    final ColorPickListener colorPickListener;

    DirectionClickListener(final ColorPickListener listener) {
        this.colorPickListener = listener;
    }

    @Override
    public void onClick(final View view) {
        final GradientEffectActivity activity = this.colorPickListener.activity;
        // The flag is flipped before the task is queued, so the rebuild on the GL thread sees the
        // new direction.
        activity.horizontal = !activity.horizontal;
        view.setBackgroundResource(activity.horizontal ? R.drawable.horizontal : R.drawable.vertical);
        // createGradientFilter takes no colour from the index.
        activity.queueOnGlThread(new RenderTask(this.colorPickListener, 0));
        activity.requestRedraw();
    }
}
