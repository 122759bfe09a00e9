// Stand-in for RongCloud push's RongPushClient (its conversation types).
package io.rong.push;

public class RongPushClient {
    public enum ConversationType {
        /**
         * Only PRIVATE; push has other types too.
         */
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
