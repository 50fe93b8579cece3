/*
 * Runs each test body through Platform.runLater and blocks on a future for up to 60 seconds, so a
 * failure inside the body surfaces on the calling test thread; mouse builds synthetic
 * primary-button events.
 */
package view;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.EventType;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

/**
 * Test helper: starts the JavaFX toolkit once and runs test code on its thread.
 */
public final class Fx {
    private static boolean started;

    public static synchronized void run(Runnable body) throws Throwable {
        if (!started) {
            // Platform.startup fails if it is called twice, hence the flag; implicit exit is off
            // so that hiding the last stage does not stop the toolkit.
            Platform.startup(() -> Platform.setImplicitExit(false));
            started = true;
        }
        CompletableFuture<Void> done = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                body.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        try {
            done.get(60, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Rethrows the body's own exception, such as an assertion failure, instead of the
            // wrapper.
            throw e.getCause();
        }
    }

    public static MouseEvent mouse(EventType<MouseEvent> type, double x, double y) {
        return new MouseEvent(type, x, y, x, y, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, false, false, true, null);
    }
}
