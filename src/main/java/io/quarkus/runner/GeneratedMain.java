package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * Entry point of the runnable jar. Quarkus.run loads io.quarkus.runner.ApplicationImpl by name and
 * runs it until the process is told to stop.
 */
public class GeneratedMain {

    public static void main(String... args) {
        Quarkus.run(args);
    }
}
