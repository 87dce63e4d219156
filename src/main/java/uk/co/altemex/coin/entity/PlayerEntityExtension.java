/*
 * Callers cast a player to this type to reach its CoinData and its auto pickup flag.
 */
package uk.co.altemex.coin.entity;

/**
 * What every player holds for the mod; PlayerMixin adds it to the game's player.
 */
public interface PlayerEntityExtension {
    CoinData getCoinData();

    void setCoinData(CoinData coinData);

    boolean isAutoPickupEnabled();

    void setAutoPickup(boolean autoPickup);
}
