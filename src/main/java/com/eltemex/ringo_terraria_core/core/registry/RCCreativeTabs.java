/*
 * Registers one creative tab, all, whose contents are every entry in RCItems.ITEMS; register has
 * to receive the event bus for the tab to exist.
 */
package com.eltemex.ringo_terraria_core.core.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class RCCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "ringo_terraria_core");

    /**
     * The icon supplier reads RCBlocks.EBONWOOD, so it works only after RCBlocks.register has set
     * that field; the title key matches what addCreativeTab builds for tab id all.
     */
    public static final RegistryObject<CreativeModeTab> ALL = CREATIVE_MODE_TABS.register("all", () -> CreativeModeTab.builder().m_257737_(() -> RCBlocks.EBONWOOD.woodBlocks().log().get().m_5456_().m_7968_()).m_257941_(Component.m_237115_("creative_tab.ringo_terraria_core.all")).m_257501_((parameters, output) -> {
        RCItems.ITEMS.getEntries().forEach(item -> output.m_246326_(item.get()));
    }).m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }

}
