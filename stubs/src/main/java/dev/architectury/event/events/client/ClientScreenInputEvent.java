// Stand-in for Architectury API's screen mouse events.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public interface ClientScreenInputEvent {
    Event<MouseClicked> MOUSE_CLICKED_PRE = new Event<>(MouseClicked.class);
    Event<MouseClicked> MOUSE_RELEASED_PRE = new Event<>(MouseClicked.class);
    Event<MouseDragged> MOUSE_DRAGGED_PRE = new Event<>(MouseDragged.class);

    interface MouseClicked {
        EventResult mouse(Minecraft client, Screen screen, double mouseX, double mouseY, int button);
    }

    interface MouseDragged {
        EventResult mouseDragged(Minecraft client, Screen screen, double mouseX1, double mouseY1, int button, double mouseX2, double mouseY2);
    }
}
