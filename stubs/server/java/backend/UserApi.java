package backend;

/**
 * Stand-in back end: the user centre: avatar, orders, classroom seats.
 */
class UserApi {

    static void register(final Backend backend) {
    }
}
