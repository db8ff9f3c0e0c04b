/*
 * Declares a static initialization entry point whose body is empty.
 */
package com.zendatia.interview.Application;

public class InterviewApplication  {



    public static void initApplication(){}
}
