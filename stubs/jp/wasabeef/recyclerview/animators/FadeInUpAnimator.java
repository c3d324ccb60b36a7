// Stands in for recyclerview-animators 2.x's FadeInUpAnimator (support form): adds fade in moving up, removes fade out.
package jp.wasabeef.recyclerview.animators;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

public class FadeInUpAnimator extends DefaultItemAnimator {
    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        Finish finish = new Finish(holder, true);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateAddImpl(holder);
            ((AnimateViewHolder) holder).animateAddImpl(holder, finish);
        } else {
            View view = holder.itemView;
            view.setTranslationY(view.getHeight() * .25f);
            view.setAlpha(0);
            // The add starts at once here; the library queues adds and starts them in
            // runPendingAnimations, after removals.
            ViewCompat.animate(view).translationY(0).alpha(1).setDuration(getAddDuration()).setListener(finish).start();
        }
        return false;
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        if (!(holder instanceof AnimateViewHolder)) {
            // Plain holders get DefaultItemAnimator's fade here; the library's FadeInUpAnimator
            // also slides them down a quarter of their height as they fade.
            return super.animateRemove(holder);
        }
        endAnimation(holder);
        ((AnimateViewHolder) holder).preAnimateRemoveImpl(holder);
        ((AnimateViewHolder) holder).animateRemoveImpl(holder, new Finish(holder, false));
        return false;
    }

    /** Reports the holder's animation done when it ends, or after the animator's duration if nobody calls it. */
    private class Finish implements ViewPropertyAnimatorListener, Runnable {
        private final RecyclerView.ViewHolder holder;
        private final boolean add;
        private boolean done;

        Finish(RecyclerView.ViewHolder holder, boolean add) {
            this.holder = holder;
            this.add = add;
            holder.itemView.postDelayed(this, add ? getAddDuration() : getRemoveDuration());
        }

        @Override
        public void run() {
            if (done) {
                return;
            }
            done = true;
            holder.itemView.removeCallbacks(this);
            ViewCompat.animate(holder.itemView).setListener(null);
            if (add) {
                dispatchAddFinished(holder);
            } else {
                // the view goes back to the pool: stop its fade and make it whole again
                ViewCompat.animate(holder.itemView).cancel();
                holder.itemView.setAlpha(1);
                dispatchRemoveFinished(holder);
            }
        }

        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
            run();
        }

        @Override
        public void onAnimationCancel(View view) {
            run();
        }
    }
}
