/*
 * Picks the room fragment for a room type, separately for horizontal and vertical layouts, and
 * every fragment it creates reaches its room through one static field. Because that field is
 * static, each constructor call replaces the room for all nested fragment classes. Their getRoom
 * returns the most recently given room, and null after release. The horizontal choice can be null,
 * meaning no horizontal fragment for that type, flag or device. The vertical choice always returns
 * a fragment.
 */
package com.galmeto.meshow;

import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.CommonRoom;
import com.galmeto.kkcommon.FragmentProvider;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.net.socket.SocketRoomState;
import com.galmeto.kkcommon.room.BaseKKRoom;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.meshow.room.UI.base.MeshowRoomFragment;
import com.galmeto.meshow.room.UI.hori.BaseHoriDefaultFragment;
import com.galmeto.meshow.room.UI.hori.BaseHoriRoomFragment;
import com.galmeto.meshow.room.UI.hori.BaseHoriTypeSevenFragment;
import com.galmeto.meshow.room.UI.vert.GuestVertFragment;
import com.galmeto.meshow.room.UI.vert.ProgramVertFragment;
import com.galmeto.meshow.room.UI.vert.VertMicRoomFragment;
import com.galmeto.meshow.room.UI.vert.VertRoomFragment;
import com.galmeto.meshow.room.UI.vert.mgr.ScaledBottomPanel;

public class FragmentFactory implements FragmentProvider {

    /**
     * Shared by all nested fragment classes, overwritten by each constructor and nulled by
     * release.
     */
    static BaseKKRoom mParent;

    public FragmentFactory(BaseKKRoom parent) {
        mParent = parent;
    }

    @Override
    public RoomFragment newHoriFragment(int court, int flag) {
        MeshowRoomFragment<ScaledBottomPanel> fragment = null;

        // 设备等级为1时只有房间类型12使用横屏
        if (StoragePaths.getDeviceLevel() != 1 || 12 == court) {
            switch (AppConstants.RoomTypeUtils.maskType(court)) {
                case 1:
                case 2:
                case 9:
                case 20:
                    // For these types a flag of 2 leaves the result null.
                    if (flag != 2) {
                        fragment = new HoriDefaultFragment();
                    }
                    break;
                // These types have no horizontal fragment and return null.
                case 14:
                case 16:
                case 17:
                    break;
                case 8:
                    fragment = new HoriRoomFragment();
                    break;
                case 7:
                    fragment = new HoriTypeSevenFragment();
                    break;
                default:
                    fragment = new HoriDefaultFragment();
                    break;
            }
        }

        return fragment;
    }

    @Override
    public RoomFragment newVertFragment(int court, int flag) {
        SocketRoomState.current = null;

        switch (AppConstants.RoomTypeUtils.maskType(court)) {
            case 1:
            case 2:
            case 9:
                return new VertMainFragment();
            case 8:
                return new VertAltFragment();
            case 7:
                return new VertTypeSevenFragment();
            case 11:
            case 19:
                return new VertMainFragment();
            default:
                return new VertTypeOneFragment();
        }
    }

    @Override
    public void release() {
        if (null != mParent) {
            mParent = null;
        }
    }

    /**
     * ORs 1 into newType when the two types match: (4, 4) gives 5 and (4, 2) gives 4. An odd
     * newType such as 3 gives 3 in both cases.
     */
    public static int getLastOrientationType(int newType, int lastType) {
        return (lastType == newType ? 1 : 0) | newType;
    }

    /**
     * getRoom goes through getParentRoom to the shared static room.
     */
    public static class HoriRoomFragment extends BaseHoriRoomFragment {

        @Override
        public CommonRoom getRoom() {
            return getParentRoom();
        }

        public BaseKKRoom getParentRoom() {
            return mParent;
        }

        @Override
        public int getColumnCount(int type) {
            return super.getColumnCount(type);
        }
    }

    /**
     * Reports the room kind encoded from 11 whichever of types 1, 2, 9, 11 or 19 selected it;
     * initLoadingDialog only returns the shared room.
     */
    public static class VertMainFragment extends VertMicRoomFragment {

        @Override
        public CommonRoom getRoom() {
            return initLoadingDialog();
        }

        public BaseKKRoom initLoadingDialog() {
            return mParent;
        }

        @Override
        public int getRoomKind() {
            return AppConstants.RoomTypeMap.encodeRoomKind(11);
        }

        @Override
        protected int getTopMargin() {
            return super.getTopMargin();
        }
    }

    public static class HoriTypeSevenFragment extends BaseHoriTypeSevenFragment {

        @Override
        public CommonRoom getRoom() {
            return getParentRoom();
        }

        public BaseKKRoom getParentRoom() {
            return mParent;
        }

        @Override
        public int getColumnCount(int type) {
            return super.getColumnCount(type);
        }
    }

    public static class HoriDefaultFragment extends BaseHoriDefaultFragment {

        @Override
        public CommonRoom getRoom() {
            return getParentRoom();
        }

        public BaseKKRoom getParentRoom() {
            return mParent;
        }

        @Override
        public int getColumnCount(int type) {
            return super.getColumnCount(type);
        }
    }

    /**
     * The fallback vertical fragment: room kind encoded from 1 and sub type 1 for every screen.
     */
    public static class VertTypeOneFragment extends VertRoomFragment {

        @Override
        public CommonRoom getRoom() {
            return initLoadingDialog();
        }

        public BaseKKRoom initLoadingDialog() {
            return mParent;
        }

        @Override
        public int getRoomKind() {
            return AppConstants.RoomTypeMap.encodeRoomKind(1);
        }

        @Override
        public int getSubType(int screen) {
            return 1;
        }
    }

    /**
     * Overrides only the sub type, which is 1 for every screen, and keeps the room kind from
     * ProgramVertFragment.
     */
    public static class VertAltFragment extends ProgramVertFragment {

        @Override
        public CommonRoom getRoom() {
            return initLoadingDialog();
        }

        public BaseKKRoom initLoadingDialog() {
            return mParent;
        }

        @Override
        public int getSubType(int screen) {
            return 1;
        }
    }

    /**
     * Room kind encoded from 7 and sub type 1 for every screen.
     */
    public static class VertTypeSevenFragment extends GuestVertFragment {

        @Override
        public CommonRoom getRoom() {
            return initLoadingDialog();
        }

        public BaseKKRoom initLoadingDialog() {
            return mParent;
        }

        @Override
        public int getRoomKind() {
            return AppConstants.RoomTypeMap.encodeRoomKind(7);
        }

        @Override
        public int getSubType(int screen) {
            return 1;
        }
    }
}
