/*
 * Implements the room callbacks by passing each one to the fragments known to RoomFragmentManager.
 * Each method visits the fragments and calls the same-named method only on those whose view has
 * been created, so a fragment without a view gets no events. Arguments are captured as final so
 * the anonymous visitors can forward them unchanged. onRoomInfoReady alone also catches
 * exceptions, so a failing fragment does not end the visit for the others.
 */
package com.galmeto.kkcommon.room.event;

import android.content.Intent;

import com.galmeto.kkcommon.room.RoomCallback;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.room.RoomFragmentManager;

/**
 * Declared abstract, so only subclasses can be instantiated.
 */
public abstract  class RoomControlDispatcher implements RoomCallback {
    @Override
    public void onStopCheck() {
        // The visitor is given an index and a fragment; these methods ignore the index and use
        // only the fragment.
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                // The isViewCreated check filters out fragments whose views do not exist yet, so
                // they skip this event instead of receiving it early.
                if (fragment.isViewCreated()) {
                    fragment.onStopCheck();
                }
            }
        });
    }

    @Override
    public void onStatusChanged(final int status) {
        // Each fragment with a view gets the same status value.
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                if (fragment.isViewCreated()) {
                    fragment.onStatusChanged(status);
                }
            }
        });
    }

    @Override
    public void onIntentResult(final Intent data, final boolean isResult) {
        // The intent and flag are passed on as given, null included.
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                if (fragment.isViewCreated()) {
                    fragment.onIntentResult(data, isResult);
                }
            }
        });
    }

    @Override
    public void onPauseCheck() {
        // Same pattern as onStopCheck, for the pause check.
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                if (fragment.isViewCreated()) {
                    fragment.onPauseCheck();
                }
            }
        });
    }

    @Override
    public void onReset() {
        // Only fragments with a created view are reset; the rest keep their state.
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                if (fragment.isViewCreated()) {
                    fragment.onReset();
                }
            }
        });
    }

    @Override
    public void onStartCheck() {
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                if (fragment.isViewCreated()) {
                    fragment.onStartCheck();
                }
            }
        });
    }

    @Override
    public void onRoomState(final int liveType, final boolean play, final long liveTime, final int curRoomSource) {
        // The four room-state values are forwarded unchanged and in the same order.
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                if (fragment.isViewCreated()) {
                    fragment.onRoomState(liveType, play, liveTime, curRoomSource);
                }
            }
        });
    }

    @Override
    public void onRoomChanged(final long newRoomId) {
        // Every fragment with a view gets the same new room id.
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                if (fragment.isViewCreated()) {
                    fragment.onRoomChanged(newRoomId);
                }
            }
        });
    }

    @Override
    public void onHide() {
        // Fragments without a view are not told that the room is hidden.
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                if (fragment.isViewCreated()) {
                    fragment.onHide();
                }
            }
        });
    }

    @Override
    public void onRoomInfoReady() {
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                // The try covers both the check and the call, so an exception from one fragment is
                // dropped without logging and the visit goes on.
                try {
                    if (fragment.isViewCreated()) {
                        fragment.onRoomInfoReady();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Passes the activity result on as received: request code, result code and intent.
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                if (fragment.isViewCreated()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        });
    }

    @Override
    public void onDestroyCheck() {
        // Same pattern, for the destroy check.
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                if (fragment.isViewCreated()) {
                    fragment.onDestroyCheck();
                }
            }
        });
    }

    @Override
    public void onNetworkLost() {
        // Network loss reaches only fragments whose views exist.
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                if (fragment.isViewCreated()) {
                    fragment.onNetworkLost();
                }
            }
        });
    }

    @Override
    public void onResumeCheck() {
        // Same pattern, for the resume check.
        RoomFragmentManager.getInstance().visitFragments(new RoomFragmentManager.FragmentVisitor() {
            @Override
            public void action(int index, RoomFragment fragment) {
                if (fragment.isViewCreated()) {
                    fragment.onResumeCheck();
                }
            }
        });
    }
}
