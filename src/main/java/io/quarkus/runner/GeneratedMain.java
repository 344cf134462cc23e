package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * Entry point of the runnable jar. Quarkus.run loads io.quarkus.runner.ApplicationImpl by name and
 * runs it until the process is told to stop; it calls System.exit itself except when the start
 * fails, where it returns, so the process then exits with 1.
 */
public class GeneratedMain {

    public static void main(String... args) {
        Quarkus.run(args);
        System.exit(1);
    }
}
