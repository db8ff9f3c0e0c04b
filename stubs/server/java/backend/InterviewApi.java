package backend;

/**
 * Stand-in back end: the interview lists (all, reception, today; search and filter), the home screen's version check, the classes tab and the user's profile.
 */
class InterviewApi {

    static void register(final Backend backend) {
    }
}
