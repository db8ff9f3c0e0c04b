package backend;

/**
 * Stand-in back end: enrolments, payment QR codes and payment status.
 */
class EnrolApi {

    static void register(final Backend backend) {
    }
}
