/*
 * Holds shared string constants: a key prefix, visitor id, name and display keys, and the topic
 * for hot-comment pushes.
 */
package com.galmeto.kkcommon;

public class KeyConstants {
    public static String prefix = "kktv.";

    public static class VisitorKeys {
        public static String visitorIdKey = "visitorId";
        public static String visitorNameKey = "visitorName";
        public static String canShowVisitorKey = "canShowVisitor";
    }

    // Hot comment/reply push notification
    public static String hotCommentTopic = "DongTai.Hot.Comment";

}
