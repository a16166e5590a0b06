// Stand-in for Minecraft 1.21.1's MinecraftClient (class_310): the current screen, the player,
// the text and item renderers, the keyboard and the task queue that the host runs after each action.
package net.minecraft;

import host.GameClient;
import java.util.ArrayDeque;
import java.util.Queue;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    /** Scaled window size: 1920x1080 at GUI scale 4. */
    public static final int WIDTH = 480, HEIGHT = 270;

    public class_437 field_1755;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public final class_309 field_1774 = new class_309();
    private final class_918 itemRenderer = new class_918();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_918 method_1480() {
        return itemRenderer;
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
            GameClient.print("screen closed: " + field_1755.getClass().getSimpleName());
        }
        field_1755 = screen;
        if (screen != null) {
            GameClient.print("screen opened: " + screen.getClass().getSimpleName() + " \"" + screen.method_25440().getString() + "\"");
            screen.method_25423(this, WIDTH, HEIGHT);
        }
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks, as the client thread does each frame. */
    public void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
    }
}
