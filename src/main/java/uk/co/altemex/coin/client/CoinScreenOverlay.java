/*
 * Draws the client-side wallet HUD: a background panel, at most one hover highlight, an
 * auto-pickup toggle and four right-aligned coin counts read from the static CoinUtil client
 * counters. The Rectangle fields are screen-space hit boxes at fixed offsets from guiPositionX/Y.
 * Moving the panel must go through updateCoordinates to keep them in step. Other code writes the
 * hover flags, and render only reads them along with the loot settings in DCM.modConfig.
 */
package uk.co.altemex.coin.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Rectangle;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;

import uk.co.altemex.coin.CoinUtil;
import uk.co.altemex.coin.DCM;

public class CoinScreenOverlay {

	//Texture
	private static ResourceLocation overlay = new ResourceLocation(DCM.MOD_ID,"textures/gui/coin_overlay.png");
	
	//Bounds of each screen region
	public Rectangle clickAndDragBounds = new Rectangle(6, 78, 16, 6);
	/**
	 * These starting offsets match the panel laid out at 0,0; the constructor moves them straight
	 * away through updateCoordinates.
	 */
	public Rectangle copperBounds = new Rectangle(6,6,16,16);
	public Rectangle ironBounds = new Rectangle(6,24,16,16);
	public Rectangle goldBounds = new Rectangle(6,42,16,16);
	public Rectangle platinumBounds = new Rectangle(6,60,16,16);
	public Rectangle pickupBounds = new Rectangle(3, 84, 22, 11);

	// Used to track state of hover for each animation
	public boolean hoverDrag= false;
	public boolean hoverCopper = false;
	public boolean hoverIron = false;
	public boolean hoverGold = false;
	public boolean hoverPlatinum = false;
	public boolean hoverPickup = false;
	
	//Overlay GUI location
	public double guiPositionX;
	public double guiPositionY;

	//Reference to Minecraft class, unlikely to change
	private Minecraft mc;

	public CoinScreenOverlay(int configPosX, int configPosY) {
		updateCoordinates(configPosX, configPosY);
		this.mc = Minecraft.m_91087_();
	}

	public void updateCoordinates(double x, double y) {
		this.guiPositionX = x;
		this.guiPositionY = y;
		// Each bound casts the position down to int before adding its offset, so x 10.7 puts
		// copperBounds.x at 16, and the background draw also truncates to 10.
		this.clickAndDragBounds.x = (int) x + 6;
		this.clickAndDragBounds.y = (int) y + 78;
		this.copperBounds.x = (int) x + 6;
		this.copperBounds.y = (int) y + 6;
		this.ironBounds.x = (int) x + 6;
		this.ironBounds.y = (int) y + 24;
		this.goldBounds.x = (int) x + 6;
		this.goldBounds.y = (int) y + 42;
		this.platinumBounds.x = (int) x + 6;
		this.platinumBounds.y = (int) y + 60;
		this.pickupBounds.x = (int) x + 3;
		this.pickupBounds.y = (int) y + 84;
	}

	public void render(PoseStack poseStack) {

		RenderSystem.m_69478_();
		RenderSystem.m_157429_(1,1,1,1);

		RenderSystem.m_157456_(0, overlay);
		// Every draw passes 56, 100 as its final pair and samples the texture bound on the line
		// above, so that binding must come first.
		Screen.m_93133_(poseStack, (int) this.guiPositionX, (int) this.guiPositionY, 0, 0, 28, 100, 56, 100);

		// The else-if chain draws at most one highlight per frame; if several flags are true, the
		// drag handle wins, then copper through platinum, then pickup.
		if(this.hoverDrag) {
			Screen.m_93133_(poseStack, (int) clickAndDragBounds.getX(), (int) clickAndDragBounds.getY(), 28, 16, 16, 6, 56, 100);
		} else if(this.hoverCopper) {
			Screen.m_93133_(poseStack, (int) copperBounds.getX(), (int) copperBounds.getY(), 28, 0, 16, 16, 56, 100);
		} else if(this.hoverIron) {
			Screen.m_93133_(poseStack, (int) ironBounds.getX(), (int) ironBounds.getY(), 28, 0, 16, 16, 56, 100);
		} else if(this.hoverGold) {
			Screen.m_93133_(poseStack, (int) goldBounds.getX(), (int) goldBounds.getY(), 28, 0, 16, 16, 56, 100);
		} else if(this.hoverPlatinum) {
			Screen.m_93133_(poseStack, (int) platinumBounds.getX(), (int) platinumBounds.getY(), 28, 0, 16, 16, 56, 100);
		} else if(this.hoverPickup) {
			Screen.m_93133_(poseStack, (int) pickupBounds.getX(), (int) pickupBounds.getY(), 28, 40, 22, 11, 56, 100);
		}

		// The enabled sprite shows only when both autoPickup and serverAllowAutoPickup are true;
		// if either is false, the other sprite is drawn.
		if(DCM.modConfig.loot.autoPickup && DCM.modConfig.loot.serverAllowAutoPickup) {
			Screen.m_93133_(poseStack, (int) pickupBounds.getX()+1, (int) pickupBounds.getY()+1, 28, 31, 20, 9, 56, 100);
		} else {
			Screen.m_93133_(poseStack, (int) pickupBounds.getX()+1, (int) pickupBounds.getY()+1, 28, 22, 20, 9, 56, 100);
		}

		// Counts are shown unclamped, so a larger number grows leftward from the fixed right edge.
		String copperAmount = Integer.toString(CoinUtil.copperCoinClient);
		String ironAmount = Integer.toString(CoinUtil.ironCoinClient);
		String goldAmount = Integer.toString(CoinUtil.goldCoinClient);
		String platinumAmount = Integer.toString(CoinUtil.platinumCoinClient);

		// Text is right-aligned at bounds.x + 18 minus its width: with copperBounds.x 16 and width
		// 12 it starts at 22. The dark gray copy goes first, one pixel right and down, so the
		// white copy lands over it as a shadow.
		this.mc.f_91062_.m_92883_(poseStack, copperAmount, (float) (copperBounds.getX() + 18 - this.mc.f_91062_.m_92895_(copperAmount)), (float) (copperBounds.getY() + 10), ChatFormatting.DARK_GRAY.m_126665_());
		this.mc.f_91062_.m_92883_(poseStack, copperAmount, (float) (copperBounds.getX() + 17 - this.mc.f_91062_.m_92895_(copperAmount)), (float) (copperBounds.getY() + 9), ChatFormatting.WHITE.m_126665_());

		this.mc.f_91062_.m_92883_(poseStack, ironAmount, (float) (ironBounds.getX() + 18 - this.mc.f_91062_.m_92895_(ironAmount)), (float) (ironBounds.getY() + 10), ChatFormatting.DARK_GRAY.m_126665_());
		this.mc.f_91062_.m_92883_(poseStack, ironAmount, (float) (ironBounds.getX() + 17 - this.mc.f_91062_.m_92895_(ironAmount)), (float) (ironBounds.getY() + 9), ChatFormatting.WHITE.m_126665_());

		this.mc.f_91062_.m_92883_(poseStack, goldAmount, (float) (goldBounds.getX() + 18 - this.mc.f_91062_.m_92895_(goldAmount)), (float) (goldBounds.getY() + 10), ChatFormatting.DARK_GRAY.m_126665_());
		this.mc.f_91062_.m_92883_(poseStack, goldAmount, (float) (goldBounds.getX() + 17 - this.mc.f_91062_.m_92895_(goldAmount)), (float) (goldBounds.getY() + 9), ChatFormatting.WHITE.m_126665_());

		this.mc.f_91062_.m_92883_(poseStack, platinumAmount, (float) (platinumBounds.getX() + 18 - this.mc.f_91062_.m_92895_(platinumAmount)), (float) (platinumBounds.getY() + 10), ChatFormatting.DARK_GRAY.m_126665_());
		this.mc.f_91062_.m_92883_(poseStack, platinumAmount, (float) (platinumBounds.getX() + 17 - this.mc.f_91062_.m_92895_(platinumAmount)), (float) (platinumBounds.getY() + 9), ChatFormatting.WHITE.m_126665_());

		// Closes the pair begun by the first RenderSystem call at the top of render.
		RenderSystem.m_69461_();
	}
}
