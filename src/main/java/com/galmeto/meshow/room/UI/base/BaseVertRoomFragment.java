package com.galmeto.meshow.room.UI.base;

import com.galmeto.meshow.room.UI.vert.mgr.LogoController;

/**
 * Base of the vertical room fragments (VertRoomFragment, VertMicRoomFragment, GuestVertFragment,
 * ProgramVertFragment): creates the vertical managers, registers them in the vertical group and
 * hands them the callbacks their constructors take.
 */
public abstract class BaseVertRoomFragment extends MeshowRoomFragment<LogoController> {
}
