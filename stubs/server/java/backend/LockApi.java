package backend;

/**
 * Stand-in back end: the lock screen's answers for a timed-out customer.
 */
class LockApi {

    static void register(final Backend backend) {
    }
}
