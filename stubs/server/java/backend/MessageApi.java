package backend;

/**
 * Stand-in back end: the user's messages.
 */
class MessageApi {

    static void register(final Backend backend) {
    }
}
