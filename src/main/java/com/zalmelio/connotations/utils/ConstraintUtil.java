/*
 * Edits a ConstraintLayout's constraints in code through a fluent builder, and can restore the
 * layout as it was when the helper was created. The constructor copies the layout into
 * resetConstraintSet. begin() or beginWithAnim() copies the current constraints into
 * applyConstraintSet and returns the shared ConstraintBegin, whose methods change only that set
 * and return themselves for chaining. Nothing reaches the screen until commit() applies the set,
 * and reSet() or reSetWidthAnim() later applies the saved copy. Call begin() before each round of
 * edits.
 */
package com.zalmelio.connotations.utils;

import android.os.Build;
import android.support.annotation.IdRes;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.transition.TransitionManager;

/**
 * 用来转换下xml的margin,得先自己xml设置成安卓studio默认那种，然后在代码里设置
 */

public class ConstraintUtil {
    /**
     * The working copy that builder calls edit. It is refilled from the layout on every begin().
     */
    private ConstraintSet applyConstraintSet;
    /**
     * Copied once in the constructor, so reSet() returns to the state at construction time, not to
     * any later commit.
     */
    private ConstraintSet resetConstraintSet;
    private ConstraintLayout constraintLayout;
    private ConstraintBegin begin;

    public ConstraintUtil(ConstraintLayout constraintLayout) {
        applyConstraintSet = new ConstraintSet();
        resetConstraintSet = new ConstraintSet();
        this.constraintLayout = constraintLayout;
        // clone copies the constraints present at this moment, so any changes made to the layout
        // before construction become part of the reset state.
        resetConstraintSet.clone(constraintLayout);
    }

    public ConstraintBegin begin() {
        // The lock guards only the lazy creation of the single builder instance; the clone below
        // runs outside it.
        synchronized (ConstraintBegin.class) {
            if (begin == null) {
                begin = new ConstraintBegin();
            }
        }
        // Copying again here drops any builder edits made since the last commit or begin, so each
        // round starts from what the layout currently holds.
        applyConstraintSet.clone(constraintLayout);//get Constraints from current layout
        return begin;
    }

    public ConstraintBegin beginWithAnim() {
        // TransitionManager needs API 19. On older versions the change is applied without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // This must run before commit(), because the transition records the current state so
            // that the next applyTo animates from it.
            TransitionManager.beginDelayedTransition(constraintLayout);
        }
        return begin();
    }
    /**
     * Applies the saved copy without animation and leaves applyConstraintSet untouched.
     */
    public void reSet(){
        resetConstraintSet.applyTo(constraintLayout);
    }
    public void reSetWidthAnim(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            TransitionManager.beginDelayedTransition(constraintLayout);
        }
        resetConstraintSet.applyTo(constraintLayout);
    }

    /**
     * An inner class, so every method writes to the enclosing helper's applyConstraintSet. Every
     * call to begin() returns this same object.
     */
    public class ConstraintBegin {

        /**
         * Removes every constraint from each listed view. An empty list changes nothing.
         */
        public ConstraintBegin clear(@IdRes int... ids) {
            for (int id : ids) {
                applyConstraintSet.clear(id);
            }
            return this;
        }

        /**
         * anchor is a side constant such as ConstraintSet.LEFT, and only that one connection of
         * the view is removed.
         */
        public ConstraintBegin clearOne(int viewId, int anchor) {
            applyConstraintSet.clear(viewId, anchor);
            return this;
        }

        /**
         * Uses LEFT and RIGHT, not START and END. A margin takes effect only on a side that has a
         * connection, which is why the class note asks for the constraints to be set up in xml
         * first.
         */
        public ConstraintBegin setMargin(@IdRes int viewId, int left, int top, int right, int bottom) {
            setMarginLeft(viewId, left);
            setMarginTop(viewId, top);
            setMarginRight(viewId, right);
            setMarginBottom(viewId, bottom);
            return this;
        }

        public ConstraintBegin setMarginLeft(@IdRes int viewId, int left) {
            applyConstraintSet.setMargin(viewId, ConstraintSet.LEFT, left);
            return this;
        }

        public ConstraintBegin setMarginRight(@IdRes int viewId, int right) {
            applyConstraintSet.setMargin(viewId, ConstraintSet.RIGHT, right);
            return this;
        }

        public ConstraintBegin setMarginTop(@IdRes int viewId, int top) {
            applyConstraintSet.setMargin(viewId, ConstraintSet.TOP, top);
            return this;
        }

        public ConstraintBegin setMarginBottom(@IdRes int viewId, int bottom) {
            applyConstraintSet.setMargin(viewId, ConstraintSet.BOTTOM, bottom);
            return this;
        }

        public ConstraintBegin leftToLeftOf(@IdRes int viewId, @IdRes int anchorId) {
            applyConstraintSet.connect(viewId, ConstraintSet.LEFT, anchorId, ConstraintSet.LEFT);
            return this;
        }

        public ConstraintBegin leftToLeftOfParent(@IdRes int viewId) {
            applyConstraintSet.connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            return this;
        }

        public ConstraintBegin leftToRightOf(@IdRes int viewId, @IdRes int anchorId) {
            applyConstraintSet.connect(viewId, ConstraintSet.LEFT, anchorId, ConstraintSet.RIGHT);
            return this;
        }

        /**
         * Ties the view's left edge to the parent's right edge, so the view begins where the
         * parent ends.
         */
        public ConstraintBegin leftToRightOfParent(@IdRes int viewId) {
            applyConstraintSet.connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            return this;
        }

        public ConstraintBegin topToTopOf(@IdRes int viewId, @IdRes int anchorId) {
            applyConstraintSet.connect(viewId, ConstraintSet.TOP, anchorId, ConstraintSet.TOP);
            return this;
        }

        public ConstraintBegin topToTopOfParent(@IdRes int viewId) {
            applyConstraintSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            return this;
        }

        public ConstraintBegin topToBottomOf(@IdRes int viewId, @IdRes int anchorId) {
            applyConstraintSet.connect(viewId, ConstraintSet.TOP, anchorId, ConstraintSet.BOTTOM);
            return this;
        }

        public ConstraintBegin topToBottomOfParent(@IdRes int viewId) {
            applyConstraintSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            return this;
        }

        public ConstraintBegin rightToLeftOf(@IdRes int viewId, @IdRes int anchorId) {
            applyConstraintSet.connect(viewId, ConstraintSet.RIGHT, anchorId, ConstraintSet.LEFT);
            return this;
        }

        public ConstraintBegin rightToLeftOfParent(@IdRes int viewId) {
            applyConstraintSet.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            return this;
        }

        public ConstraintBegin rightToRightOf(@IdRes int viewId, @IdRes int anchorId) {
            applyConstraintSet.connect(viewId, ConstraintSet.RIGHT, anchorId, ConstraintSet.RIGHT);
            return this;
        }

        public ConstraintBegin rightToRightOfParent(@IdRes int viewId) {
            applyConstraintSet.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            return this;
        }

        public ConstraintBegin bottomToBottomOf(@IdRes int viewId, @IdRes int anchorId) {
            applyConstraintSet.connect(viewId, ConstraintSet.BOTTOM, anchorId, ConstraintSet.BOTTOM);
            return this;
        }

        public ConstraintBegin bottomToBottomOfParent(@IdRes int viewId) {
            applyConstraintSet.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            return this;
        }

        public ConstraintBegin bottomToTopOf(@IdRes int viewId, @IdRes int anchorId) {
            applyConstraintSet.connect(viewId, ConstraintSet.BOTTOM, anchorId, ConstraintSet.TOP);
            return this;
        }

        public ConstraintBegin bottomToTopOfParent(@IdRes int viewId) {
            applyConstraintSet.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            return this;
        }

        /**
         * width is in pixels or a ConstraintSet size constant such as WRAP_CONTENT.
         */
        public ConstraintBegin setWidth(@IdRes int viewId, int width) {
            applyConstraintSet.constrainWidth(viewId, width);
            return this;
        }

        /**
         * Sets the width to MATCH_CONSTRAINT with the spread default, so the view fills the space
         * between its left and right constraints, which need not be the parent.
         */
        public ConstraintBegin matchParentWidth(@IdRes int viewId) {
            applyConstraintSet.constrainWidth(viewId, ConstraintSet.MATCH_CONSTRAINT);
            applyConstraintSet.constrainDefaultWidth(viewId, ConstraintSet.MATCH_CONSTRAINT_SPREAD);
            return this;
        }

        public ConstraintBegin setHeight(@IdRes int viewId, int height) {
            applyConstraintSet.constrainHeight(viewId, height);
            return this;
        }

        public ConstraintBegin matchParentHeight(@IdRes int viewId) {
            applyConstraintSet.constrainHeight(viewId, ConstraintSet.MATCH_CONSTRAINT);
            applyConstraintSet.constrainDefaultHeight(viewId, ConstraintSet.MATCH_CONSTRAINT_SPREAD);
            return this;
        }

        /**
         * The weight is used only when the view sits in a horizontal chain with MATCH_CONSTRAINT
         * width; elsewhere it has no visible effect.
         */
        public ConstraintBegin setHorizontalWeight(@IdRes int viewId, float weight) {
            applyConstraintSet.setHorizontalWeight(viewId, weight);
            return this;
        }

        public ConstraintBegin setVerticalWeight(@IdRes int viewId, float weight) {
            applyConstraintSet.setVerticalWeight(viewId, weight);
            return this;
        }

        /**
         * The only step where applyConstraintSet reaches the screen. It can be called again to
         * reapply the same set.
         */
        public void commit() {
            applyConstraintSet.applyTo(constraintLayout);
        }

    }
}
