/*
 * Before AE2 lays out the widgets of a pattern provider screen, rewrites the screen style's
 * importupgrades entry so that panel sits below the upgrades panel. It runs only when both
 * ae2helpers and expandedae are loaded. It reads the style's private widget map through the
 * accessor and replaces the entry in that map in place.
 */
package org.welvilin.antarchyascension.mixin.compat.ae2helpers;

import appeng.client.gui.AEBaseScreen;
import appeng.client.gui.WidgetContainer;
import appeng.client.gui.implementations.PatternProviderScreen;
import appeng.client.gui.style.ScreenStyle;
import appeng.client.gui.style.WidgetStyle;
import appeng.menu.SlotSemantics;
import appeng.menu.implementations.PatternProviderMenu;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.Rect2i;
import net.neoforged.fml.ModList;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WidgetContainer.class)
public abstract class PatternProviderUpgradePanelLayoutMixin {

    @Shadow
    @Final
    private ScreenStyle style;

    @Inject(method = "populateScreen", at = @At("HEAD"))
    private void antarchyascension$separateImportPanel(final Consumer<AbstractWidget> addWidget,
                                                        final Rect2i screenBounds,
                                                        final AEBaseScreen<?> screen,
                                                        final CallbackInfo ci) {
        if (!(screen instanceof PatternProviderScreen)
                || !ModList.get().isLoaded("ae2helpers")
                || !ModList.get().isLoaded("expandedae")) {
            return;
        }

        final Map<String, WidgetStyle> styles =
                ((ScreenStyleWidgetsAccessor) this.style).antarchyascension$widgets();
        final WidgetStyle imports = styles.get("importupgrades");
        final WidgetStyle base = styles.get("upgrades");
        // Without both entries there is nothing to align against, so the style is left as it is.
        if (imports == null || base == null) {
            return;
        }

        final WidgetStyle relocated = new WidgetStyle();
        relocated.setLeft(base.getLeft());
        relocated.setRight(base.getRight());

        final PatternProviderMenu menu = (PatternProviderMenu) screen.getMenu();
        final int upgradeCount = menu.getSlots(SlotSemantics.UPGRADE).size();
        // A missing top counts as 0. For example, a top of 20 with 3 upgrade slots gives 20 + 10 +
        // 3*18 + 8 = 92. Twelve slots are capped at 8, which gives 20 + 10 + 144 + 8 = 182.
        final int baseTop = base.getTop() == null ? 0 : base.getTop();
        relocated.setTop(baseTop + 10 + Math.min(8, upgradeCount) * 18 + 8);

        // Attributes not set on relocated keep the defaults of a new WidgetStyle.
        relocated.setWidth(imports.getWidth());
        relocated.setHeight(imports.getHeight());
        relocated.setHideEdge(imports.isHideEdge());

        // Later calls find this relocated entry as imports and recompute the top from base, so
        // repeated layouts do not drift.
        styles.put("importupgrades", relocated);
    }
}
