// Library example of the Avalon tablet list widget: a screen of another program holding it, with
// more items than fit, rendered under the mouse and clicked, through the same host as GameClient.
package host;

import com.velveno.avalontablet.screens.widgets.TabletListWidget;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class TabletListExample extends class_437 {
    private final String selected;
    private final List<String> labels;
    private TabletListWidget list;

    /** Items with the given labels, "Maps" with its arrow turned down; selected keeps one enabled. */
    public TabletListExample(String selected, List<String> labels) {
        super(class_2561.method_43470("Tablet"));
        this.selected = selected;
        this.labels = labels;
    }

    @Override
    protected void method_25426() {
        list = method_37063(new TabletListWidget(field_22787, 20, 30, 150, 100));
        List<TabletListWidget.Item> items = new ArrayList<>();
        for (String label : labels) {
            items.add(TabletListWidget.Item.button(class_2561.method_43470(label), () -> GameClient.print("action: " + label), label.equals("Maps")));
        }
        list.setItems(items, selected);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        list.renderCustomScrollbar(context);
    }

    public static void main(String[] args) {
        GameClient.run("tick");
        class_310.method_1551().method_1507(new TabletListExample("Mail", List.of("Home", "Mail", "Maps", "Bank", "Shop")));
        for (String action : args.length > 0 ? args : new String[] {"render 40 40", "click 40 40", "scroll 40 40 -1", "render 0 0"}) {
            System.out.print("> " + action + "\n" + GameClient.run(action));
        }
    }
}
