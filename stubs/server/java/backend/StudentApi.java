package backend;

/**
 * Stand-in back end: student details and editing, visit history, CC and teacher feedback, interview feedback.
 */
class StudentApi {

    static void register(final Backend backend) {
    }
}
