package com.galmeto.kkcommon;

import android.util.SparseArray;

import com.galmeto.kkcommon.cfg.ConfigManager;

public class AppConstants {


    public static class Kinds {
        public static int kind1 = 1; // Default room type
        public static int kind2 = 2; // A room for expressions. It is not supported by the current main page
        public static int kind3 = 3; // Audio room
        public static int kind4 = 4; // Two-person public mic
        public static int kind5 = 5; // Kankan room
        public static int kind6 = 6; // Two person private chat
        public static int kind7 = 7; // 1V1 private chat stealth room
        public static int kind8 = 8; // Dance room
    }

    /** The same kind numbers under the name the nobility animations use. */
    public static class NobilityKind extends Kinds {
    }

    /**
     * Maps raw room type numbers to a kind number. Several raw types share a kind; for example, 1,
     * 2, 9, 11 and 19 all map to 1.
     */
    public static class RoomTypeMap {
        static SparseArray<Integer> typeByRoomId = new SparseArray<>();
        static {
            typeByRoomId.put(1, 1);
            typeByRoomId.put(2, 1);
            typeByRoomId.put(11, 1);
            typeByRoomId.put(9, 1);//Audience Host Dialogue Room
            typeByRoomId.put(19, 1); //Explosive Ding Dian Mi Room

            typeByRoomId.put(7, 2);
            typeByRoomId.put(12, 3);
            typeByRoomId.put(13, 4);
            typeByRoomId.put(8, 5);
            typeByRoomId.put(6856, 5);//Smiling people
            typeByRoomId.put(14, 6);
            typeByRoomId.put(17, 7);//1V1private chat invisible mode
            typeByRoomId.put(16, 8);//Dance Room
            typeByRoomId.put(20, 9);//Support matching
        }
        /**
         * Compares boxed Integers with ==, which holds here because every mapped kind lies in the
         * small-value Integer cache used by autoboxing. Two unmapped types both look up null and
         * therefore compare equal.
         */
        public static boolean sameType(int roomType1, int roomType2) {
            return typeByRoomId.get(roomType1) == typeByRoomId.get(roomType2);
        }

        /**
         * roomType must be mapped, because an unmapped type returns null and unboxing it throws
         * NullPointerException. For example, type 12 maps to 3, giving 3<<2 | 1 = 13.
         */
        public static int encodeRoomKind(int roomType) {
            return 0 | typeByRoomId.get(roomType)<<2 // The room kind is stored above the two lowest bits
                    | 1; // The lowest bit is set
        }

        /**
         * Same layout with 2 in place of 1, so type 12 gives 14 and hasBitTwo becomes true.
         */
        public static int encodeRoomKindAlt(int roomType) {
            return 0 | typeByRoomId.get(roomType)<<2 // The room kind is stored above the two lowest bits
                    | 2; // The second bit is set
        }
        /**
         * Tests the bit worth 2, the one encodeRoomKindAlt sets: 13 gives false and 14 gives true.
         */
        public static boolean hasBitTwo(int type) {
            return (type & 2) == 2;
        }
    }

    public static class TypeCheck {

        /**
         * Takes a long, so int room types are widened before the comparison.
         */
        public static boolean isTypeThree(long roomType) {
            return 3 == roomType;
        }
    }

    public static class RoomTypeUtils {
        /**
         * A type passes only if it is in the list below and absent from the configured blocked
         * list, and the blocked list wins. A null or empty blocked list blocks nothing.
         */
        public static boolean isAllowedRoomType(int roomType) {
            boolean isOtherType = true;
            if (roomType == 1
                    || roomType == 2
                    || AppConstants.RoomTypeUtils.isKindEight(roomType)
                    || roomType == 9 //Audience Host Dialogue Room

                    || roomType == 12//Audio Room
                    || roomType == 13// No. 4 Online Opening
                    || roomType == 7 // 1V1 private chat room
                    || roomType == 11//Sing and Dance Room
                    || roomType == 19//Blasting Ding Dian Mi
                    || roomType == 20//Matchmaking Room
            ) {
                isOtherType = false;
            }


            int[] blockedRoomTypes = ConfigManager.getInstance().getConfig().unsupportedRoomSources;
            if (blockedRoomTypes != null && blockedRoomTypes.length > 0) {
                for (int i = 0; i < blockedRoomTypes.length; i++) {
                    if (roomType == blockedRoomTypes[i]) {
                        return false;
                    }
                }
            }

            return isOtherType;
        }

        // Known room types are returned unchanged; any other type falls back to 1
        // unless blocked room types are configured
        public static int normalizeType(int roomType) {
            switch (roomType) {
                case 1: // Private Kankan
                case 2: // Audio Room
                case 7: // 1v1 table for friends making room
                case 8: // 1v1dialogue room
                case 9: // Audience Dialogue Room
                case 11: // Singing & Dancing Room
                case 12: // Audio Room
                case 13: // Four-person Online
                case 14: // Four-person Talking
                case 15: // Voice reservation room
                case 16: // Dancing Room
                case 17:
                case 19: //Blasting Ding Dian Mi
                case 20: //Matchmaking Room
                    return roomType;
                // 6856 also passes through unchanged, although it lies outside the numbered cases.
                case 6856:
                    return roomType;
                default:
                    int[] blockedRoomTypes = ConfigManager.getInstance().getConfig().unsupportedRoomSources;
                    if(blockedRoomTypes != null && blockedRoomTypes.length > 0) {
                        if(blockedRoomTypes.length > 0) {
                            return roomType;
                        }
                    }
                    return 1;
            }
        }

        /**
         * Compares only the low six bits, so 8, 72 and 136 all count.
         */
        public static boolean isKindEight(int roomType) {
            return maskType(roomType) == 8;
        }

        /**
         * 0x3f is 63, so for example 72 & 63 = 8.
         */
        public static int maskType(int roomType) {
            return roomType & 0x3f;
        }
    }

    public static class DefaultType {
        /**
         * Only 1 and 2 map to themselves; every other kind, including 0 and negatives, gives 1.
         */
        public static int mapToType(int kind) {
            switch (kind) {
                case 1:
                    return 1;
                case 2:
                    return 2;
            }
            return 1;
        }
    }

    // Shared preferences key
    public static class PrefKeys {
        public static String vsFromKey = "vs_from";
        // video square update key
        public static String vsToKey = "vs_to";
        // whether to save video time
        public static String danceSaveVideoKey = "dance_save_video";
        // auto IN mode
        public static String autoInRoomKey = "auto_in_room";
        //Last order type
        public static String lastOrderFromKey = "last_order_from";

    }
}
