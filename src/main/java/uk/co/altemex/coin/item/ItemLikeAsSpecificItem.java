/*
 * Adapts a fixed Item to ItemLike; m_5456_ returns the wrapped item, as the chest loot entries
 * need.
 */
package uk.co.altemex.coin.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ItemLikeAsSpecificItem implements ItemLike {
    public Item theItem;

    public ItemLikeAsSpecificItem(Item item){
        theItem = item;
    }

    @Override
    public Item m_5456_() {
        return theItem;
    }
}
